/*
 * Turns a Move into a path string that lists one board cell per letter of its word, as "x,y;c."
 * entries in word order. rotateArrowLabel picks the starting cell and walking direction from
 * placement and index, steps one cell per letter, and stores the text in the same Move's path,
 * which it then returns.
 */
package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.google.Direction;
import com.google.Move;

public final class ArrowLabelRotator {
	public static String TAG = "IndexDataAdaptor";
	
	public static Move logArrowState(Move move) {
		buildDebugString(move);
		return move;
	}
	
	/**
	 * Null input returns null, and a move whose valid flag is false comes back with path
	 * untouched.
	 */
	public static Move rotateArrowLabel(Move move) {
		Move arrowLabel = null;
		if (move != null) {
			arrowLabel = move;
			if (move.valid) {
				int x = arrowLabel.cell.x;
				int y = arrowLabel.cell.y;
				final String digits = arrowLabel.word;
				String addition = new String();
				
				Direction d = move.direction;
				
				int spacesFromEnd = move.index;
				
				// LMR steps back index cells against the direction and reverses it: EW at cell
				// (3,5), index 2, word "ABC" starts at (3,3) heading WE, giving
				// "3,3;A.3,4;B.3,5;C.".
				if (move.placement == Move.Placement.LMR) {
					switch (d) {
					case EW:
						y -= spacesFromEnd;
						d = Direction.WE;
						break;

					case SN:
						x -= spacesFromEnd;
						d = Direction.NS;
						break;

					case SWNE:
						x -= spacesFromEnd;
						y += spacesFromEnd;
						d = Direction.NESW;
						break;

					case SENW:
						x -= spacesFromEnd;
						y -= spacesFromEnd;
						d = Direction.NWSE;
						break;
					}
				} else if (move.placement == Move.Placement.RML) {
					switch (d) {
					case EW:
						y += spacesFromEnd;
						break;

					case SN:
						x += spacesFromEnd;
						break;

					case SWNE:
						x += spacesFromEnd;
						y -= spacesFromEnd;
						break;

					case SENW:
						x += spacesFromEnd;
						y += spacesFromEnd;
						break;
					}
				}
				if (move.placement == Move.Placement.L || move.placement == Move.Placement.LMR || move.placement == Move.Placement.RML) {
					for (int i = 0; i<digits.length(); i++) {
						String arr = x + "," + y + ";" + digits.charAt(i) + ".";
						addition += arr;
						// EW, NESW and SENW lower y, and WE, SWNE and NWSE raise it; the next
						// switch does the same for x, so NONE never moves.
						switch (d) {
						case EW:
						case NESW:
						case SENW:
							y -= 1;
							break;
						case WE:
						case SWNE:
						case NWSE:
							y += 1;
							break;
						}
						
						switch (d) {
						case SN:
						case SWNE:
						case SENW:
							x -= 1;
							break;
						case NS:
						case NESW:
						case NWSE:
							x += 1;
							break;
						}
					}
				} else if (move.placement == Move.Placement.R) {
					
					// R walks from the last letter backwards and prepends, so the given cell holds
					// the last letter: EW at (0,4) with "AB" gives "0,3;A.0,4;B.".
					for (int i = digits.length() - 1; i >= 0; i--) {
						String arr = x + "," + y + ";" + digits.charAt(i) + ".";
						addition = arr + addition;
						switch (d) {
						case EW:
						case NESW:
						case SENW:
							y -= 1;
							break;
						case WE:
						case SWNE:
						case NWSE:
							y += 1;
							break;
						}
						
						switch (d) {
						case SN:
						case SWNE:
						case SENW:
							x -= 1;
							break;
						case NS:
						case NESW:
						case NWSE:
							x += 1;
						}
					}
				}
				arrowLabel.path = addition;
				buildDebugString(arrowLabel);
			}//if
			
		}//if
			
		return arrowLabel;
	}
	
	/**
	 * Reads fields of the move and of its cell, so neither may be null.
	 */
	private static void buildDebugString(Move arrowLabel) {
		Application app = Gdx.app;
		String msg = arrowLabel.path + "\n\r" + arrowLabel.word + " " + arrowLabel.letter + " " + arrowLabel.direction + " " + arrowLabel.cell.x
		+ " " + arrowLabel.cell.y + " " + arrowLabel.placement + " " 
		+ arrowLabel.valid ;
	}
}
