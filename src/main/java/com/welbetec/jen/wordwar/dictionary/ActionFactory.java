package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.f.a.a.m;

/**
 * Produces Actions that will be applied on the actors.
 */
public final class ActionFactory {
	
	public static com.badlogic.gdx.f.a.a_2 delayAction(float delayTime) {
		com.badlogic.gdx.f.a.a.c delay = new com.badlogic.gdx.f.a.a.c();
		delay.c(delayTime);
		delay.d = 0.5f;
		return delay;
	}
	
	public static com.badlogic.gdx.f.a.a_2 fadeSequence() {
		m sequence = new m();
		// The delay action is added before the one built from 0.0f and 0.5f.
		sequence.a(delayAction(0.2f));
		sequence.a(com.badlogic.gdx.f.a.a.a_2.a(0.0f, 0.5f));
		return sequence;
	}
}
