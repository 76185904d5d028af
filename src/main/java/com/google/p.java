package com.google;

/**
 * Receives a tip.
 */
public interface p {
	void b(i move);
}
