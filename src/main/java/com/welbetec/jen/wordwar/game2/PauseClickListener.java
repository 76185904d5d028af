/*
 * Click handler that plays the click sound and shows the meaning of the screen's lastWord through
 * WordWarGame.social; it passes an AdClosedCallback with itself as owner, so resuming play is tied
 * to this listener.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseClickListener extends ClickListener {
    final GameScreen screen;

    PauseClickListener(GameScreen game) {
        this.screen = game;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        SoundManager.getInstance().play("click");
        // The phase is PAUSED before showMeaning starts, and AdClosedCallback later sets it back to
        // PLAYING.
        GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
        WordWarGame.social.showMeaning(this.screen.lastWord, new AdClosedCallback(this));
    }
}
