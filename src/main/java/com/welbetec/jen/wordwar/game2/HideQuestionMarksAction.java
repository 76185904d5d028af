package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideQuestionMarksAction extends Action
{
	final GameScreen screen;

	HideQuestionMarksAction(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		// Turns all three hint icons off together; questionMarks must have at least three entries.
		this.screen.questionMarks[0].setVisible(false);
		this.screen.questionMarks[1].setVisible(false);
		this.screen.questionMarks[2].setVisible(false);
		return true;
	}
}
