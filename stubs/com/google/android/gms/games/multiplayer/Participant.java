// Stands in for Google Play Games' Participant: a player in a match.
package com.google.android.gms.games.multiplayer;

public interface Participant {
	String getDisplayName();
}
