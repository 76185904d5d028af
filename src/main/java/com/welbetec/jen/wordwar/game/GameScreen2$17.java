package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.a.c;
import com.welbetec.jen.wordwar.WordWarGame.AchievementService;

final class GameScreen2$17 implements c {
    final GameScreen2 screen;

    GameScreen2$17(final GameScreen2 screen) {
        this.screen = screen;
    }

    /**
     * Hands the screen's puzzle key to AchievementService.a; the task result is always null.
     */
    @Override
    public final Object b() throws Exception {
        AchievementService.a(GameScreen2.puzzleKey(screen));
        return null;
    }
}
