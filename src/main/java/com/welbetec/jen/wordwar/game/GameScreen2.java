package com.welbetec.jen.wordwar.game;

import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

/**
 * The HARD (10x10) game screen, also used for multiplayer matches. The gameplay is
 * listeners.GameScreen's; only the board size and the progress store (AppPreferences) differ.
 */
public class GameScreen2 extends com.welbetec.jen.wordwar.listeners.GameScreen {

	public GameScreen2(final WordWarGame game, final GameState.Mode mode, final String board, final boolean resume, final String matchId, final int level) {
		super(game, mode, board, resume, matchId, level, WordWarGame.Difficulty.HARD);
	}

	@Override
	protected int getCurrentLevel() {
		return AppPreferences.getCurrentLevel();
	}

	@Override
	protected void saveCurrentLevel(final int level) {
		AppPreferences.getInstance().saveCurrentLevel(level);
	}

	@Override
	protected void saveStars(final int level, final int stars) {
		AppPreferences.getInstance().setStars(level, stars);
	}

	@Override
	protected void saveBoard(final String board) {
		AppPreferences.saveGame(board);
	}
}
