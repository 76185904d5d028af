package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.utils.Timer;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.model.LetterInfo;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class KeyboardRowTask extends Timer.Task {
    final GameScreen screen;
    int count;
    private float offsetX;
    
    KeyboardRowTask(final GameScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        // Rows hold 7, 9 and 10 tiles for keyboardRow 0, 1 and 2 or more, which makes 26 over
        // three runs.
        if (this.screen.keyboardRow == 0) {
            this.count = 7;
        }
        else if (this.screen.keyboardRow == 1) {
            this.count = 9;
        }
        else {
            this.count = 10;
        }
        for (int i = 0; i < this.count; ++i) {
            final LetterInfo letterInfo = this.screen.createKeyboardTile(this.screen.keyboardRow, i);
            final Tile tile = new Tile(letterInfo, WordWarGame.Difficulty.EASY);
            if (this.screen.keyboardRow == 0) {
                // Row 0 is shifted by 1.5 × getWidth() + 5, row 1 by getWidth()/2 and later rows not at all.
                this.offsetX = tile.getWidth() + tile.getWidth() / 2.0f + 5.0f;
            }
            else if (this.screen.keyboardRow == 1) {
                this.offsetX = tile.getWidth() / 2.0f;
            }
            else {
                this.offsetX = 0.0f;
            }
            // Tiles step by getWidth()+5 across and rows step by getHeight()+5; for example, with
            // getWidth()=40 tile 2 of row 2 sits at leftMargin + 90.
            tile.setPosition(GameScreen.leftMargin + this.offsetX + (tile.getWidth() + 5.0f) * i, GameScreen.keyboardBottom + (tile.getHeight() + 5.0f) * this.screen.keyboardRow);
            this.screen.keyboardTiles.add(tile);
            this.screen.boardGroup.addActor(tile);
        }
        SoundManager.getInstance().play("click");
        // After the third run 26 tiles exist, and the tour starts unless one is already running.
        if (this.screen.keyboardTiles.size() == 26 && !this.screen.tourActive) {
            this.screen.initQuestionMarks();
        }
        // keyboardRow is increased last because the row choices above must use this run's row.
        this.screen.keyboardRow++;
    }
}
