package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen2$11 extends g {
    final GameScreen2 screen;

    GameScreen2$11(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    /**
     * Tip button handler. Outside MYTURN it only shows a wait message; on the player's turn it
     * first clears any selection.
     */
    @Override
    public final boolean a(final f event, final float x, final float y, final int pointer, final int button) {
        if (GameScreen2.gameModel.getTurn() == GameState.Turn.MYTURN) {
            this.screen.deselectAllTiles();
            // A selected empty tile is released only while the turn is still open.
            if (!this.screen.turnDone && this.screen.selectedEmptyTile != null) {
                GameScreen2.unselectTile(this.screen, this.screen.selectedEmptyTile);
                GameScreen2.clearSelection(this.screen);
            }
            this.screen.meaningButton.a();
            SoundManager.getInstance().play("click");

            // tipRequested blocks a second request while one is pending; this handler sets it but
            // never resets it.
            if (this.screen.tipRequested) {
                this.screen.displayMessage2(null, "Tip is being retrieved. Please wait.", GameScreen2.MessageType.PROCESSING_WARN);
            } else {
                this.screen.tipRequested = true;
                this.screen.multiplayerSync.a(false, this.screen);
                this.screen.displayMessage2(null, "Retrieving tips. Please wait.", GameScreen2.MessageType.PROCESSING_INFO);
            }
        } else {
            this.screen.displayMessage2(null, "It's Opponents turn.\n Please wait for your turn.", GameScreen2.MessageType.USER_INPUT_REQUIRED);
        }
        return true;
    }
}
