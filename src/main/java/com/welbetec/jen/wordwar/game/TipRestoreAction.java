package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipRestoreAction extends Action {
    final GameScreen2 screen;

    TipRestoreAction(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Puts the plain "tip" image back on the tip button, undoing the "tip_glow" set by
     * TipGlowAction.
     */
    @Override
    public final boolean act(final float delta) {
        final Image tipButton = this.screen.tipButton;
        Assets.load();
        tipButton.setDrawable(Assets.getDrawable("tip"));
        return true;
    }
}
