package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SkipTourListener extends InputListener
{
	final GameScreen screen;

	SkipTourListener(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// The tour is disabled in settings before saveAndQuit runs, so the setting is saved even
		// though the screen is left.
		GameSettings.getInstance().disableTour();
		this.screen.saveAndQuit();
		return true;
	}
}
