package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipGlowAction extends Action {
    final GameScreen2 screen;

    TipGlowAction(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean act(final float delta) {
        // Swaps the tip button image to "tip_glow"; TipRestoreAction puts the plain "tip" image
        // back.
        final Image tipButton = this.screen.tipButton;
        Assets.load();
        tipButton.setDrawable(Assets.getDrawable("tip_glow"));
        return true;
    }
}
