// Stands in for Google Play Games' Invitation: an invitation to a match.
package com.google.android.gms.games.multiplayer;

public interface Invitation {
	Participant getInviter();
}
