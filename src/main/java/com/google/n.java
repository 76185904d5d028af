package com.google;

import com.welbetec.jen.wordwar.WordWarGame;

/**
 * Makes a computer player on a new board for a level and difficulty.
 */
public interface n {
	l a(q setup, int level, WordWarGame.Difficulty difficulty);

	l b(q setup, int level, WordWarGame.Difficulty difficulty);
}
