package com.welbetec.jen.wordwar.dictionary;

import com.google.b_2;
import com.google.i;

public final class ArrowDirections {

	/**
	 * Returns the opposite direction; NONE or any unlisted value gives NONE.
	 */
	public static b_2 rotateDirection(b_2 d) {
		b_2 result = b_2.NONE;
		switch (d) {
		case EW:
			result = b_2.WE;
			break;
		case WE:
			result = b_2.EW;
			break;
		case SN:
			result = b_2.NS;
			break;
		case NS:
			result = b_2.SN;
			break;
		case NESW:
			result = b_2.SWNE;
			break;
		case SWNE:
			result = b_2.NESW;
			break;
		case NWSE:
			result = b_2.SENW;
			break;
		case SENW:
			result = b_2.NWSE;
			break;
		}
		return result;
	}

	/**
	 * Compares h case-insensitively. Two null labels match, and a null label or null h matches
	 * only a null on the other side.
	 */
	public static boolean sameArrow(i ala1, i ala2) {
		boolean result = true;
		if ((ala1 == null) && (ala2 == null)) {
			result = true;
		} else if (ala1 != null) {
			if (ala2 == null) {
				result = false;
			} else if (ala1.h != null) {
				if (ala2.h == null) {
					result = false;
				} else
					result = (ala2.h.compareToIgnoreCase(ala1.h) == 0);
			} else {
				result = (ala1.h == null) && (ala2.h == null); 
			}
		} else result = false;
		return result;
	}

}
