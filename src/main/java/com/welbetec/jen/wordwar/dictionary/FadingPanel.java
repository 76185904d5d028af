/*
 * Provides an 800 by 1205 Image that covers the scene and flips the shared WordWarGame.popupState.
 * It starts untouchable; fadeIn sets SHOWN, enables touch, moves it to the front and queues an
 * action built from dimAlpha, and fadeOut sets HIDDEN, disables touch and animates alpha to zero
 * over half a second.
 */
package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welbetec.jen.wordwar.WordWarGame;

public final class FadingPanel extends Image {


	private float dimAlpha = 0.7f;

	public FadingPanel() {
		super(Assets.getInstance().getSkin());
		setSize(800, 1205);
		toFront();
		setTouchable(Touchable.disabled);
		addListener(new InputListener() {
			
			@Override
			public final boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// While the panel is touchable, every touch-down is consumed here so it does not
				// reach actors underneath.
				event.handle();
				return true;
			}
		});
	}

	public final void raiseAlpha() {
		// This only affects later fadeIn calls, which read dimAlpha when they queue their action.
		dimAlpha = 0.85f;
	}

	public final void fadeIn() {
		WordWarGame.popupState = WordWarGame.PopupState.SHOWN;
		setTouchable(Touchable.enabled);
		toFront();
		addAction(ActionFactory.delayAction(dimAlpha));
	};
	
	public final void fadeOut() {
		WordWarGame.popupState = WordWarGame.PopupState.HIDDEN;
		setTouchable(Touchable.disabled);
		addAction(Actions.alpha(0f, 0.5f));
	};
}
