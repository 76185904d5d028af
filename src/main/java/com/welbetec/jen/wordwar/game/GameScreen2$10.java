package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class GameScreen2$10 extends a_2 {
    final GameScreen2 screen;

    GameScreen2$10(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Puts the plain "tip" image back on the tip button, undoing the "tip_glow" set by
     * GameScreen2$9.
     */
    @Override
    public final boolean a(final float delta) {
        final d tipButton = this.screen.tipButton;
        Assets.load();
        tipButton.a(Assets.getDrawable("tip"));
        return true;
    }
}
