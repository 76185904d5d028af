package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class GameScreen$38 extends Action
{
	final GameScreen screen;

	GameScreen$38(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		// Turns all three hint icons off together; hintIcons must have at least three entries.
		this.screen.hintIcons[0].setActive(false);
		this.screen.hintIcons[1].setActive(false);
		this.screen.hintIcons[2].setActive(false);
		return true;
	}
}
