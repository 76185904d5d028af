package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;

final class GameScreen2$6 extends a_2 {
    final GameScreen2 screen;
    private final int panelHeight;
    private final int messageId;

    /**
     * panelHeight is always 1070; only messageId comes from the caller.
     */
    GameScreen2$6(final GameScreen2 screen, final int messageId) {
        super();
        this.screen = screen;
        this.panelHeight = 1070;
        this.messageId = messageId;
    }

    @Override
    public final boolean a(final float delta) {
        this.screen.tourOverlay.a(true);
        this.screen.tourLabel.a(true);
        this.screen.demoIntroGroup.c(800.0f, this.panelHeight);
        // panelHeight / 2 is integer division: 1205 - 535 - 130 = 540.
        this.screen.demoIntroGroup.a(0.0f, 1205.0f - this.panelHeight / 2 - 130.0f);
        this.screen.tourOverlay.c(this.screen.demoIntroGroup.j(), this.screen.demoIntroGroup.k());
        this.screen.tourOverlay.a(0.0f, -this.screen.demoIntroGroup.k() / 2.0f + 65.0f);
        this.screen.showTourMessage(GameScreen2.tourMessage(this.messageId));
        this.screen.startDemoButton.a(400.0f - this.screen.startDemoButton.j() / 2.0f, -this.screen.demoIntroGroup.k() / 2.0f + 100.0f);
        this.screen.demoIntroGroup.b(this.screen.startDemoButton);
        // Returns false, unlike the other steps in these files, which return true.
        return false;
    }
}
