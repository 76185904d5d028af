/*
 * Handles a click that shows the meaning of screen.lastWord through WordWarGame.social, with the
 * game held in PAUSED while the meaning is open.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseClickListener extends ClickListener {
    final GameScreen2 screen;

    PauseClickListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        SoundManager.getInstance().play("click");
        // The phase becomes PAUSED before social.showMeaning gets lastWord; its callback
        // PauseCallback sets PLAYING again.
        GameScreen2.gameModel.setPhase(GameState.Phase.PAUSED);
        // PauseCallback does not set the phase itself; it posts ResumeRunnable through Gdx.app, so
        // PLAYING is restored on the render thread.
        WordWarGame.social.showMeaning(this.screen.lastWord, new PauseCallback(this));
    }
}
