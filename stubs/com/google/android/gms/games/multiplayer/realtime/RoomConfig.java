// Stands in for Google Play Games' RoomConfig: auto-match criteria.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Multiplayer;

public final class RoomConfig {

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers,
			long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		// The bit mask is ignored here, unlike Play Games, which stores it in the criteria.
		criteria.putInt(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, minAutoMatchPlayers);
		criteria.putInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, maxAutoMatchPlayers);
		return criteria;
	}
}
