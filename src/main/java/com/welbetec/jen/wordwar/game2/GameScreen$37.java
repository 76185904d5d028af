package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen$37 extends Action
{
	final GameScreen screen;

	GameScreen$37(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		// Turns on the third hint icon; returns true, so it runs only once.
		this.screen.questionMarks[2].setVisible(true);
		return true;
	}
}
