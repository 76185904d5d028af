package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.a_2;

/**
 * Builds a fixed 1070-tall message panel for the given index and puts startDemoButton inside it;
 * every call returns false.
 */
final class ShowBannerAction extends a_2 {
    private final int panelHeight;
    private final int index;
    final GameScreen screen;

    ShowBannerAction(GameScreen screen, int index) {
        this.screen = screen;
        this.panelHeight = 1070;
        this.index = index;
    }

    @Override
    public final boolean a(float delta) {
        this.screen.busyOverlay.a(true);
        this.screen.loadingLabel.a(true);
        this.screen.tourMessagePanel.c(800.0f, (float) this.panelHeight);
        // With integer division 1070 / 2 = 535, the second argument works out to 1205 - 535 - 130
        // = 540.
        this.screen.tourMessagePanel.a(0.0f, (1205.0f - ((float) (this.panelHeight / 2))) - 130.0f);
        this.screen.busyOverlay.c(this.screen.tourMessagePanel.j(), this.screen.tourMessagePanel.k());
        this.screen.busyOverlay.a(0.0f, -this.screen.tourMessagePanel.k() / 2.0f + 65.0f);
        this.screen.setMessageText(GameScreen.joinRows(this.index));
        // 400 is half of the 800 width passed to tourMessagePanel above.
        this.screen.startDemoButton.a(400.0f - (this.screen.startDemoButton.j() / 2.0f), -this.screen.tourMessagePanel.k() / 2.0f + 100.0f);
        this.screen.tourMessagePanel.b(this.screen.startDemoButton);
        return false;
    }
}
