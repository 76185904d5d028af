package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class GameScreen2$10 extends Action {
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
    public final boolean act(final float delta) {
        final Image tipButton = this.screen.tipButton;
        Assets.load();
        tipButton.setDrawable(Assets.getDrawable("tip"));
        return true;
    }
}
