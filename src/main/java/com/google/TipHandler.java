package com.google;

/**
 * Receives a tip.
 */
public interface TipHandler {
	void onTip(Move move);
}
