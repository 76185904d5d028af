package com.welbetec.jen.wordwar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.google.GameServices;
import com.google.PlatformServices;
import com.google.PlayerFactory;
import com.welbetec.jen.wordwar.dictionary.Assets;
import com.welbetec.jen.wordwar.game.GameScreen2;
import com.welbetec.jen.wordwar.game.MainMenuScreen;
import com.welbetec.jen.wordwar.game.SplashScreen;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * The libGDX game MainActivity hosts: it keeps the service handles and switches the screens.
 */
public final class WordWarGame extends Game {

	public enum ScreenId {
		SPLASH, MAIN_MENU, LEVEL, GAME, STORE_FROM_MAIN, STORE_FROM_LEVEL, STORE_FROM_GAME
	}

	public enum PopupState {
		SHOWN, HIDDEN
	}

	/**
	 * Board size: EASY 6x6, MEDIUM 8x8, HARD 10x10.
	 */
	public enum Difficulty {
		EASY, MEDIUM, HARD
	}

	public static ScreenId currentScreen;
	public static PopupState popupState;
	public static PlatformServices social;
	public static GameServices achievementService;

	/**
	 * The game screen on show, null while a menu or level screen is up.
	 */
	public GameScreen gameScreen;
	public final PlayerFactory factory;

	public WordWarGame(PlatformServices platformServices, GameServices gameServices, PlayerFactory factory) {
		social = platformServices;
		achievementService = gameServices;
		this.factory = factory;
	}

	@Override
	public void create() {
		Assets.load();
		setScreen(new SplashScreen(this));
	}

	public void showMenu() {
		setScreen(new MainMenuScreen(this));
	}

	/**
	 * The difficulty chooser calls the start methods on the Android UI thread, so the screen
	 * changes are posted to the render thread.
	 */
	public void startNormalEasy() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				setScreen(new com.welbetec.jen.wordwar.game2.LevelSelectScreen(WordWarGame.this));
			}
		});
	}

	public void startNormalMedium() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				setScreen(new com.welbetec.jen.wordwar.listeners.LevelSelectScreen(WordWarGame.this));
			}
		});
	}

	public void startNormalHard() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				setScreen(new com.welbetec.jen.wordwar.game.LevelSelectScreen(WordWarGame.this));
			}
		});
	}

	public void startSingleEasy(final GameState.Mode mode, final String board, final boolean resume, final String matchId, final int level) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				gameScreen = new com.welbetec.jen.wordwar.game2.GameScreen(WordWarGame.this, mode, board, resume, matchId, level);
				currentScreen = ScreenId.GAME;
				setScreen(gameScreen);
			}
		});
	}

	public void startSingleMedium(final GameState.Mode mode, final String board, final boolean resume, final String matchId, final int level) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				gameScreen = new GameScreen(WordWarGame.this, mode, board, resume, matchId, level);
				currentScreen = ScreenId.GAME;
				setScreen(gameScreen);
			}
		});
	}

	public void startSingleHard(final GameState.Mode mode, final String board, final boolean resume, final String matchId, final int level) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				gameScreen = new GameScreen2(WordWarGame.this, mode, board, resume, matchId, level);
				currentScreen = ScreenId.GAME;
				setScreen(gameScreen);
			}
		});
	}

	/**
	 * A match runs on the HARD screen with level -1. data is null for a new match. A refresh of
	 * the match on screen restarts that screen with the new data in the same way.
	 */
	public void startMultiplayerGame(GameState.Mode mode, String data, String matchId, boolean refresh) {
		startSingleHard(mode, data, false, matchId, -1);
	}
}
