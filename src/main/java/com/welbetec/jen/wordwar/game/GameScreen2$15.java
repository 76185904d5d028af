package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen2$15 extends Action {
    final GameScreen2 screen;

    GameScreen2$15(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean act(final float delta) {
        // Sets the alpha of opponentScoreLabel's color to 0.
        this.screen.opponentScoreLabel.getColor().a = 0.0f;
        return true;
    }
}
