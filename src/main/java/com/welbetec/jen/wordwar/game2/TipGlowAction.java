/*
 * Action that swaps the screen's tipButton image to the tip_glow drawable; returning true ends it
 * after its first act call.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipGlowAction extends Action {
    final GameScreen screen;

    TipGlowAction(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean act(float delta) {
        Image tipImage = this.screen.tipButton;
        Assets.load();
        tipImage.setDrawable(Assets.getDrawable("tip_glow"));
        return true;
    }
}
