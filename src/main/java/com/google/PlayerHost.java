package com.google;

/**
 * Handed to a player at start.
 */
public interface PlayerHost {
}
