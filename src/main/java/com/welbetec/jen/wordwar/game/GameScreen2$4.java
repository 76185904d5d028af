package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.welbetec.jen.wordwar.model.AppPreferences;

final class GameScreen2$4 extends g {
    final GameScreen2 screen;

    GameScreen2$4(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        // Turns the tour off in preferences first, then leaves the screen for the menu.
        AppPreferences.getInstance().disableTour();
        GameScreen2.exitToMenu(this.screen);
        return true;
    }
}
