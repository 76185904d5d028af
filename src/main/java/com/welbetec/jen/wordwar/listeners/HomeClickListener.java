package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class HomeClickListener extends ClickListener {
    final GameScreen gameScreen;
    HomeClickListener(GameScreen gameScreen) { this.gameScreen = gameScreen; }
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.getInstance().play("click");
        // The click sound plays before the used-words dialog opens; the opponent controller's getUsedWords()
        // (the words played so far) goes to showUsedWords.
        gameScreen.showUsedWords(gameScreen.opponentController.getUsedWords());
    }
}
