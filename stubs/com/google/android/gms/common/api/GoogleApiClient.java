// Stands in for Google Play services' GoogleApiClient: connecting signs in the local player.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public Builder addApi(Object api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}

	private ConnectionCallbacks callbacks;
	private boolean connected;

	/** Connects on the main thread, as the services do, and reports it to the callbacks. */
	public void connect() {
		new Handler(Looper.getMainLooper()).post(() -> {
			connected = true;
			callbacks.onConnected(null);
		});
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
