/*
 * Holds two static helpers over Direction and Move: one maps each of eight line directions to its
 * reverse, and the other compares the path strings of two moves without regard to case.
 */
package com.welbetec.jen.wordwar.dictionary;

import com.google.Direction;
import com.google.Move;

public final class ArrowDirections {

	public static Direction rotateDirection(Direction d) {
		// Any value not listed below, such as NONE, falls through and returns NONE; a null d
		// throws from the switch.
		Direction result = Direction.NONE;
		switch (d) {
		case EW:
			result = Direction.WE;
			break;
		case WE:
			result = Direction.EW;
			break;
		case SN:
			result = Direction.NS;
			break;
		case NS:
			result = Direction.SN;
			break;
		case NESW:
			result = Direction.SWNE;
			break;
		case SWNE:
			result = Direction.NESW;
			break;
		case NWSE:
			result = Direction.SENW;
			break;
		case SENW:
			result = Direction.NWSE;
			break;
		}
		return result;
	}

	/**
	 * Compares path case-insensitively. Two null labels match, and a null label or null path matches
	 * only a null on the other side.
	 */
	public static boolean sameArrow(Move first, Move second) {
		boolean result = true;
		if ((first == null) && (second == null)) {
			result = true;
		} else if (first != null) {
			if (second == null) {
				result = false;
			} else if (first.path != null) {
				if (second.path == null) {
					result = false;
				} else
					result = (second.path.compareToIgnoreCase(first.path) == 0);
			} else {
				// first.path is null here, so this is true only when second.path is null as well.
				result = (first.path == null) && (second.path == null); 
			}
		} else result = false;
		return result;
	}

}
