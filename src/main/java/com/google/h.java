package com.google;

import java.io.Serializable;

/**
 * A cell on the board: a is the row (x), b the column (y).
 */
public class h implements Serializable {

	public int a;
	public int b;

	public h(int a, int b) {
		this.a = a;
		this.b = b;
	}

	public void a(int a) {
		this.a = a;
	}

	public void b(int b) {
		this.b = b;
	}

	public int a() {
		return a;
	}

	public int b() {
		return b;
	}
}
