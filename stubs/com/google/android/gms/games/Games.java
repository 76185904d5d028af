// Stands in for Google Play Games' Games: the entry to the games APIs.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class Games {

	public static final Object API = new Object();

	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	/** The player ids the select-opponents screen returns. */
	public static final String EXTRA_PLAYER_IDS = "players";

	public static final Players Players = new Players();
	public static final Invitations Invitations = new Invitations();
	public static final TurnBasedMultiplayer TurnBasedMultiplayer = new TurnBasedMultiplayer();
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	/** The local player has no account to forget; the caller disconnects the client. */
	public static void signOut(GoogleApiClient client) {
	}
}
