// Stands in for Google Play Games' TurnBasedMultiplayer: matches live in memory on this device between the two local players "player_1" and "player_2"; playAs switches which one the device plays.
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.LinkedHashMap;

public final class TurnBasedMultiplayer {

	public interface InitiateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	public interface UpdateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	public interface LeaveMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	private static final class MatchResult implements InitiateMatchResult, UpdateMatchResult, LeaveMatchResult {
		private final Status status;
		private final TurnBasedMatch match;

		MatchResult(int statusCode, TurnBasedMatch match) {
			this.status = new Status(statusCode);
			this.match = match.snapshot(Players.currentPlayerId);
		}

		@Override
		public Status getStatus() {
			return status;
		}

		@Override
		public TurnBasedMatch getMatch() {
			return match;
		}
	}

	/** Every match by its id. */
	public static final LinkedHashMap<String, TurnBasedMatch> matches = new LinkedHashMap<String, TurnBasedMatch>();

	private static OnTurnBasedMatchUpdateReceivedListener listener;

	/**
	 * Makes this device play the given local player. The registered match listener then receives
	 * the matches the other player changed since this player last saw them.
	 */
	public static void playAs(String playerId) {
		Players.currentPlayerId = playerId;
		final OnTurnBasedMatchUpdateReceivedListener l = listener;
		for (TurnBasedMatch m : matches.values()) {
			if (l != null && m.unseenBy != null && m.unseenBy.equals(m.getParticipantId(playerId))) {
				m.unseenBy = null;
				final TurnBasedMatch snapshot = m.snapshot(playerId);
				new Handler(Looper.getMainLooper()).post(() -> l.onTurnBasedMatchReceived(snapshot));
			}
		}
	}

	/** The other participant has not yet received this change. */
	private static void changed(TurnBasedMatch m) {
		String me = m.getParticipantId(Players.currentPlayerId);
		m.unseenBy = null;
		for (String id : m.participantIds) {
			if (!id.equals(me)) {
				m.unseenBy = id;
			}
		}
	}

	public void registerMatchUpdateListener(GoogleApiClient client, OnTurnBasedMatchUpdateReceivedListener l) {
		listener = l;
	}

	public void unregisterMatchUpdateListener(GoogleApiClient client) {
		listener = null;
	}

	/** The creator plays first; invited players join at once, auto-match slots when the creator passes the turn on. */
	public PendingResult createMatch(GoogleApiClient client, TurnBasedMatchConfig config) {
		TurnBasedMatch m = new TurnBasedMatch();
		m.matchId = "match_" + (matches.size() + 1);
		m.pendingParticipantId = m.addParticipant(Players.currentPlayerId);
		for (String playerId : config.invitedPlayerIds) {
			m.addParticipant(playerId);
		}
		if (config.autoMatchCriteria != null) {
			m.availableAutoMatchSlots = config.autoMatchCriteria.getInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS);
		}
		matches.put(m.matchId, m);
		return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_OK, m));
	}

	/** A null next participant gives the turn to an auto-matched player: the other local player. */
	public PendingResult takeTurn(GoogleApiClient client, String matchId, byte[] matchData,
			String pendingParticipantId) {
		TurnBasedMatch m = matches.get(matchId);
		if (m.status != TurnBasedMatch.MATCH_STATUS_ACTIVE) {
			return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_MATCH_ERROR_INACTIVE_MATCH, m));
		}
		if (pendingParticipantId == null && m.availableAutoMatchSlots > 0) {
			m.availableAutoMatchSlots--;
			pendingParticipantId = m.addParticipant(
					"player_1".equals(Players.currentPlayerId) ? "player_2" : "player_1");
		}
		m.data = matchData;
		m.pendingParticipantId = pendingParticipantId;
		changed(m);
		return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_OK, m));
	}

	/** The match is complete; the other participant then has the turn to finish it too. */
	public PendingResult finishMatch(GoogleApiClient client, String matchId, byte[] matchData,
			ParticipantResult... results) {
		TurnBasedMatch m = matches.get(matchId);
		String me = m.getParticipantId(Players.currentPlayerId);
		if (m.status != TurnBasedMatch.MATCH_STATUS_ACTIVE
				&& (m.status != TurnBasedMatch.MATCH_STATUS_COMPLETE || m.finishedParticipantIds.contains(me))) {
			return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_MATCH_ERROR_INACTIVE_MATCH, m));
		}
		m.status = TurnBasedMatch.MATCH_STATUS_COMPLETE;
		m.data = matchData;
		m.results = results;
		m.finishedParticipantIds.add(me);
		changed(m);
		return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_OK, m));
	}

	/** With one of its two players gone, the match is canceled. */
	public PendingResult leaveMatchDuringTurn(GoogleApiClient client, String matchId,
			String pendingParticipantId) {
		TurnBasedMatch m = matches.get(matchId);
		if (m.status != TurnBasedMatch.MATCH_STATUS_ACTIVE) {
			return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_MATCH_ERROR_INACTIVE_MATCH, m));
		}
		m.status = TurnBasedMatch.MATCH_STATUS_CANCELED;
		m.pendingParticipantId = pendingParticipantId;
		changed(m);
		return new PendingResult(new MatchResult(GamesStatusCodes.STATUS_OK, m));
	}

	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers,
			boolean allowAutomatch) {
		return new Intent("com.google.android.gms.games.SHOW_SELECT_OPPONENTS");
	}

	public Intent getInboxIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_INBOX");
	}
}
