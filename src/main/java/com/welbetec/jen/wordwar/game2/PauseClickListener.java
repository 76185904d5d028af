package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.WordWarGame.AchievementService;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseClickListener extends d {
    final GameScreen screen;

    PauseClickListener(GameScreen game) {
        this.screen = game;
    }

    @Override
    public final void b() {
        SoundManager.getInstance().play("click");
        // The phase is PAUSED before the check starts, and AdClosedCallback later sets it back to
        // PLAYING.
        GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
        AchievementService.check(this.screen.lastWord, new AdClosedCallback(this));
    }
}
