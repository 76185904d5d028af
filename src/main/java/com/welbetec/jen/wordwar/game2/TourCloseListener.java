package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.Callback;
import com.welbetec.jen.wordwar.game.HelpDialog;

final class TourCloseListener extends InputListener
{
	final GameScreen screen;

	TourCloseListener(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// After the demo, the help dialog is shown and its callback calls finishDemo; otherwise
		// the game quits at once.
		if (this.screen.demoOver) {
			final HelpDialog helpDialog = new HelpDialog(GameScreen.data, new Callback() {
				@Override
				public final void onClose() {
					TourCloseListener.this.screen.finishDemo();
				}
			});
			this.screen.stage.addActor(helpDialog);
		}
		else {
			this.screen.saveAndQuit();
		}
		return true;
	}
}
