/*
 * Click handler that plays the click sound and then shows the words used so far, as kept by the
 * screen's opponent controller.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class HomeClickListener extends ClickListener {
    final GameScreen2 screen;

    /**
     * The screen is kept so that the click can reach its opponent controller and its used-words
     * dialog when it fires.
     */
    HomeClickListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
	public final void clicked(final InputEvent event, final float x, final float y) {
        SoundManager.getInstance().play("click");
        // After the click, whatever opponentController.getUsedWords() returns goes straight to showUsedWords for
        // this screen.
        this.screen.showUsedWords(this.screen.opponentController.getUsedWords());
    }
}
