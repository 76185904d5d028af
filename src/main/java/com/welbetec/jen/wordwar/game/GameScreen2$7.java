package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.WordWarGame.AchievementService;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$7 extends d {
    final GameScreen2 screen;

    GameScreen2$7(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void b() {
        SoundManager.getInstance().play("click");
        // The phase becomes PAUSED before AchievementService.a gets selectedWord; its callback
        // GameScreen2$7$1 sets PLAYING again.
        GameScreen2.gameModel.setPhase(GameState.Phase.PAUSED);
        AchievementService.a(this.screen.selectedWord, new GameScreen2$7$1(this));
    }
}
