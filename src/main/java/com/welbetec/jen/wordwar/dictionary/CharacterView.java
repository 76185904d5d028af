package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.c.j;

public final class CharacterView extends d {
	
	public enum Mood {
		HAPPY, CRY, ANGRY, 
		NONE
	}
	Mood mood = Mood.NONE;
	j happyImage = null;
	j cryImage = null;
	j angryImage = null;
	public enum Side {
		LEFT, RIGHT
	}
	Side side = Side.LEFT;
	
	/**
	 * Only the happy face differs by side. The constructor shows it, but mood stays NONE until
	 * showHappy is called.
	 */
	public CharacterView(Side s) {
		side = s;
		cryImage = (j) Assets.getInstance().get("cry_small");
		angryImage = (j) Assets.getInstance().get("angry_small");
		if (s == Side.RIGHT) {
			happyImage = (j) Assets.getInstance().get("laugh_small");
		} else {
			happyImage = (j) Assets.getInstance().get("smile_small");
		}
		a(happyImage);
	}
	
	public final void showHappy() {
		a(happyImage);
		mood = Mood.HAPPY;
	}
	
	public final void showCry() {
		a(cryImage);
		mood = Mood.CRY;
	}
	
	public final void showAngry() {
		a(angryImage);
		mood = Mood.ANGRY;
	}
}
