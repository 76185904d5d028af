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
    public final boolean a(float delta) {
        screen.tourBackground.a(true);
        screen.tourLabel.a(true);
        screen.tourIntroGroup.c(800.0F, panelHeight);
        // With panelHeight 1070 the second argument is 1205 - 535 - 130 = 540.
        screen.tourIntroGroup.a(0.0F, 1205.0F - panelHeight/2 - 130.0F);
        screen.tourBackground.c(screen.tourIntroGroup.j(), screen.tourIntroGroup.k());
        screen.tourBackground.a(0.0F, -screen.tourIntroGroup.k()/2 + 65.0F);
        screen.showTourMessage(GameScreen.joinTokens(messageIndex));
        // 400 is half of the 800 passed first to tourIntroGroup.c, so the button's x is offset by
        // half its own j().
        screen.startDemoButton.a(400 - screen.startDemoButton.j()/2, -screen.tourIntroGroup.k()/2 + 100.0F);
        screen.tourIntroGroup.b(screen.startDemoButton);
        return false;
    }
}
