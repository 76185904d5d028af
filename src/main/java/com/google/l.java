package com.google;

import java.util.Queue;

/**
 * A computer player: checks words, answers moves, finds tips and keeps the used words.
 */
public interface l {

	/**
	 * Records the other player's move, then hands this player's reply to the handler.
	 */
	void a(i move, m handler);

	/**
	 * Hands the best move left for the other player to the handler; with solution true a move
	 * always comes back.
	 */
	void a(boolean solution, p handler);

	Queue<String> a();

	void a(s state);

	void b(s state);

	s b();

	void b(i move);

	void a(i move);

	u a(String word, StringBuilder variants);

	void c();
}
