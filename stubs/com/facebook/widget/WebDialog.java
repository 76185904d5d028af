// Stands in for the Facebook SDK 3 WebDialog: the feed and request dialogs are plain AlertDialogs; Send completes with a post id or the invited friends, Cancel with FacebookOperationCanceledException.
package com.facebook.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends AlertDialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	/** The friends the request dialog invites. */
	public static final String[] FRIENDS = { "Friend 1", "Friend 2", "Friend 3" };

	private OnCompleteListener listener;

	WebDialog(Context context) {
		super(context);
		setButton(BUTTON_NEGATIVE, "Cancel", (d, which) -> cancel());
		setOnCancelListener(d -> listener.onComplete(null, new FacebookOperationCanceledException()));
	}

	/** A story to post: Share gives a post id. */
	public static class FeedDialogBuilder {
		private final WebDialog dialog;

		public FeedDialogBuilder(Activity activity, Session session, Bundle params) {
			dialog = new WebDialog(activity);
			dialog.setTitle(params.getString("name"));
			dialog.setMessage(params.getString("caption") + "\n" + params.getString("description")
					+ "\n" + params.getString("link"));
			dialog.setButton(BUTTON_POSITIVE, "Share", (d, which) -> {
				Bundle values = new Bundle();
				values.putString("post_id", "post_" + System.currentTimeMillis());
				dialog.listener.onComplete(values, null);
			});
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			dialog.listener = listener;
			return this;
		}

		public WebDialog build() {
			return dialog;
		}
	}

	/** Friends to invite: Send gives a request id and the friends as to[0], to[1]... */
	public static class RequestsDialogBuilder {
		private final WebDialog dialog;

		public RequestsDialogBuilder(Activity activity, Session session, Bundle params) {
			dialog = new WebDialog(activity);
			dialog.setTitle(params.getString("message"));
			dialog.setMessage("Invite " + String.join(", ", FRIENDS));
			dialog.setButton(BUTTON_POSITIVE, "Send", (d, which) -> {
				Bundle values = new Bundle();
				values.putString("request", "request_" + System.currentTimeMillis());
				for (int i = 0; i < FRIENDS.length; i++) {
					values.putString("to[" + i + "]", FRIENDS[i]);
				}
				dialog.listener.onComplete(values, null);
			});
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			dialog.listener = listener;
			return this;
		}

		public WebDialog build() {
			return dialog;
		}
	}
}
