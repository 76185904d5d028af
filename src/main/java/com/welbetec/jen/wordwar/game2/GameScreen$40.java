package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class GameScreen$40 extends InputListener
{
	private final d button;
	private final com.badlogic.gdx.f.a.e overlay;
	private final e panel;

final GameScreen screen;

	GameScreen$40(final GameScreen screen, final e panel, final com.badlogic.gdx.f.a.e overlay, final d button) {
		this.screen = screen;
		this.panel = panel;
		this.overlay = overlay;
		this.button = button;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int buttonIndex) {
		// The panel, overlay and button each get a() and the click sound plays, all before
		// restartGame.
		this.panel.a();
		this.overlay.a();
		this.button.a();
		SoundManager.getInstance().play("click");
		GameScreen.restartGame(this.screen);
		return true;
	}
}
