package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.c.d;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen$39 extends d
{
	final GameScreen screen;

	GameScreen$39(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void b() {
		// The game is paused before the help dialog opens; GameScreen$39$1 sets PLAYING again from
		// the dialog's callback.
		GameScreen.gameModel.setPhase(GameState.Phase.PAUSED);
		SoundManager.getInstance().play("click");
		final HelpDialog helpDialog = new HelpDialog(GameScreen.data, new GameScreen$39$1(this));
		this.screen.stage.a(helpDialog);
	}
}
