// Stands in for Google Play services' ResultCallback: receives a call's Result.
package com.google.android.gms.common.api;

public interface ResultCallback {
	void onResult(Result result);
}
