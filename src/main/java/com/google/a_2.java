package com.google;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Random;

/**
 * The board: cells indexed [x][y], every empty cell holding the same object a. Observers are told
 * of each move applied.
 */
public class a_2 extends Observable {

	public static final Character a = '-';

	private Character[][] cells = null;

	public a_2() {
	}

	public void a(Character[][] cells) {
		this.cells = cells;
	}

	public Character[][] a() {
		return cells;
	}

	/**
	 * Puts the move's letter on its cell and passes the move to the observers.
	 */
	public void a(i move) {
		cells[move.d().a()][move.d().b()] = move.b();
		setChanged();
		notifyObservers(move);
	}

	/**
	 * Game over: no empty cell is left.
	 */
	public boolean b() {
		for (Character[] row : cells) {
			for (Character cell : row) {
				if (cell == a) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A one-letter move on a random empty cell; the caller sets its letter and word.
	 */
	public i c() {
		List<h> empty = new ArrayList<h>();
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				if (cells[x][y] == a) {
					empty.add(new h(x, y));
				}
			}
		}
		i move = new i();
		move.a(empty.get(new Random().nextInt(empty.size())));
		move.a(b_2.NONE);
		move.a(0);
		move.a(i.a_2.L);
		move.a(true);
		return move;
	}
}
