/*
 * Builds scene2d actions for actors: an alpha tween of half a second, and a sequence chaining it
 * with a fade out.
 */
package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * Produces Actions that will be applied on the actors.
 */
public final class ActionFactory {
	
	public static com.badlogic.gdx.scenes.scene2d.Action delayAction(float delayTime) {
		com.badlogic.gdx.scenes.scene2d.actions.AlphaAction delay = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
		delay.setAlpha(delayTime);
		delay.setDuration(0.5f);
		return delay;
	}
	
	public static com.badlogic.gdx.scenes.scene2d.Action fadeSequence() {
		SequenceAction sequence = new SequenceAction();
		// The sequence runs its children in order, so alpha first goes to 0.2 over 0.5 s, then to
		// 0 over another 0.5 s.
		sequence.addAction(delayAction(0.2f));
		sequence.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.5f));
		return sequence;
	}
}
