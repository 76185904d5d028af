/*
 * Makes the third question-mark actor visible as an action that completes on the first frame it
 * runs.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ShowThirdQuestionMarkAction extends Action
{
	final GameScreen screen;

	ShowThirdQuestionMarkAction(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean act(final float delta) {
		this.screen.questionMarks[2].setVisible(true);
		return true;
	}
}
