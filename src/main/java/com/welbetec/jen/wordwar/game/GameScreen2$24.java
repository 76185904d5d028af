package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.utils.ab;
import com.welbetec.jen.wordwar.WordWarGame.Difficulty;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.LetterInfo;

/**
 * Adds one keyboard row per run; retryCount is the row index and goes up by one at the end.
 */
final class GameScreen2$24 extends ab.a_2 {
    int count;
    private float offsetX;
    final GameScreen2 screen;

    GameScreen2$24(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
	public final void run() {
        // the three keyboard rows hold 7, 9 and 10 letters
        if (this.screen.retryCount == 0) {
            this.count = 7;
        }
        else if (this.screen.retryCount == 1) {
            this.count = 9;
        }
        else {
            this.count = 10;
        }

        // Row offsets use tile.j(): row 0 is shifted by 1.5 times it plus 5, row 1 by half, row 2
        // not at all. With 60: 95, 30, 0.
        for (int i = 0; i < this.count; ++i) {
            final LetterInfo keyboardKey = this.screen.keyboardKey(this.screen.retryCount, i);
            final Tile tile = new Tile(keyboardKey, Difficulty.HARD);
            if (this.screen.retryCount == 0) {
                this.offsetX = tile.j() + tile.j() / 2.0f + 5.0f;
            }
            else if (this.screen.retryCount == 1) {
                this.offsetX = tile.j() / 2.0f;
            }
            else {
                this.offsetX = 0.0f;
            }
            // Tiles are spaced by their size plus 5 across and down.
            tile.a(GameScreen2.startX + this.offsetX + (tile.j() + 5.0f) * i, GameScreen2.startY + (tile.k() + 5.0f) * this.screen.retryCount);

            this.screen.keyboardTiles.add(tile);
            this.screen.boardGroup.b(tile);
        }

        SoundManager.getInstance().play("click");
        
        // 26 = 7 + 9 + 10, reached after the third row if keyboardTiles started empty; the demo
        // then starts unless it is already active.
        if (this.screen.keyboardTiles.size() == 26 && !this.screen.demoActive) {
            GameScreen2.startDemo(this.screen);
        }
        ++this.screen.retryCount;
    }
}
