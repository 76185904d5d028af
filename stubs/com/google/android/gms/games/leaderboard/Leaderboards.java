// Stands in for Google Play Games' Leaderboards: submitted scores are recorded in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public final class Leaderboards {

	public interface LoadPlayerScoreResult extends Result {
	}

	/** The last score submitted to each leaderboard. */
	public static final Map<String, Long> scores = new HashMap<String, Long>();

	public PendingResult loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
			String leaderboardId, int span, int leaderboardCollection) {
		return new PendingResult((LoadPlayerScoreResult) () -> new Status(GamesStatusCodes.STATUS_OK));
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		// Replaces any earlier score, even a higher one, while Play Games keeps the player's best.
		scores.put(leaderboardId, score);
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}
}
