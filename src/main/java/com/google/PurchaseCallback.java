package com.google;

/**
 * Result of a purchase.
 */
public interface PurchaseCallback {
	enum Outcome {
		SUCCESS, FAILED
	}

	void onResult(Outcome outcome);
}
