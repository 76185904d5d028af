/*
 * On a touch, removes the three actors the caller handed in (a label, a group and an image), plays
 * the click sound and then calls the screen's onFinished.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class TitleDismissListener extends InputListener
{
	private final Image button;
	private final com.badlogic.gdx.scenes.scene2d.Group overlay;
	private final Label panel;

final GameScreen screen;

	TitleDismissListener(final GameScreen screen, final Label panel, final com.badlogic.gdx.scenes.scene2d.Group overlay, final Image button) {
		this.screen = screen;
		this.panel = panel;
		this.overlay = overlay;
		this.button = button;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int buttonIndex) {
		// The panel, overlay and button are removed and the click sound plays, all before
		// onFinished.
		this.panel.remove();
		this.overlay.remove();
		this.button.remove();
		SoundManager.getInstance().play("click");
		this.screen.onFinished();
		// Returning true claims the touch, so this listener also receives its later drag and
		// touch-up events.
		return true;
	}
}
