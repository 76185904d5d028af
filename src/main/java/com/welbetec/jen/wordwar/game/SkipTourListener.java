/*
 * On a touch, switches the tour off in the app preferences, then has the screen save and quit; the
 * touch is always reported as handled.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.model.AppPreferences;

final class SkipTourListener extends InputListener {
    final GameScreen2 screen;

    SkipTourListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        AppPreferences.getInstance().disableTour();
        this.screen.saveAndQuit();
        return true;
    }
}
