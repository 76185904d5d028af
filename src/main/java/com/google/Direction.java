package com.google;

/**
 * Direction of a ray or word on the board; x is the row, y the column. NS and WE step to x+1 and
 * y+1, the diagonals combine both.
 */
public enum Direction {
	NONE, EW, WE, SN, NS, NESW, SWNE, NWSE, SENW
}
