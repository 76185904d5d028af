// Stands in for Google Play Games' Players: the player this device plays (switched by TurnBasedMultiplayer.playAs).
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Players {

	/** The two local players are "player_1" and "player_2". */
	public static String currentPlayerId = "player_1";

	public String getCurrentPlayerId(GoogleApiClient client) {
		return currentPlayerId;
	}
}
