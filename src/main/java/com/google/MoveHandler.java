package com.google;

/**
 * Receives the computer's reply.
 */
public interface MoveHandler {
	void onMove(Move move);
}
