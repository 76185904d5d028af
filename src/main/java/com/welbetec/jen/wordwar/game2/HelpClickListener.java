package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class HelpClickListener extends ClickListener
{
	final GameScreen screen;

	HelpClickListener(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		// The game is paused before the help dialog opens; HelpClosedCallback sets PLAYING again from
		// the dialog's callback.
		GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
		SoundManager.getInstance().play("click");
		final HelpDialog helpDialog = new HelpDialog(GameScreen.data, new HelpClosedCallback(this));
		this.screen.stage.addActor(helpDialog);
	}
}
