// Stands in for the Facebook SDK 3 UiLifecycleHelper: it makes the active session; the other lifecycle calls have nothing to do locally.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
		if (Session.getActiveSession() == null) {
			Session.setActiveSession(new Session());
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	/** No native share dialog is started, so no result comes back for the callback. */
	public void onActivityResult(int requestCode, int resultCode, Intent data,
			FacebookDialog.Callback callback) {
	}
}
