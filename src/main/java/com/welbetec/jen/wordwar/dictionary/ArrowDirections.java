package com.welbetec.jen.wordwar.dictionary;

import com.google.Direction;
import com.google.Move;

public final class ArrowDirections {

	/**
	 * Returns the opposite direction; NONE or any unlisted value gives NONE.
	 */
	public static Direction rotateDirection(Direction d) {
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
	public static boolean sameArrow(Move ala1, Move ala2) {
		boolean result = true;
		if ((ala1 == null) && (ala2 == null)) {
			result = true;
		} else if (ala1 != null) {
			if (ala2 == null) {
				result = false;
			} else if (ala1.path != null) {
				if (ala2.path == null) {
					result = false;
				} else
					result = (ala2.path.compareToIgnoreCase(ala1.path) == 0);
			} else {
				result = (ala1.path == null) && (ala2.path == null); 
			}
		} else result = false;
		return result;
	}

}
