/*
 * Carries a data string and a turn counter and converts them to UTF-8 JSON bytes and back.
 */
package com.welbetec.jen.wordwar.persist;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class SavedGame {
	public String data = "";
	public int turnCounter;
	
	
	public final byte[] toBytes() {
		JSONObject jso = new JSONObject();
		try {
			jso.put("data", data);
			jso.put("turnCounter", turnCounter);
		} catch (JSONException e) {
			// A put failure is only printed, and the bytes still hold whatever fields were added.
			e.printStackTrace();
		}
		
		String s = jso.toString();
		byte[] b = s.getBytes(Charset.forName("UTF-8"));
		
		return b;
	}
	
	public static SavedGame fromBytes(byte[] b) {
		SavedGame saved = null;
		if (b == null) {
			// Null input gives a fresh object with its field defaults.
			saved = new SavedGame();
		} else {
			String s;
			try {
				s = new String(b, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
			saved = new SavedGame();
			
			try {
				JSONObject jso = new JSONObject(s);
				if (jso.has("data")) {
					saved.data = jso.getString("data");
				}
				if (jso.has("turnCounter")) {
					saved.turnCounter = jso.getInt("turnCounter");
				}
				
			} catch (JSONException e) {
				// Malformed JSON is only printed; fields read before the error stay set, and the
				// rest keep their defaults.
				e.printStackTrace();
			}
			
			
		}
		return saved;
	}
}
