/*
 * Makes the first question-mark actor visible as a one-shot action that finishes on its first act
 * call.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowFirstQuestionMarkAction extends Action
{
	final GameScreen screen;

	ShowFirstQuestionMarkAction(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		this.screen.questionMarks[0].setVisible(true);
		return true;
	}
}
