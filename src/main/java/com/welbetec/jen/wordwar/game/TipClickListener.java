/*
 * Handles a touch on the tip button. On the player's turn it clears tile selection, drops any
 * pending empty tile, hides the meaning button and asks opponentController for a tip. While
 * tipRequested is set, a second touch shows only a wait message instead of sending another
 * request. On the opponent's turn it shows only a message saying to wait.
 */
package com.welbetec.jen.wordwar.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class TipClickListener extends InputListener {
    final GameScreen2 screen;

    TipClickListener(final GameScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        if (GameScreen2.gameModel.getTurn() == GameState.Turn.MYTURN) {
            this.screen.unselectAllTiles();
            // A pending empty tile is cleared only while the turn is still open, and the score
            // arrows are then refreshed to match.
            if (!this.screen.doneWithTurn && this.screen.pendingEmptyTile != null) {
                this.screen.clearSelectedTile(this.screen.pendingEmptyTile);
                this.screen.updateScoreArrows();
            }
            this.screen.meaningButton.remove();
            SoundManager.getInstance().play("click");

            if (this.screen.tipRequested) {
                this.screen.showMessage(null, "Tip is being retrieved. Please wait.", GameScreen2.MessageType.PROCESSING_WARN);
            } else {
                this.screen.tipRequested = true;
                this.screen.opponentController.requestTip(false, this.screen);
                this.screen.showMessage(null, "Retrieving tips. Please wait.", GameScreen2.MessageType.PROCESSING_INFO);
            }
        } else {
            this.screen.showMessage(null, "It's Opponents turn.\n Please wait for your turn.", GameScreen2.MessageType.USER_INPUT_REQUIRED);
        }
        return true;
    }
}
