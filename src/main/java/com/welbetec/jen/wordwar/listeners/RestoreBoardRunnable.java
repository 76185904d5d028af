package com.welbetec.jen.wordwar.listeners;

import com.welbetec.jen.wordwar.model.GameState;

/**
 * Restores a saved board. A null or empty saved board text means there is nothing to restore, so a new
 * board is built instead.
 */
final class RestoreBoardRunnable implements Runnable
{
  final GameScreen screen;
  private final boolean opponentTurn;

  RestoreBoardRunnable(GameScreen screen)
  {
    this.screen = screen;
    // opponentTurn is always false, so the board always goes to wordValidator and never to
    // opponentController.
    this.opponentTurn = false;
  }
  public void run() {
    if (GameScreen.gameModel.getBoardText() == null || "".equalsIgnoreCase(GameScreen.gameModel.getBoardText())) {
      this.screen.initNewBoard();
      return;
    }
    if (this.opponentTurn)
      this.screen.opponentController.restoreState(GameScreen.gameModel.getPlayerState());
    else {
      this.screen.wordValidator.restoreState(GameScreen.gameModel.getPlayerState());
    }
    
    // Multiplayer passes the hint and the grid cell as "row;col" with the board. Otherwise both
    // are null.
    if (GameScreen.gameModel.getMode() == GameState.Mode.MULYIPLAYER) {
      this.screen.timer.reset();
      this.screen.updateBoard(GameScreen.parseBoard(GameScreen.gameModel.getBoardText()), GameScreen.gameModel.getLastPath(), GameScreen.gameModel.getLastCell() != null ? GameScreen.gameModel.getLastCell().x + ";" + GameScreen.gameModel.getLastCell().y : null);
      // Scores arrive from the opponent's point of view, so swap them
      int temp = GameScreen.gameModel.getScore();
      GameScreen.gameModel.setScore(GameScreen.gameModel.getBonusScore());
      GameScreen.gameModel.setBonusScore(temp);
      // The panels read the swapped values. For example, score 12 and bonus 30 become score 30 and
      // bonus 12.
      this.screen.myScorePanel.setValue(GameScreen.gameModel.getScore());
      this.screen.opponentScorePanel.setValue(GameScreen.gameModel.getBonusScore());
      // A null message is shown as "No word selected", but lastWord keeps the null, so the meaning
      // button is added only for a real message.
      this.screen.startMyTurn(GameScreen.gameModel.getLastWord() == null ? "No word selected" : GameScreen.gameModel.getLastWord());
      this.screen.lastWord = GameScreen.gameModel.getLastWord();
      if (this.screen.lastWord != null)
        this.screen.boardGroup.addActor(this.screen.meaningButton);
      // A finished game skips the turn indicator and the turn refresh.
      if (GameScreen.gameModel.isOver()) {
        this.screen.endMatch();
        this.screen.finishMultiplayerGame();
      } else {
        this.screen.turnIndicator.setVisible(false);
        this.screen.refreshTurnState();
      }
    } else {
      this.screen.updateBoard(GameScreen.parseBoard(GameScreen.gameModel.getBoardText()), null, null);
      
      this.screen.myScorePanel.setValue(GameScreen.gameModel.getScore());
      this.screen.opponentScorePanel.setValue(GameScreen.gameModel.getBonusScore());
      // On the opponent's turn in single player, wordValidator.requestMove is called with a null move, so
      // the computer moves first.
      if (GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN) {
        this.screen.startMyTurn(null);
        this.screen.turnIndicator.setVisible(false);
      } else {
        this.screen.startOpponentTurn(null);
        this.screen.wordValidator.requestMove(null, this.screen);
      }
      this.screen.refreshTurnState();
    }
  }
}
