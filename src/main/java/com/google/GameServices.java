package com.google;

/**
 * Google Play Games achievements and leaderboards.
 */
public interface GameServices {

	enum Achievement {
		LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10,
		LEVEL_11, LEVEL_12, HIDDEN_SUPER_STAR, HIDDEN_KING, HIDDEN_EMPEROR, INCREMENT_EXPERT
	}

	/**
	 * The kind of game the difficulty chooser starts.
	 */
	enum GameType {
		QUICK_GAME, NORMAL_GAME, SAVED_GAME
	}

	enum Leaderboard {
		SINGLE_PLAYER_POINTS, MULTI_PLAYER_POINTS, COINS
	}

	void unlockAchievement(Achievement achievement);

	void incrementAchievement(Achievement achievement);

	void revealAchievement(Achievement achievement);

	void submitScore(Leaderboard board, long score);

	void showLeaderboards();

	void showAchievements();
}
