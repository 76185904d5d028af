package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.utils.Timer;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.LetterInfo;

final class KeyboardRowTask extends Timer.Task {
	int count;
	private float offsetX;
	final GameScreen screen;

	KeyboardRowTask(GameScreen screen) {
		super();
		this.screen = screen;
	}

	/**
	 * Each run adds one keyboard row. keyboardRow picks the row and is advanced at the end, so the
	 * runs build rows 0, 1 and 2 in order.
	 */
	public void run() {
		// Keyboard rows hold 7, 9 and 10 keys
		if (this.screen.keyboardRow == 0) {
			this.count = 7;
		} else if (this.screen.keyboardRow == 1) {
			this.count = 9;
		} else {
			this.count = 10;
		}
		for (int j = 0; j < this.count; j++) {
			LetterInfo letterInfo = this.screen.createKeyboardTile(
					this.screen.keyboardRow, j);
			Tile tile = new Tile(letterInfo, WordWarGame.Difficulty.MEDIUM);
			// The row offset depends on the row. With getWidth()=40, row 0 starts 40+20+5=65 in, row 1
			// starts 20 in, and row 2 starts 0 in.
			if (this.screen.keyboardRow == 0) {
				this.offsetX = (tile.getWidth() + tile.getWidth() / 2.0F + 5.0F);
			} else if (this.screen.keyboardRow == 1) {
				this.offsetX = (tile.getWidth() / 2.0F);
			} else {
				this.offsetX = 0.0F;
			}
			tile.setPosition(GameScreen.leftMargin + this.offsetX + (5.0F + tile.getWidth())
					* j, GameScreen.keyboardBottom
					+ (5.0F + tile.getHeight()) * this.screen.keyboardRow);

			this.screen.keyboardTiles.add(tile);
			this.screen.boardGroup.addActor(tile);
		}
		SoundManager.getInstance().play("click");
		// 7+9+10=26, so question marks start only after the third row, and never during the tour.
		if ((this.screen.keyboardTiles.size() == 26) && (!this.screen.tourActive)) {
			this.screen.initQuestionMarks();
		}
		this.screen.keyboardRow += 1;
	}
}
