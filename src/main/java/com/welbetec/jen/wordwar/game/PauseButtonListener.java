/*
 * Handles the pause button. It plays a click, sets the shared gameModel to PAUSED and puts a
 * smiling "Game is Paused." popup with a Resume button on the stage, so play resumes only through
 * that popup.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseButtonListener extends InputListener {
    final GameScreen2 screen;

    PauseButtonListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Pause button handler.
     */
    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        SoundManager.getInstance().play("click");
        // The phase becomes PAUSED before the popup is added; PausePopupListener sets PLAYING again
        // from the popup's callbacks.
        GameScreen2.gameModel.setPhase(GameState.Phase.PAUSED);

        // Only the popup's close and positive callbacks return the phase to PLAYING; onNegative
        // leaves the game paused.
        final PopupDialog popupDialog = new PopupDialog(GameScreen2.data, PopupDialog.Mood.SMILE, "Game is Paused.", "Resume", new PausePopupListener(this));
        this.screen.stage.addActor(popupDialog);

        // Returning true claims the touch, so this listener also gets the rest of that touch's
        // events.
        return true;
    }
}
