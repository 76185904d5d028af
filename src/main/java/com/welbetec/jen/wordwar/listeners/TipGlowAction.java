package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipGlowAction extends Action {
    final GameScreen gameScreen;
    TipGlowAction(GameScreen gameScreen) { this.gameScreen = gameScreen; }
    @Override
    public final boolean act(float delta) {
        gameScreen.tipButton.setDrawable(Assets.load().getDrawable("tip_glow"));
        // Returns true on its first call, so it runs once.
        return true;
    }
}
