package com.google;

import com.welbetec.jen.wordwar.WordWarGame;

/**
 * Makes a computer player on a new board for a level and difficulty.
 */
public interface PlayerFactory {
	Player createPlayer(PlayerHost setup, int level, WordWarGame.Difficulty difficulty);

	Player buildPlayer(PlayerHost setup, int level, WordWarGame.Difficulty difficulty);
}
