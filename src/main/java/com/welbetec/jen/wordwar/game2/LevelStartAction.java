package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.a_2;
import com.welbetec.jen.wordwar.model.GameState;

final class LevelStartAction extends a_2 {
    final LevelSelectScreen screen;
    private final GameState.Mode mode;
    private final int level;

    LevelStartAction(LevelSelectScreen levelSelectScreen, GameState.Mode mode, int id) {
        this.screen = levelSelectScreen;
        this.mode = mode;
        this.level = id;
    }

    @Override
    public final boolean a(float delta) {
        // level is the 1-based id from onLevelTapped. The match is passed as null, with false and
        // a fixed "00000"; every call returns false.
        this.screen.game.startGame(this.mode, null, false, "00000", this.level);
        return false;
    }
}
