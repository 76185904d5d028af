/*
 * Handles a touch on the tip button. On the player's turn it clears any selection, takes back an
 * unplayed letter, removes the meaning button and requests a tip. On the opponent's turn it only
 * shows a wait message.
 */
package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class TipClickListener extends InputListener
{
	final GameScreen screen;

	TipClickListener(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		if (GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN) {
			this.screen.unselectAllTiles();
			// A pending tile is taken back only while the turn is still open; after a word has
			// been accepted it is left alone.
			if (!this.screen.doneWithTurn && this.screen.pendingEmptyTile != null) {
				this.screen.clearSelectedTile(this.screen.pendingEmptyTile);
				// With the pending tile gone, updateScoreArrows has no new letter to keep lit.
				this.screen.updateScoreArrows();
			}
			this.screen.meaningButton.remove();
			SoundManager.getInstance().play("click");
			// tipRequested is set before the tip request, so a second tap while a request is outstanding
			// only shows a warning.
			if (this.screen.tipRequested) {
				this.screen.showMessage(null, "Tip is being retrieved. Please wait.", GameScreen.MessageType.PROCESSING_WARN);
			}
			else {
				this.screen.tipRequested = true;
				// The screen itself is the TipHandler here, so the result comes back through its
				// own onTip rather than an anonymous handler.
				this.screen.opponentController.requestTip(false, this.screen);
				this.screen.showMessage(null, "Retrieving tips. Please wait.", GameScreen.MessageType.PROCESSING_INFO);
			}
		}
		else {
			this.screen.showMessage(null, "It's Opponents turn.\n Please wait for your turn.", GameScreen.MessageType.USER_INPUT_REQUIRED);
		}
		return true;
	}
}
