package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.Gdx;
import com.google.PopupListener;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.model.AppPreferences;

/**
 * a records "Yes", and b and c both record "Later" with a timestamp; only a and b go on to call
 * Gdx.app.exit().
 */
final class RateUsListener implements PopupListener {
	final MainMenuScreen	screen;

	RateUsListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onPositive () {
		WordWarGame.social.rateApp();
		AppPreferences.getInstance().markRateYes();
		Gdx.app.exit();
	}

	@Override
	public void onNegative () {
		AppPreferences.getInstance().markRateLater();
		// This timestamp starts the two-day wait checked by canShowRateUsPopUp.
		AppPreferences.getInstance().saveRateLaterTime();
		Gdx.app.exit();
	}

	@Override
	public void onClose () {
		AppPreferences.getInstance().markRateLater();
		AppPreferences.getInstance().saveRateLaterTime();
	}
}
