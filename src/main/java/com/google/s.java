package com.google;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Snapshot of a computer player: board cells, word caches, used words, skill level, the last move
 * and the two candidate grids of the observing player.
 */
public class s implements Serializable {

	/**
	 * Kept as chars: boxing them again in g() gives back the cached Character objects, so empty
	 * cells are a_2.a again even after the snapshot has been serialized.
	 */
	private char[][] cells = null;
	private Map<String, i> wordCache = null;
	private Map<String, i> variantCache = null;
	private List<String> usedWords = null;
	private int skillLevel = 1;
	private i currentMove = null;
	private i[][] observedBoard = null;
	private i[][] fullBoard = null;

	public s() {
	}

	public void a(Character[][] cells) {
		this.cells = new char[cells.length][cells[0].length];
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				this.cells[x][y] = cells[x][y];
			}
		}
	}

	public Character[][] g() {
		Character[][] grid = new Character[cells.length][cells[0].length];
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				grid[x][y] = cells[x][y];
			}
		}
		return grid;
	}

	public void b(Map<String, i> wordCache) {
		this.wordCache = wordCache;
	}

	public Map<String, i> f() {
		return wordCache;
	}

	public void a(Map<String, i> variantCache) {
		this.variantCache = variantCache;
	}

	public Map<String, i> b() {
		return variantCache;
	}

	public void a(List<String> usedWords) {
		this.usedWords = usedWords;
	}

	public List<String> e() {
		return usedWords;
	}

	public void a(int skillLevel) {
		this.skillLevel = skillLevel;
	}

	public int d() {
		return skillLevel;
	}

	public void a(i currentMove) {
		this.currentMove = currentMove;
	}

	public i a() {
		return currentMove;
	}

	public void b(i[][] observedBoard) {
		this.observedBoard = observedBoard;
	}

	public i[][] h() {
		return observedBoard;
	}

	public void a(i[][] fullBoard) {
		this.fullBoard = fullBoard;
	}

	public i[][] c() {
		return fullBoard;
	}
}
