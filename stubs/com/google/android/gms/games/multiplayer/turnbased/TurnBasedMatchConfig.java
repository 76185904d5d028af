// Stands in for Google Play Games' TurnBasedMatchConfig: who is invited and how many are auto-matched.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public final class TurnBasedMatchConfig {

	ArrayList<String> invitedPlayerIds = new ArrayList<String>();
	Bundle autoMatchCriteria;

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private final TurnBasedMatchConfig config = new TurnBasedMatchConfig();

		public Builder addInvitedPlayers(ArrayList<String> playerIds) {
			config.invitedPlayerIds.addAll(playerIds);
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			config.autoMatchCriteria = criteria;
			return this;
		}

		public TurnBasedMatchConfig build() {
			// Returns one shared config, unlike Play Games, which builds a new one.
			return config;
		}
	}
}
