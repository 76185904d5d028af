package com.google;

/**
 * Called when a dialog is closed.
 */
public interface Callback {
	void onClose();
}
