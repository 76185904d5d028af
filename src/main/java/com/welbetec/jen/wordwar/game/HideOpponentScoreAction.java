/*
 * Scene2d action that hides the screen's opponent score label in one step by making it fully
 * transparent.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideOpponentScoreAction extends Action {
    final GameScreen2 screen;

    HideOpponentScoreAction(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean act(final float delta) {
        // Sets the alpha of opponentScoreLabel's color to 0.
        this.screen.opponentScoreLabel.getColor().a = 0.0f;
        // Returning true tells scene2d the action has finished, so it runs only once.
        return true;
    }
}
