/*
 * Makes the second question-mark actor visible; act returns true at once, so any enclosing
 * sequence moves straight on.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowSecondQuestionMarkAction extends Action
{
	final GameScreen screen;

	ShowSecondQuestionMarkAction(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		this.screen.questionMarks[1].setVisible(true);
		return true;
	}
}
