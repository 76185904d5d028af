/*
 * Handles touches on the tip control. On the player's turn it clears tile selection, undoes a
 * pending empty-tile choice, hides the meaning button and starts a tip request. Otherwise it only
 * tells the player to wait.
 */
package com.welbetec.jen.wordwar.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.welbetec.jen.wordwar.dictionary.SoundManager;
import com.welbetec.jen.wordwar.model.GameState;

final class TipClickListener extends InputListener {
  final GameScreen screen;
  
  TipClickListener(GameScreen screen) {
    this.screen = screen;
  }
  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    if (GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN) {
      screen.unselectAllTiles();
      // The pending empty tile is undone only while the turn is unfinished, and the score arrows
      // are refreshed to match.
      if ((!screen.doneWithTurn) && (screen.pendingEmptyTile != null)) {
        screen.clearSelectedTile(screen.pendingEmptyTile);
        screen.updateScoreArrows();
      }
      screen.meaningButton.remove();
      SoundManager.getInstance().play("click");
      // tipRequested stops duplicate requests: a second touch while one is outstanding only shows
      // a wait message.
      if (screen.tipRequested) {
        screen.showMessage(null, "Tip is being retrieved. Please wait.", GameScreen.MessageType.PROCESSING_WARN);
      } else {
        screen.tipRequested = true;
        // The screen itself is passed as the TipHandler, so the tip result goes back to it.
        screen.opponentController.requestTip(false, screen);
        screen.showMessage(null, "Retrieving tips. Please wait.", GameScreen.MessageType.PROCESSING_INFO);
      }
    } else {
      screen.showMessage(null, "It's Opponents turn.\n Please wait for your turn.", GameScreen.MessageType.USER_INPUT_REQUIRED);
    }
    return true;
  }
}
