package com.welbetec.jen.wordwar.game2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.welbetec.jen.wordwar.model.GameState;

final class GameScreen$19 implements Runnable
{
/**
 * reversed is set only to false in the constructor, so run always takes the loadBoard branch.
 */
private final boolean reversed;
final GameScreen screen;

	GameScreen$19(final GameScreen screen) {
		this.reversed = false;
		this.screen = screen;
	}

	@Override
	public final void run() {
		String startPoint = null;
		final Application app = Gdx.app;
		// A null or empty board string means there is no stored board, and setupNewBoard runs
		// instead.
		if (GameScreen.gameModel.getBoardString() != null && !"".equalsIgnoreCase(GameScreen.gameModel.getBoardString())) {
			if (this.reversed) {
				this.screen.opponentGame.sendBoard(GameScreen.gameModel.getBoard());
			}
			else {
				this.screen.gameController.loadBoard(GameScreen.gameModel.getBoard());
			}
			final Application app2 = Gdx.app;
			final String resumeLog = "--> resumeBoard()->getToHighlightWord() " + GameScreen.gameModel.getToHighlightWord() + " turn ?? " + GameScreen.gameModel.getTurn();
			if (GameScreen.gameModel.getMode() == GameState.Mode.MULYIPLAYER) {
				this.screen.handler.a();
				// The last start is passed as "a;b", for example 3 and 4 give "3;4"; with no last
				// start, null is passed.
				this.screen.updateBoard(GameScreen.parseBoard(GameScreen.gameModel.getBoardString()), GameScreen.gameModel.getToHighlightWord(),
						GameScreen.gameModel.getLastStart() != null
						? String.valueOf(GameScreen.gameModel.getLastStart().a) + ";" + GameScreen.gameModel.getLastStart().b : startPoint);
				// the received scores are from the opponent's side, so swap them
				final int d = GameScreen.gameModel.getLeftScore();
				GameScreen.gameModel.setLeftScore(GameScreen.gameModel.getRightScore());
				GameScreen.gameModel.setRightScore(d);
				final Application app3 = Gdx.app;
				final String scoreLog = " received reversed " + GameScreen.gameModel.getLeftScore() + " == " + GameScreen.gameModel.getRightScore();
				this.screen.scoreBoardLeft.setScore(GameScreen.gameModel.getLeftScore());
				this.screen.scoreBoardRight.setScore(GameScreen.gameModel.getRightScore());
				String lastWord;
				// A null last word shows a placeholder, but screen.lastWord stays null, so the
				// meaning button is not added.
				if (GameScreen.gameModel.getLastWord() == null) {
					lastWord = "No word selected";
				}
				else {
					lastWord = GameScreen.gameModel.getLastWord();
				}
				this.screen.showLastWord(lastWord);
				this.screen.lastWord = GameScreen.gameModel.getLastWord();
				if (this.screen.lastWord != null) {
					this.screen.rootGroup.b(this.screen.meaningButton);
				}
				else {
					final Application app4 = Gdx.app;
				}
				// A finished game stops here, before the timer is unpaused or the turn is
				// refreshed.
				if (GameScreen.gameModel.isGameOver()) {
					final Application app4 = Gdx.app;
					this.screen.endGame();
					return;
				}
				this.screen.timer.setPaused(false);
				if (GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN) {
					final Application app4 = Gdx.app;
				}
				else {
					final Application app4 = Gdx.app;
				}
				this.screen.refreshTurn();
			}
			else {
				// Outside multiplayer, no highlight word or start point is restored.
				this.screen.updateBoard(GameScreen.parseBoard(GameScreen.gameModel.getBoardString()), null, null);
				this.screen.scoreBoardLeft.setScore(GameScreen.gameModel.getLeftScore());
				this.screen.scoreBoardRight.setScore(GameScreen.gameModel.getRightScore());
				if (GameScreen.gameModel.getTurn() == GameState.Turn.MYTURN) {
					this.screen.showLastWord(null);
					this.screen.timer.setPaused(false);
				}
				else {
					// On the opponent's turn, the timer is left as it was and applyHint runs with
					// no hint.
					this.screen.showOpponentTurn((String)null);
					this.screen.gameController.applyHint(null, this.screen);
				}
				this.screen.refreshTurn();
			}
			final Application app3 = Gdx.app;
			return;
		}
		this.screen.setupNewBoard();
	}
}
