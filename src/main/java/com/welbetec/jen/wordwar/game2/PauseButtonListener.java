package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.PopupDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class PauseButtonListener extends InputListener
{
	final GameScreen screen;

	PauseButtonListener(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		SoundManager.getInstance().play("click");
		// The phase is set to PAUSED before the popup is added; the popup's callbacks in
		// PausePopupListener set PLAYING again.
		GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
		this.screen.stage.addActor(new PopupDialog(GameScreen.data, PopupDialog.Mood.SMILE, "Game is Paused.", "Resume", new PausePopupListener(this)));
		return true;
	}
}
