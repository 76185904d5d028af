package com.google;

import java.io.Serializable;

/**
 * A move, or a word candidate for one empty cell: the cell a, the word b, the letter c put on the
 * cell, the direction d of the ray, whether a word was found (e), where the letter sits in the word
 * (f), its index in the word (g) and the highlight path h, "x,y;c." per letter.
 */
public class i implements Serializable {

	/**
	 * L: the letter starts the word, R: it ends it, LMR/RML: it sits inside, the word read along
	 * the ray's opposite direction or along the ray itself.
	 */
	public enum a_2 {
		L, R, LMR, RML
	}

	public h a = null;
	public String b = null;
	public char c;
	public b_2 d = null;
	public boolean e = false;
	public a_2 f = null;
	public int g = 0;
	public String h = null;

	public i() {
	}

	/**
	 * A new move with the same fields.
	 */
	public i a() {
		i copy = new i();
		copy.a = a;
		copy.b = b;
		copy.c = c;
		copy.d = d;
		copy.e = e;
		copy.f = f;
		copy.g = g;
		copy.h = h;
		return copy;
	}

	public void a(String word) {
		this.b = word;
	}

	public String e() {
		return b;
	}

	public void a(char letter) {
		this.c = letter;
	}

	public char b() {
		return c;
	}

	public void a(int index) {
		this.g = index;
	}

	public int g() {
		return g;
	}

	public void a(boolean valid) {
		this.e = valid;
	}

	public boolean c() {
		return e;
	}

	public void a(a_2 type) {
		this.f = type;
	}

	public a_2 h() {
		return f;
	}

	public void a(h position) {
		this.a = position;
	}

	public h d() {
		return a;
	}

	public void a(b_2 direction) {
		this.d = direction;
	}

	public b_2 f() {
		return d;
	}
}
