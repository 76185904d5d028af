package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.Timer;
import com.welbetec.jen.wordwar.WordWarGame.Difficulty;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.LetterInfo;

/**
 * Adds one keyboard row per run; keyboardRow is the row index and goes up by one at the end.
 */
final class KeyboardRowTask extends Timer.Task {
    int count;
    private float offsetX;
    final GameScreen2 screen;

    KeyboardRowTask(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
	public final void run() {
        // the three keyboard rows hold 7, 9 and 10 letters
        if (this.screen.keyboardRow == 0) {
            this.count = 7;
        }
        else if (this.screen.keyboardRow == 1) {
            this.count = 9;
        }
        else {
            this.count = 10;
        }

        // Row offsets use tile.getWidth(): row 0 is shifted by 1.5 times it plus 5, row 1 by half, row 2
        // not at all. With 60: 95, 30, 0.
        for (int i = 0; i < this.count; ++i) {
            final LetterInfo keyboardKey = this.screen.createKeyboardTile(this.screen.keyboardRow, i);
            final Tile tile = new Tile(keyboardKey, Difficulty.HARD);
            if (this.screen.keyboardRow == 0) {
                this.offsetX = tile.getWidth() + tile.getWidth() / 2.0f + 5.0f;
            }
            else if (this.screen.keyboardRow == 1) {
                this.offsetX = tile.getWidth() / 2.0f;
            }
            else {
                this.offsetX = 0.0f;
            }
            // Tiles are spaced by their size plus 5 across and down.
            tile.setPosition(GameScreen2.leftMargin + this.offsetX + (tile.getWidth() + 5.0f) * i, GameScreen2.keyboardBottom + (tile.getHeight() + 5.0f) * this.screen.keyboardRow);

            this.screen.keyboardTiles.add(tile);
            this.screen.boardGroup.addActor(tile);
        }

        SoundManager.getInstance().play("click");
        
        // 26 = 7 + 9 + 10, reached after the third row if keyboardTiles started empty; the demo
        // then starts unless it is already active.
        if (this.screen.keyboardTiles.size() == 26 && !this.screen.tourActive) {
            this.screen.initQuestionMarks();
        }
        ++this.screen.keyboardRow;
    }
}
