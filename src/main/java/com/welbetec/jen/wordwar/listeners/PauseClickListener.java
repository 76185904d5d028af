package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseClickListener extends ClickListener {
    final GameScreen gameScreen;
    PauseClickListener(GameScreen gameScreen) { this.gameScreen = gameScreen; }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.getInstance().play("click");
        // The phase is set to PAUSED before the meaning dialog opens and stays that way until
        // ResumeRunnable sets PLAYING.
        GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
        WordWarGame.social.showMeaning(gameScreen.lastWord, new PauseCallback(this));
    }
}
