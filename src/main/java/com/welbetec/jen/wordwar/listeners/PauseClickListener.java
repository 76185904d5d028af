package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseClickListener extends d {
    final GameScreen gameScreen;
    PauseClickListener(GameScreen gameScreen) { this.gameScreen = gameScreen; }
    @Override
    public final void b() {
        SoundManager.getInstance().play("click");
        // The phase is set to PAUSED before the locked call and stays that way until
        // ResumeRunnable sets PLAYING.
        GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
        WordWarGame.AchievementService.runWithLock(gameScreen.lastWord, new PauseCallback(this));
    }
}
