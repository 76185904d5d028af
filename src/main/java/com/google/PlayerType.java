package com.google;

/**
 * Player type.
 */
public enum PlayerType {
	COMPUTER
}
