package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.a.c;
import com.welbetec.jen.wordwar.WordWarGame.AchievementService;

final class GameScreen2$16 implements c {
    final GameScreen2 screen;

    GameScreen2$16(final GameScreen2 screen) {
        this.screen = screen;
    }

    /**
     * Hands the screen's puzzle key to AchievementService.b; the task result is always null.
     */
    @Override
    public final Object b() throws Exception {
        AchievementService.b(GameScreen2.puzzleKey(screen));
        return null;
    }
}
