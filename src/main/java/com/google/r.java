package com.google;

/**
 * Player type.
 */
public enum r {
	COMPUTER
}
