package com.google;

/**
 * Popup listener: a positive button, b negative button, c closed or back key.
 */
public interface PopupListener {
	void onPositive();

	void onNegative();

	void onClose();
}
