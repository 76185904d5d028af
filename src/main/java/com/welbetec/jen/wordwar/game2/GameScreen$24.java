package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.utils.Timer;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.model.LetterInfo;
import com.welbetec.jen.wordwar.dictionary.SoundManager;

final class GameScreen$24 extends Timer.Task {
    final GameScreen screen;
    int count;
    private float offsetX;
    
    GameScreen$24(final GameScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        // Rows hold 7, 9 and 10 tiles for pendingCount 0, 1 and 2 or more, which makes 26 over
        // three runs.
        if (this.screen.pendingCount == 0) {
            this.count = 7;
        }
        else if (this.screen.pendingCount == 1) {
            this.count = 9;
        }
        else {
            this.count = 10;
        }
        for (int i = 0; i < this.count; ++i) {
            final LetterInfo keyboardTile = this.screen.keyboardTile(this.screen.pendingCount, i);
            final Tile keyboardTile2 = new Tile(keyboardTile, WordWarGame.Difficulty.EASY);
            if (this.screen.pendingCount == 0) {
                // Row 0 is shifted by 1.5 × j() + 5, row 1 by j()/2 and later rows not at all.
                this.offsetX = keyboardTile2.j() + keyboardTile2.j() / 2.0f + 5.0f;
            }
            else if (this.screen.pendingCount == 1) {
                this.offsetX = keyboardTile2.j() / 2.0f;
            }
            else {
                this.offsetX = 0.0f;
            }
            // Tiles step by j()+5 across and rows step by k()+5; for example, with j()=40 tile 2
            // of row 2 sits at tileOriginX + 90.
            keyboardTile2.a(GameScreen.tileOriginX + this.offsetX + (keyboardTile2.j() + 5.0f) * i, GameScreen.tileOriginY + (keyboardTile2.k() + 5.0f) * this.screen.pendingCount);
            this.screen.keyboardTiles.add(keyboardTile2);
            this.screen.rootGroup.b(keyboardTile2);
        }
        SoundManager.getInstance().play("click");
        // After the third run 26 tiles exist, and the tour starts unless one is already running.
        if (this.screen.keyboardTiles.size() == 26 && !this.screen.inTour) {
            GameScreen.startTour(this.screen);
        }
        // pendingCount is increased last because the row choices above must use this run's row.
        this.screen.pendingCount++;
    }
}
