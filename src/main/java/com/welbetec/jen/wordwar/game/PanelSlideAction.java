/*
 * Lays out the tour intro panel in a single frame. It shows the tour background and label, sizes
 * the intro group to 800 by panelHeight and places the background and start-demo button relative
 * to the group's height. It then shows the text joined from messageId's tokens.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class PanelSlideAction extends Action {
    final GameScreen2 screen;
    private final int panelHeight;
    private final int messageId;

    /**
     * panelHeight is always 1070; only messageId comes from the caller.
     */
    PanelSlideAction(final GameScreen2 screen, final int messageId) {
        super();
        this.screen = screen;
        this.panelHeight = 1070;
        this.messageId = messageId;
    }

    @Override
    public final boolean act(final float delta) {
        this.screen.tourBackground.setVisible(true);
        this.screen.tourLabel.setVisible(true);
        this.screen.tourIntroGroup.setSize(800.0f, this.panelHeight);
        // panelHeight / 2 is integer division: 1205 - 535 - 130 = 540.
        this.screen.tourIntroGroup.setPosition(0.0f, 1205.0f - this.panelHeight / 2 - 130.0f);
        this.screen.tourBackground.setSize(this.screen.tourIntroGroup.getWidth(), this.screen.tourIntroGroup.getHeight());
        // The background sits half the group height below the group origin, raised by 65: -1070 /
        // 2.0 + 65 = -470.
        this.screen.tourBackground.setPosition(0.0f, -this.screen.tourIntroGroup.getHeight() / 2.0f + 65.0f);
        this.screen.showTourMessage(GameScreen2.joinTokens(this.messageId));
        // The button is centred on x = 400, which is half the 800 group width; y is -535 + 100 =
        // -435.
        this.screen.startDemoButton.setPosition(400.0f - this.screen.startDemoButton.getWidth() / 2.0f, -this.screen.tourIntroGroup.getHeight() / 2.0f + 100.0f);
        // The button is added inside the intro group, so it moves with the group and leaves with
        // it.
        this.screen.tourIntroGroup.addActor(this.screen.startDemoButton);
        // Returning true finishes the action after this one call.
        return true;
    }
}
