// Stands in for the StartApp SDK's StartAppAd: the interstitial ad is a plain dialog showing the word "Ad".
package com.startapp.android.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public enum AdMode {
		AUTOMATIC
	}

	private final Context context;

	public StartAppAd(Context context) {
		this.context = context;
	}

	/** Every ad is at hand, so there is nothing to load. */
	public void loadAd(AdMode mode) {
	}

	public void showAd() {
		new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}
