package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f_2;
import com.google.j;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.model.AppPreferences;

/**
 * a records "Yes", and b and c both record "Later" with a timestamp; only a and b go on to call
 * f_2.a.d().
 */
final class RateUsListener implements j {
	final MainMenuScreen	screen;

	RateUsListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a () {
		WordWarGame.AchievementService.rateGame();
		AppPreferences.getInstance().markRateYes();
		f_2.a.d();
	}

	@Override
	public void b () {
		AppPreferences.getInstance().markRateLater();
		// This timestamp starts the two-day wait checked by canShowRateUsPopUp.
		AppPreferences.getInstance().saveRateLaterTime();
		f_2.a.d();
	}

	@Override
	public void c () {
		AppPreferences.getInstance().markRateLater();
		AppPreferences.getInstance().saveRateLaterTime();
	}
}
