// Stands in for Google Play Games' Invitations: the two local players invite each other straight into the match, so no invitation arrives.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Invitations {

	public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
	}

	public void unregisterInvitationListener(GoogleApiClient client) {
	}
}
