// Stands in for the Facebook SDK 3 FacebookDialog: the native dialog's result as UiLifecycleHelper would report it.
package com.facebook.widget;

import android.os.Bundle;

public class FacebookDialog {

	public static final class PendingCall {
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static String getNativeDialogCompletionGesture(Bundle result) {
		return result.getString("completionGesture");
	}
}
