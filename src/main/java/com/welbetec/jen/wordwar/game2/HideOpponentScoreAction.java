package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideOpponentScoreAction extends Action {
    final GameScreen screen;
    
    HideOpponentScoreAction(final GameScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final boolean act(final float delta) {
        // Sets alpha to 0 and returns true, so this action runs only once.
        this.screen.opponentScoreLabel.getColor().a = 0.0f;
        return true;
    }
}
