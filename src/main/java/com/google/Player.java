package com.google;

import java.util.Queue;

/**
 * A computer player: checks words, answers moves, finds tips and keeps the used words.
 */
public interface Player {

	/**
	 * Records the other player's move, then hands this player's reply to the handler.
	 */
	void requestMove(Move move, MoveHandler handler);

	/**
	 * Hands the best move left for the other player to the handler; with solution true a move
	 * always comes back.
	 */
	void requestTip(boolean solution, TipHandler handler);

	Queue<String> getUsedWords();

	void restoreState(PlayerState state);

	void replayCurrentMove(PlayerState state);

	PlayerState saveState();

	void recordMove(Move move);

	void applyMove(Move move);

	WordCheckResult checkWord(String word, StringBuilder variants);

	void shutdown();
}
