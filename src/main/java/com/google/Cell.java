package com.google;

import java.io.Serializable;

/**
 * A cell on the board: x is the row, y the column.
 */
public class Cell implements Serializable {

	public int x;
	public int y;

	public Cell(int a, int b) {
		this.x = a;
		this.y = b;
	}

	public void setX(int a) {
		this.x = a;
	}

	public void setY(int b) {
		this.y = b;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
