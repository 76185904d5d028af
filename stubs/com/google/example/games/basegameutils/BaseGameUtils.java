// Stand-in for the Play games sample helper that resolves a failed sign-in (BaseGameUtils).
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.welbetec.jen.wordwar.core.MainActivity;

/**
 * Resolves a failed Google sign-in.
 */
public final class BaseGameUtils {

	/**
	 * Starts the resolution of the failure when it has one and returns true; otherwise shows
	 * errorText and returns false.
	 */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
			ConnectionResult result, String errorText) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, MainActivity.RC_SIGN_IN);
				return true;
			} catch (IntentSender.SendIntentException e) {
				// the intent was cancelled, so connect again
				client.connect();
				return false;
			}
		}
		new AlertDialog.Builder(activity).setMessage(errorText)
				.setNeutralButton(android.R.string.ok, null).create().show();
		return false;
	}
}
