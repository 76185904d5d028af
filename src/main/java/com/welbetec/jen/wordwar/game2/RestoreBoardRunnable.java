package com.welbetec.jen.wordwar.game2;

import com.welbetec.jen.wordwar.model.GameState;

final class RestoreBoardRunnable implements Runnable
{
/**
 * reversed is set only to false in the constructor, so run always takes the wordValidator branch.
 */
private final boolean reversed;
final GameScreen screen;

	RestoreBoardRunnable(final GameScreen screen) {
		this.reversed = false;
		this.screen = screen;
	}

	@Override
	public final void run() {
		String startPoint = null;
		// A null or empty board string means there is no stored board, and initNewBoard runs
		// instead.
		if (GameScreen.gameModel.getBoardText() != null && !"".equalsIgnoreCase(GameScreen.gameModel.getBoardText())) {
			if (this.reversed) {
				this.screen.opponentController.restoreState(GameScreen.gameModel.getPlayerState());
			}
			else {
				this.screen.wordValidator.restoreState(GameScreen.gameModel.getPlayerState());
			}
			if (GameScreen.gameModel.getMode() == GameState.Mode.MULYIPLAYER) {
				this.screen.timer.reset();
				// The last start is passed as "a;b", for example 3 and 4 give "3;4"; with no last
				// start, null is passed.
				this.screen.updateBoard(GameScreen.parseBoard(GameScreen.gameModel.getBoardText()), GameScreen.gameModel.getLastPath(),
						GameScreen.gameModel.getLastCell() != null
						? String.valueOf(GameScreen.gameModel.getLastCell().x) + ";" + GameScreen.gameModel.getLastCell().y : startPoint);
				// the received scores are from the opponent's side, so swap them
				final int temp = GameScreen.gameModel.getScore();
				GameScreen.gameModel.setScore(GameScreen.gameModel.getBonusScore());
				GameScreen.gameModel.setBonusScore(temp);
				this.screen.myScorePanel.setValue(GameScreen.gameModel.getScore());
				this.screen.opponentScorePanel.setValue(GameScreen.gameModel.getBonusScore());
				String lastWord;
				// A null last word shows a placeholder, but screen.lastWord stays null, so the
				// meaning button is not added.
				if (GameScreen.gameModel.getLastWord() == null) {
					lastWord = "No word selected";
				}
				else {
					lastWord = GameScreen.gameModel.getLastWord();
				}
				this.screen.startMyTurn(lastWord);
				this.screen.lastWord = GameScreen.gameModel.getLastWord();
				if (this.screen.lastWord != null) {
					this.screen.boardGroup.addActor(this.screen.meaningButton);
				}
				// A finished game stops here, before the turn indicator is hidden or the turn is
				// refreshed.
				if (GameScreen.gameModel.isOver()) {
					this.screen.finishMultiplayerGame();
					return;
				}
				this.screen.turnIndicator.setVisible(false);
				this.screen.refreshTurnState();
			}
			else {
				// Outside multiplayer, no highlight word or start point is restored.
				this.screen.updateBoard(GameScreen.parseBoard(GameScreen.gameModel.getBoardText()), null, null);
				this.screen.myScorePanel.setValue(GameScreen.gameModel.getScore());
				this.screen.opponentScorePanel.setValue(GameScreen.gameModel.getBonusScore());
				if (GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN) {
					this.screen.startMyTurn(null);
					this.screen.turnIndicator.setVisible(false);
				}
				else {
					// On the opponent's turn, the turn indicator is left as it was and wordValidator.requestMove runs
					// with no move.
					this.screen.startOpponentTurn(null);
					this.screen.wordValidator.requestMove(null, this.screen);
				}
				this.screen.refreshTurnState();
			}
			return;
		}
		this.screen.initNewBoard();
	}
}
