/*
 * Puts the tip button's regular "tip" drawable back as a one-shot action. It completes on its
 * first act call, so a sequence can place it after a delay.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.welbetec.jen.wordwar.dictionary.Assets;

final class TipRestoreAction extends Action {
    final GameScreen screen;
    
    TipRestoreAction(final GameScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final boolean act(final float delta) {
        this.screen.tipButton.setDrawable(Assets.load().getDrawable("tip"));
        return true;
    }
}
