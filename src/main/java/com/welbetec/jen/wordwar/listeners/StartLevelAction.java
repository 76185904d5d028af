/*
 * Starts the tapped level through game.startSingleMedium with the given mode and level;
 * onLevelPressed queues it after the stage's 0.1 s fade. act returns false, so scene2d doesn't
 * count the action as finished.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.welbetec.jen.wordwar.model.GameState;

final class StartLevelAction extends Action {
    final LevelSelectScreen screen;
    private final GameState.Mode mode;
    private final int level;
    StartLevelAction(LevelSelectScreen levelSelect, GameState.Mode gameMode, int lvl) {
        this.screen = levelSelect;
        this.mode = gameMode;
        this.level = lvl;
    }

    @Override
    public boolean act(float delta) {
        screen.game.startSingleMedium(mode, null, false, "00000", level);
        return false;
    }
}
