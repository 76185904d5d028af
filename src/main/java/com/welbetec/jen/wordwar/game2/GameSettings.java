/*
 * Keeps game settings and progress in libGDX Preferences through one shared instance built when
 * the class loads. The constructor copies sound, music, rules-seen and per-mode win counts from
 * the "com.acme.studio.ww1" store into fields, while most other methods go straight to a store on
 * each call, and every write is followed by flush. Board and level share one store, stars use
 * another, and coins, counts, scores and flags use several more, so a value must be read from the
 * store it was written to. Win increments pass the new total to each registered ResultListener.
 */
package com.welbetec.jen.wordwar.game2;

import com.google.GameServices;
import com.welbetec.jen.wordwar.WordWarGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.welbetec.jen.wordwar.model.GameState.Mode;
import com.welbetec.jen.wordwar.model.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameSettings {
	private boolean soundOn = true;
	private boolean musicOn = true;
	private boolean rulesSeen = false;
	private static final GameSettings instance;
	/**
	 * Index 0 holds 0, and indexes 1 to 8 hold 200 each.
	 */
	private int[] timeLimits = {0, 200, 200, 200, 200, 200, 200, 200, 200};
	
	private List<ResultListener> listeners = new ArrayList<ResultListener>();


	/**
	 * Sums indexes from start up to but not including end, so (0,3) gives 400 and start >= end
	 * gives 0; an end above 9 throws.
	 */
	public final int sumTimeLimits(int start, int end) {
		int acc = 0;
		for (int i = start; i<end; i++) {
			acc += timeLimits[i];
		}
		return acc;
	}

	private GameSettings() {
		// Only SINGLE gets a default of 0; MULYIPLAYER is absent from the map unless a saved count
		// exists.
		modeWins.put(Mode.SINGLE, 0);
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1");
		if (prefs.contains("soundOn")) {
			soundOn = prefs.getBoolean("soundOn");
		}
		if (prefs.contains("musicOn")) {
			musicOn = prefs.getBoolean("musicOn");
		}
		if (prefs.contains("rulesEverSeen")) {
			rulesSeen = prefs.getBoolean("rulesEverSeen");
		}
		if (prefs.contains(Mode.SINGLE.toString())) {
			modeWins.put(Mode.SINGLE, prefs.getInteger(Mode.SINGLE.toString()));
		}
		if (prefs.contains(Mode.MULYIPLAYER.toString())) {
			modeWins.put(Mode.MULYIPLAYER, prefs.getInteger(Mode.MULYIPLAYER.toString()));
		}
	}

	/**
	 * Instance field initializers run before the constructor body whatever their position in the
	 * source, so this map already exists when the constructor fills it.
	 */
	private Map<Mode, Integer> modeWins = new HashMap<Mode, Integer>();

	static {
		// Runs on first use of the class and reads Preferences, so Gdx.app must already be set by
		// then.
		instance = new GameSettings();
	}

	public static GameSettings getInstance() {
		return instance;
	}

	public final boolean isRulesSeen() {
		return rulesSeen;
	}

	public final void markRulesSeen() {
		rulesSeen = true;
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1");
		prefs.putBoolean("rulesEverSeen", rulesSeen);
		// flush writes the change to storage; without it the flag may not survive the app exiting.
		prefs.flush();
	}


	public static void saveBoard(final String persistentState) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.putString("savedGameEasyBoard", persistentState);
		prefs.flush();
	}

	public static String loadSavedBoard() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").getString("savedGameEasyBoard");
	}

	public final void setCurrentLevel(final int level) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.putInteger("com.welbetec.jen.ww1.small.currentlevel", level);
		prefs.flush();
		notifyListeners();
	}

	public static int getCurrentLevel() {
		// A level that was never stored reads as 1.
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").getInteger("com.welbetec.jen.ww1.small.currentlevel", 1);
	}

	public static void setCoins(int coins) {
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1");
		prefs.putInteger("com.acme.studio.ww1.coins", coins);
		prefs.flush();
		// Also submits the new total to the coins leaderboard, so achievementService must be set
		// first.
		WordWarGame.achievementService.submitScore(GameServices.Leaderboard.COINS, coins);
	}

	public static int getCoins() {
		return Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.coins", 0);
	}

	public static void incrementShowCount() {
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1");
		// Reads the stored count, defaulting to 0, and writes it back plus one.
		prefs.putInteger("com.acme.studio.ww1.showcount", Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.showcount", 0)+1);
		prefs.flush();
	}

	public static int getStars(final int levelNUm) {
		// Stars use their own store, keyed by the level number as text; an unknown level reads 0.
		return Gdx.app.getPreferences("com.welbetec.jen.ww1.small.stars").getInteger(""+levelNUm, 0);
	}

	public final void setStars(final int pLevel, int stars) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.small.stars");
		prefs.putInteger(""+pLevel, stars);
		prefs.flush();
		notifyListeners();
	}

	public final void incrementMultiplayerWins() {
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1.woncount");
		// The count lives in a separate "woncount" store, not in modeWins; the new total n goes to
		// listeners with single set to false.
		int n = Gdx.app.getPreferences("com.acme.studio.ww1.woncount").getInteger("multiplayer", 0)+1;
		prefs.putInteger("multiplayer", n);
		prefs.flush();

		notifyResult(false, n);

	}

	public final void incrementSingleWins() {
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1.woncount");
		int n = Gdx.app.getPreferences("com.acme.studio.ww1.woncount").getInteger("single", 0)+1;
		prefs.putInteger("single", n);
		prefs.flush();

		notifyResult(true, n);
	}

	public static boolean shouldShowTour() {
		return Gdx.app.getPreferences("com.acme.studio.ww1").getBoolean("com.acme.studio.ww1.showtour", true);
	}

	private void notifyListeners() {
		for (ResultListener l : listeners) {
		}
	}

	private void notifyResult(boolean single, int wins) {
		// Listeners are called in list order with whether the win was single-player and the new
		// count.
		for (ResultListener l : listeners) {
			l.onResult(single, wins);
		}
	}

	public static void disableTour() {
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1");
		prefs.putBoolean("com.acme.studio.ww1.showtour", false);
		prefs.flush();
	}

	public static void incrementGameOverCount() {
		int count = Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.gameovercount", 0);
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1");
		prefs.putInteger("com.acme.studio.ww1.gameovercount", (count+1));
		prefs.flush();
	}

	public static void addSingleScore(int score) {
		// Adds to the stored total: with 120 stored, adding 30 writes 150.
		int current = getSingleScore();
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1.score");
		prefs.putInteger("singleplayer", current + score);
		prefs.flush();
	}

	public static int getSingleScore() {
		return Gdx.app.getPreferences("com.acme.studio.ww1.score").getInteger("singleplayer", 0);
	}

	public static void addMultiplayerScore(int score) {
		int current = getMultiplayerScore();
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1.score");
		prefs.putInteger("multiplayer", current + score);
		prefs.flush();
	}

	public static int getMultiplayerScore() {
		return Gdx.app.getPreferences("com.acme.studio.ww1.score").getInteger("multiplayer", 0);
	}

	public static boolean isBannerAdShown() {
		return Gdx.app.getPreferences("com.acme.studio.ww1").getBoolean("com.acme.studio.ww1.BANNER_AD_SHOWN", false);
	}

	public static boolean shouldShowRules(int gameStyle) {
		// Each game style shows its rules until markRulesShown stores false for it.
		return Gdx.app.getPreferences("com.acme.studio.ww1.showrules").getBoolean(""+gameStyle, true);

	}
	
	public static void markRulesShown(int gameStyle) {
		Preferences prefs = Gdx.app.getPreferences("com.acme.studio.ww1.showrules");
		prefs.putBoolean(""+gameStyle, false);
		prefs.flush();
	}
}
