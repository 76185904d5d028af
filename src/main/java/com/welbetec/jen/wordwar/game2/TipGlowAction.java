package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipGlowAction extends a_2 {
    final GameScreen screen;

    TipGlowAction(GameScreen screen) {
        this.screen = screen;
    }

    /**
     * Swaps the tip button image to "tip_glow" once and returns true.
     */
    @Override
    public final boolean a(float delta) {
        d tipImage = this.screen.tipButton;
        Assets.load();
        tipImage.a(Assets.getTexture("tip_glow"));
        return true;
    }
}
