/*
 * Stage action that reveals the tour panel: it makes tourBackground and tourLabel visible, sizes
 * tourIntroGroup and its background, shows the message joined for the index, and places
 * startDemoButton inside the group. It returns true, ending after its first act call.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Builds a fixed 1070-tall message panel for the given index and puts startDemoButton inside it,
 * once.
 */
final class ShowBannerAction extends Action {
    private final int panelHeight;
    private final int index;
    final GameScreen screen;

    ShowBannerAction(GameScreen screen, int index) {
        this.screen = screen;
        this.panelHeight = 1070;
        this.index = index;
    }

    @Override
    public final boolean act(float delta) {
        this.screen.tourBackground.setVisible(true);
        this.screen.tourLabel.setVisible(true);
        this.screen.tourIntroGroup.setSize(800.0f, this.panelHeight);
        // With height 1070, the group sits at y = 1205 - 535 - 130 = 540.
        this.screen.tourIntroGroup.setPosition(0.0f, (1205.0f - (this.panelHeight / 2)) - 130.0f);
        this.screen.tourBackground.setSize(this.screen.tourIntroGroup.getWidth(), this.screen.tourIntroGroup.getHeight());
        this.screen.tourBackground.setPosition(0.0f, -this.screen.tourIntroGroup.getHeight() / 2.0f + 65.0f);
        this.screen.showTourMessage(GameScreen.joinTokens(this.index));
        // 400 is half of the 800 width passed to tourIntroGroup above.
        this.screen.startDemoButton.setPosition(400.0f - (this.screen.startDemoButton.getWidth() / 2.0f), -this.screen.tourIntroGroup.getHeight() / 2.0f + 100.0f);
        // The button's y of -535 + 100 = -435 puts it 35 above the background's bottom edge at
        // -470.
        this.screen.tourIntroGroup.addActor(this.screen.startDemoButton);
        return true;
    }
}
