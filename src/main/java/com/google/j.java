package com.google;

/**
 * Popup listener: a positive button, b negative button, c closed or back key.
 */
public interface j {
	void a();

	void b();

	void c();
}
