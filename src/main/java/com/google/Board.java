package com.google;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Random;

/**
 * The board: cells indexed [x][y], every empty cell holding the same object EMPTY. Observers are told
 * of each move applied.
 */
public class Board extends Observable {

	public static final Character EMPTY = '-';

	private Character[][] cells = null;

	public Board() {
	}

	public void setCells(Character[][] cells) {
		this.cells = cells;
	}

	public Character[][] getCells() {
		return cells;
	}

	/**
	 * Puts the move's letter on its cell and passes the move to the observers.
	 */
	public void applyMove(Move move) {
		cells[move.getCell().getX()][move.getCell().getY()] = move.getLetter();
		setChanged();
		notifyObservers(move);
	}

	/**
	 * Game over: no empty cell is left.
	 */
	public boolean isFull() {
		for (Character[] row : cells) {
			for (Character cell : row) {
				if (cell == EMPTY) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A one-letter move on a random empty cell; the caller sets its letter and word.
	 */
	public Move randomMove() {
		List<Cell> empty = new ArrayList<Cell>();
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				if (cells[x][y] == EMPTY) {
					empty.add(new Cell(x, y));
				}
			}
		}
		Move move = new Move();
		move.setCell(empty.get(new Random().nextInt(empty.size())));
		move.setDirection(Direction.NONE);
		move.setIndex(0);
		move.setPlacement(Move.Placement.L);
		move.setValid(true);
		return move;
	}
}
