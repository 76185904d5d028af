package com.google;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Snapshot of a computer player: board cells, word caches, used words, skill level, the last move
 * and the two candidate grids of the observing player.
 */
public class PlayerState implements Serializable {

	/**
	 * Kept as chars: boxing them again in getCells() gives back the cached Character objects, so empty
	 * cells are Board.EMPTY again even after the snapshot has been serialized.
	 */
	private char[][] cells = null;
	private Map<String, Move> wordCache = null;
	private Map<String, Move> variantCache = null;
	private List<String> usedWords = null;
	private int skillLevel = 1;
	private Move currentMove = null;
	private Move[][] observedBoard = null;
	private Move[][] fullBoard = null;

	public PlayerState() {
	}

	public void setCells(Character[][] cells) {
		this.cells = new char[cells.length][cells[0].length];
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				this.cells[x][y] = cells[x][y];
			}
		}
	}

	public Character[][] getCells() {
		Character[][] grid = new Character[cells.length][cells[0].length];
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				grid[x][y] = cells[x][y];
			}
		}
		return grid;
	}

	public void setWordCache(Map<String, Move> wordCache) {
		this.wordCache = wordCache;
	}

	public Map<String, Move> getWordCache() {
		return wordCache;
	}

	public void setVariantCache(Map<String, Move> variantCache) {
		this.variantCache = variantCache;
	}

	public Map<String, Move> getVariantCache() {
		return variantCache;
	}

	public void setUsedWords(List<String> usedWords) {
		this.usedWords = usedWords;
	}

	public List<String> getUsedWords() {
		return usedWords;
	}

	public void setSkillLevel(int skillLevel) {
		this.skillLevel = skillLevel;
	}

	public int getSkillLevel() {
		return skillLevel;
	}

	public void setCurrentMove(Move currentMove) {
		this.currentMove = currentMove;
	}

	public Move getCurrentMove() {
		return currentMove;
	}

	public void setObservedBoard(Move[][] observedBoard) {
		this.observedBoard = observedBoard;
	}

	public Move[][] getObservedBoard() {
		return observedBoard;
	}

	public void setFullBoard(Move[][] fullBoard) {
		this.fullBoard = fullBoard;
	}

	public Move[][] getFullBoard() {
		return fullBoard;
	}
}
