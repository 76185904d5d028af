package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen$34 extends Action
{
	final GameScreen screen;

	GameScreen$34(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		// Turns on the first hint icon; returns true, so it runs only once.
		this.screen.questionMarks[0].setVisible(true);
		return true;
	}
}
