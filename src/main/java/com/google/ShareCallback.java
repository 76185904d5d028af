package com.google;

/**
 * Result of a share or an invite; count is the number of friends invited, or 1 for a post.
 */
public interface ShareCallback {
	enum Outcome {
		SUCCESS, CANCELLED, FAILED
	}

	void onResult(Outcome outcome, int count);
}
