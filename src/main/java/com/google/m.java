package com.google;

/**
 * Receives the computer's reply.
 */
public interface m {
	void a(i move);
}
