package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.welbetec.jen.wordwar.model.GameState.Mode;
import com.welbetec.jen.wordwar.model.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton. Any first use, static calls included, runs the static block, which reads preferences
 * through Gdx.app, so Gdx.app must be set first.
 */
public final class GameSettings {
	private boolean soundOn = true;
	private boolean musicOn = true;
	private boolean rulesSeen = false;
	private static final GameSettings instance;
	/**
	 * Index 0 holds 0 and indices 1 to 8 hold 200.
	 */
	private int[] timeLimits = {0, 200, 200, 200, 200, 200, 200, 200, 200};
	
	private List<ResultListener> listeners = new ArrayList<ResultListener>();


	/**
	 * Sums the half-open range [start, end): sumTimeLimits(1, 4) is 600, start >= end gives 0, and
	 * end above 9 throws.
	 */
	public final int sumTimeLimits(int start, int end) {
		int acc = 0;
		for (int i = start; i<end; i++) {
			acc += timeLimits[i];
		}
		return acc;
	}

	/**
	 * Field initializers run before this body whatever their position in the file, so modeWins is
	 * usable here.
	 */
	private GameSettings() {
		modeWins.put(Mode.SINGLE, 0);
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		if (prefs.d("soundOn")) {
			soundOn = prefs.a("soundOn");
		}
		if (prefs.d("musicOn")) {
			musicOn = prefs.a("musicOn");
		}
		if (prefs.d("rulesEverSeen")) {
			rulesSeen = prefs.a("rulesEverSeen");
		}
		// Keyed by Mode.toString() in the main file; the increment methods write the separate
		// "woncount" file instead.
		if (prefs.d(Mode.SINGLE.toString())) {
			modeWins.put(Mode.SINGLE, prefs.b(Mode.SINGLE.toString()));
		}
		if (prefs.d(Mode.MULYIPLAYER.toString())) {
			modeWins.put(Mode.MULYIPLAYER, prefs.b(Mode.MULYIPLAYER.toString()));
		}
	}

	private Map<Mode, Integer> modeWins = new HashMap<Mode, Integer>();

	static {
		instance = new GameSettings();
	}

	public static GameSettings getInstance() {
		return instance;
	}

	public final boolean isRulesSeen() {
		return rulesSeen;
	}

	/**
	 * Persists under "rulesEverSeen", the key the constructor reads back.
	 */
	public final void markRulesSeen() {
		rulesSeen = true;
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("rulesEverSeen", rulesSeen);
		prefs.a();
	}


	/**
	 * Shares the "savedGameEasyBoard" key with loadSavedBoard.
	 */
	public static void saveBoard(final String persistentState) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("savedGameEasyBoard", persistentState);
		prefs.a();
	}

	public static String loadSavedBoard() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").c("savedGameEasyBoard");
	}

	public final void setCurrentLevel(final int level) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("com.welbetec.jen.ww1.small.currentlevel", level);
		prefs.a();
		notifyListeners();
	}

	public static int getCurrentLevel() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").b("com.welbetec.jen.ww1.small.currentlevel", 1);
	}

	public static void setCoins(int coins) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("com.welbetec.jen.ww1.coins", coins);
		prefs.a();
	}

	public static int getCoins() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").b("com.welbetec.jen.ww1.coins", 0);
	}

	public static void incrementShowCount() {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("com.welbetec.jen.ww1.showcount", Gdx.app.getPreferences("com.welbetec.jen.ww1").b("com.welbetec.jen.ww1.showcount", 0)+1);
		prefs.a();
	}

	/**
	 * Stars have their own file, keyed by the level number as text, e.g. "7".
	 */
	public static int getStars(final int levelNUm) {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1.small.stars").b(""+levelNUm, 0);
	}

	public final void setStars(final int pLevel, int stars) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.small.stars");
		prefs.a(""+pLevel, stars);
		prefs.a();
		notifyListeners();
	}

	/**
	 * Listeners get the new total, with false marking multiplayer.
	 */
	public final void incrementMultiplayerWins() {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.woncount");
		int n = Gdx.app.getPreferences("com.welbetec.jen.ww1.woncount").b("multiplayer", 0)+1;
		prefs.a("multiplayer", n);
		prefs.a();

		notifyResult(false, n);

	}

	/**
	 * Same flow under "single", reported with true.
	 */
	public final void incrementSingleWins() {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.woncount");
		int n = Gdx.app.getPreferences("com.welbetec.jen.ww1.woncount").b("single", 0)+1;
		prefs.a("single", n);
		prefs.a();

		notifyResult(true, n);
	}

	public static boolean shouldShowTour() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").b("com.welbetec.jen.ww1.showtour", true);
	}

	private void notifyListeners() {
		for (ResultListener l : listeners) {
		}
	}

	private void notifyResult(boolean single, int wins) {
		for (ResultListener l : listeners) {
			l.onResult(single, wins);
		}
	}

	public static void disableTour() {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("com.welbetec.jen.ww1.showtour", false);
		prefs.a();
	}

	public static void incrementGameOverCount() {
		int ii = Gdx.app.getPreferences("com.welbetec.jen.ww1").b("com.welbetec.jen.ww1.gameovercount", 0);
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1");
		prefs.a("com.welbetec.jen.ww1.gameovercount", (ii+1));
		prefs.a();
	}

	/**
	 * Adds to the stored total; a sum past Integer.MAX_VALUE wraps to a negative number.
	 */
	public static void addSingleScore(int score) {
		int current = getSingleScore();
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.score");
		prefs.a("singleplayer", current + score);
		prefs.a();
	}

	public static int getSingleScore() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1.score").b("singleplayer", 0);
	}

	public static void addMultiplayerScore(int score) {
		int current = getMultiplayerScore();
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.score");
		prefs.a("multiplayer", current + score);
		prefs.a();
	}

	public static int getMultiplayerScore() {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1.score").b("multiplayer", 0);
	}

	public static boolean isBannerAdShown() {
		Application app = Gdx.app;
		return Gdx.app.getPreferences("com.welbetec.jen.ww1").b("com.welbetec.jen.ww1.BANNER_AD_SHOWN", false);
	}

	/**
	 * Stored per gameStyle in its own file; markRulesShown changes only the given style's entry.
	 */
	public static boolean shouldShowRules(int gameStyle) {
		return Gdx.app.getPreferences("com.welbetec.jen.ww1.showrules").b(""+gameStyle, true);

	}
	
	public static void markRulesShown(int gameStyle) {
		Preferences prefs = Gdx.app.getPreferences("com.welbetec.jen.ww1.showrules");
		prefs.a(""+gameStyle, false);
		prefs.a();
	}
}
