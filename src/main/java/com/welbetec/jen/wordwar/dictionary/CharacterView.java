/*
 * Shows one of three face drawables fetched from Assets, and mood records which show method ran
 * last. The constructor loads the cry and angry faces, takes the laugh face for Side.RIGHT or the
 * smile face for LEFT as the happy one, and displays it at once, while mood stays NONE until a
 * show method is called.
 */
package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class CharacterView extends Image {
	
	public enum Mood {
		HAPPY, CRY, ANGRY, 
		NONE
	}
	Mood mood = Mood.NONE;
	TextureRegionDrawable happyImage = null;
	TextureRegionDrawable cryImage = null;
	TextureRegionDrawable angryImage = null;
	public enum Side {
		LEFT, RIGHT
	}
	Side side = Side.LEFT;
	
	public CharacterView(Side s) {
		side = s;
		cryImage = (TextureRegionDrawable) Assets.getInstance().getDrawable("cry_small");
		angryImage = (TextureRegionDrawable) Assets.getInstance().getDrawable("angry_small");
		if (s == Side.RIGHT) {
			happyImage = (TextureRegionDrawable) Assets.getInstance().getDrawable("laugh_small");
		} else {
			happyImage = (TextureRegionDrawable) Assets.getInstance().getDrawable("smile_small");
		}
		setDrawable(happyImage);
	}
	
	public final void showHappy() {
		setDrawable(happyImage);
		mood = Mood.HAPPY;
	}
	
	public final void showCry() {
		setDrawable(cryImage);
		mood = Mood.CRY;
	}
	
	public final void showAngry() {
		setDrawable(angryImage);
		mood = Mood.ANGRY;
	}
}
