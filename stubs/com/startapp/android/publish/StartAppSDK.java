// Stands in for the StartApp SDK's StartAppSDK: nothing to set up for local ads.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
