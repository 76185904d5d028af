package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class GameScreen2$9 extends a_2 {
    final GameScreen2 screen;

    GameScreen2$9(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean a(final float delta) {
        // Swaps the tip button image to "tip_glow"; GameScreen2$10 puts the plain "tip" image
        // back.
        final d tipButton = this.screen.tipButton;
        Assets.load();
        tipButton.a(Assets.getDrawable("tip_glow"));
        return true;
    }
}
