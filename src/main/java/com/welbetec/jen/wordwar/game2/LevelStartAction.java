/*
 * Last step of the level-start sequence built in LevelSelectScreen.onLevelTapped: once the
 * fade-out ends, it asks the game to start a single-player game at the stored level.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.welbetec.jen.wordwar.model.GameState;

final class LevelStartAction extends Action {
    final LevelSelectScreen screen;
    private final GameState.Mode mode;
    private final int level;

    LevelStartAction(LevelSelectScreen levelSelectScreen, GameState.Mode mode, int id) {
        this.screen = levelSelectScreen;
        this.mode = mode;
        this.level = id;
    }

    @Override
    public final boolean act(float delta) {
        this.screen.game.startSingleEasy(this.mode, null, false, "00000", this.level);
        return false;
    }
}
