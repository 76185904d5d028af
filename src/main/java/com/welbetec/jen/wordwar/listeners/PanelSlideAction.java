/*
 * One-shot scene2d action that lays out and shows the tour intro panel. It makes the tour
 * background and label visible, sizes the intro group and its background, sets the message from
 * GameScreen.joinTokens(messageIndex) and adds the start-demo button. act returns true, so the
 * action finishes after one call.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

final class PanelSlideAction extends Action {
    final GameScreen screen;
    private final int panelHeight;
    private final int messageIndex;

    PanelSlideAction(GameScreen gameScreen, int index) {
        screen = gameScreen;
        panelHeight = 1070;
        messageIndex = index;
    }

    @Override
    public final boolean act(float delta) {
        screen.tourBackground.setVisible(true);
        screen.tourLabel.setVisible(true);
        screen.tourIntroGroup.setSize(800.0F, panelHeight);
        // With a 1070 panel, the group sits at y = 1205 − 535 − 130 = 540. Relative to the group,
        // the background then starts at y −470 and the button at −435.
        screen.tourIntroGroup.setPosition(0.0F, 1205.0F - panelHeight/2 - 130.0F);
        screen.tourBackground.setSize(screen.tourIntroGroup.getWidth(), screen.tourIntroGroup.getHeight());
        screen.tourBackground.setPosition(0.0F, -screen.tourIntroGroup.getHeight()/2 + 65.0F);
        screen.showTourMessage(GameScreen.joinTokens(messageIndex));
        // 400 is half of the 800 passed first to tourIntroGroup.setSize, so the button's x is offset
        // by half its own width.
        screen.startDemoButton.setPosition(400 - screen.startDemoButton.getWidth()/2, -screen.tourIntroGroup.getHeight()/2 + 100.0F);
        screen.tourIntroGroup.addActor(screen.startDemoButton);
        return true;
    }
}
