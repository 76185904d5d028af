package com.google;

import java.io.Serializable;

/**
 * A move, or a word candidate for one empty cell: its cell, its word, the letter put on the
 * cell, the direction of the ray, whether a word was found (valid), where the letter sits in the word
 * (placement), its index in the word and the highlight path, "x,y;c." per letter.
 */
public class Move implements Serializable {

	/**
	 * L: the letter starts the word, R: it ends it, LMR/RML: it sits inside, the word read along
	 * the ray's opposite direction or along the ray itself.
	 */
	public enum Placement {
		L, R, LMR, RML
	}

	public Cell cell = null;
	public String word = null;
	public char letter;
	public Direction direction = null;
	public boolean valid = false;
	public Placement placement = null;
	public int index = 0;
	public String path = null;

	public Move() {
	}

	/**
	 * A new move with the same fields.
	 */
	public Move copy() {
		Move copy = new Move();
		copy.cell = cell;
		copy.word = word;
		copy.letter = letter;
		copy.direction = direction;
		copy.valid = valid;
		copy.placement = placement;
		copy.index = index;
		copy.path = path;
		return copy;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getWord() {
		return word;
	}

	public void setLetter(char letter) {
		this.letter = letter;
	}

	public char getLetter() {
		return letter;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return valid;
	}

	public void setPlacement(Placement type) {
		this.placement = type;
	}

	public Placement getPlacement() {
		return placement;
	}

	public void setCell(Cell position) {
		this.cell = position;
	}

	public Cell getCell() {
		return cell;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public Direction getDirection() {
		return direction;
	}
}
