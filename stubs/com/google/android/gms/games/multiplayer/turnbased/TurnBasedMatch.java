// Stands in for Google Play Games' TurnBasedMatch: a match as this device's player sees it when it is handed out.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.ParticipantResult;

import java.util.ArrayList;
import java.util.HashSet;

public final class TurnBasedMatch implements Parcelable {

	public static final int MATCH_STATUS_AUTO_MATCHING = 0;
	public static final int MATCH_STATUS_ACTIVE = 1;
	public static final int MATCH_STATUS_COMPLETE = 2;
	public static final int MATCH_STATUS_EXPIRED = 3;
	public static final int MATCH_STATUS_CANCELED = 4;

	public static final int MATCH_TURN_STATUS_INVITED = 0;
	public static final int MATCH_TURN_STATUS_MY_TURN = 1;
	public static final int MATCH_TURN_STATUS_THEIR_TURN = 2;
	public static final int MATCH_TURN_STATUS_COMPLETE = 3;

	String matchId;
	int status = MATCH_STATUS_ACTIVE;
	int turnStatus;
	byte[] data;
	ArrayList<String> participantIds = new ArrayList<String>();
	ArrayList<String> playerIds = new ArrayList<String>();
	String pendingParticipantId;
	int availableAutoMatchSlots;
	/** The results the last finishMatch gave. */
	public ParticipantResult[] results;
	/** The participants who have finished a complete match. */
	HashSet<String> finishedParticipantIds = new HashSet<String>();
	/** The participant who has not yet received the last change. */
	String unseenBy;

	/** Adds a player as participant "p_1", "p_2"... and returns the participant id. */
	String addParticipant(String playerId) {
		playerIds.add(playerId);
		participantIds.add("p_" + playerIds.size());
		return participantIds.get(participantIds.size() - 1);
	}

	/** A copy of this match with the turn status of the given player. */
	TurnBasedMatch snapshot(String playerId) {
		TurnBasedMatch m = new TurnBasedMatch();
		m.matchId = matchId;
		m.status = status;
		m.data = data;
		m.participantIds = new ArrayList<String>(participantIds);
		m.playerIds = new ArrayList<String>(playerIds);
		m.pendingParticipantId = pendingParticipantId;
		m.availableAutoMatchSlots = availableAutoMatchSlots;
		m.results = results;
		String me = getParticipantId(playerId);
		if (status == MATCH_STATUS_COMPLETE) {
			m.turnStatus = finishedParticipantIds.contains(me) ? MATCH_TURN_STATUS_COMPLETE : MATCH_TURN_STATUS_MY_TURN;
		} else if (status != MATCH_STATUS_ACTIVE) {
			m.turnStatus = MATCH_TURN_STATUS_COMPLETE;
		} else {
			m.turnStatus = me != null && me.equals(pendingParticipantId) ? MATCH_TURN_STATUS_MY_TURN : MATCH_TURN_STATUS_THEIR_TURN;
		}
		return m;
	}

	public String getMatchId() {
		return matchId;
	}

	public int getStatus() {
		return status;
	}

	public int getTurnStatus() {
		return turnStatus;
	}

	public byte[] getData() {
		return data;
	}

	public String getParticipantId(String playerId) {
		int i = playerIds.indexOf(playerId);
		return i < 0 ? null : participantIds.get(i);
	}

	public ArrayList<String> getParticipantIds() {
		return participantIds;
	}

	public int getAvailableAutoMatchSlots() {
		return availableAutoMatchSlots;
	}

	public boolean canRematch() {
		return status == MATCH_STATUS_COMPLETE;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(matchId);
	}
}
