package com.welbetec.jen.wordwar.dictionary;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.google.b_2;
import com.google.i;

public final class ArrowLabelRotator {
	public static String TAG = "IndexDataAdaptor";
	
	public static i logArrowState(i ala) {
		buildDebugString(ala);
		return ala;
	}
	
	/**
	 * Mutates and returns the same instance. Null gives null, and when e is false the instance is
	 * left untouched.
	 */
	public static i rotateArrowLabel(i ala) {
		i arrowLabel = null;
		if (ala != null) {
			arrowLabel = ala;
			if (ala.e) {
				int x = arrowLabel.a.a;
				int y = arrowLabel.a.b;
				final String digits = arrowLabel.b;
				String addition = new String();
				
				b_2 d = ala.d;
				
				int spacesFromEnd = ala.g;
				
				// LMR moves the start back g cells and reverses direction: EW from (3,5) with g=2
				// becomes WE from (3,3).
				if (ala.f == i.a_2.LMR) {
					switch (d) {
					case EW:
						y -= spacesFromEnd;
						d = b_2.WE;
						break;

					case SN:
						x -= spacesFromEnd;
						d = b_2.NS;
						break;

					case SWNE:
						x -= spacesFromEnd;
						y += spacesFromEnd;
						d = b_2.NESW;
						break;

					case SENW:
						x -= spacesFromEnd;
						y -= spacesFromEnd;
						d = b_2.NWSE;
						break;
					}
				} else if (ala.f == i.a_2.RML) {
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
				// Emits "x,y;c." per character, stepping one cell along d: WE from (3,5) with "12"
				// gives "3,5;1.3,6;2.".
				if (ala.f == i.a_2.L || ala.f == i.a_2.LMR || ala.f == i.a_2.RML) {
					for (int i = 0; i<digits.length(); i++) {
						String arr = x + "," + y + ";" + digits.charAt(i) + ".";
						addition += arr;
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
				} else if (ala.f == i.a_2.R) {
					
					// Walks backwards and prepends, so the last character sits at the start: the
					// same input gives "3,6;1.3,5;2.".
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
				arrowLabel.h = addition;
				buildDebugString(arrowLabel);
			}//if
			
		}//if
			
		return arrowLabel;
	}
	
	private static void buildDebugString(i arrowLabel) {
		Application app = Gdx.app;
		String msg = arrowLabel.h + "\n\r" + arrowLabel.b + " " + arrowLabel.c + " " + arrowLabel.d + " " + arrowLabel.a.a
		+ " " + arrowLabel.a.b + " " + arrowLabel.f + " " 
		+ arrowLabel.e ;
	}
}
