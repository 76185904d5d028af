/*
 * Drives single-player levels end to end on the Robolectric host. Each test builds a saved-game
 * text from given rows, starts a level from it, and plays moves through the GameDriver. It then
 * checks score, turn, messages and letter counts against the static GameScreen.gameModel. The
 * saved text carries an engine state that was fed every placed letter, so the computer starts out
 * knowing the board. start must run first: it opens the menu and marks the tour and the rules of
 * levels 3, 4 and 10 as seen, so no intro blocks the first turn.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.Player;
import com.google.PlayerHost;
import com.welbetec.jen.wordwar.board.Digit;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.factory.GameScreenFactory;
import com.welbetec.jen.wordwar.game.GameOverDialog;
import com.welbetec.jen.wordwar.game2.GameSettings;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level: a move through keyboard and swipe, refusals, the clock, the computer and game over. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Set by start; each test calls start before touching it.
     */
    GameDriver driver;

    void start() {
        driver = new GameDriver().menu();
        GameProgress.disableTour();
        // Level 3 is played and 4 is reached by winning it; level 10 is played, so none of them
        // opens its rules.
        for (int level : new int[] {3, 4, 10}) {
            GameProgress.markRulesShown(level);
        }
    }

    GameState model() {
        // A static field, so it always shows the game that started last, including the next level
        // after a game over.
        return GameScreen.gameModel;
    }

    GameScreen playing() {
        // Fails the test unless the player's turn comes within a limit of 300; returns the running
        // screen.
        assertTrue(driver.waitUntil(driver::myTurn, 300));
        return driver.game().gameScreen;
    }

    /** The saved-game text of listeners/GameScreen for these rows ('-' empty), the engine having seen each letter placed. */
    static String saved(int level, int score, int bonus, WordWarGame.Difficulty difficulty, String... rows) throws Exception {
        // A fresh engine with an empty host and the same level and difficulty the game will use.
        Player engine = new GameScreenFactory().createPlayer(new PlayerHost() { }, level, difficulty);
        // Both loops stop at rows.length, so there must be as many rows as each row has
        // characters, e.g. 8 rows of 8 for level 10.
        for (int x = 0; x < rows.length; x++) {
            for (int y = 0; y < rows.length; y++) {
                if (rows[x].charAt(y) != '-') {
                    // Each letter is recorded as a one-letter move at its own cell, so the saved
                    // engine state matches the board.
                    engine.recordMove(EngineTest.move(x, y, rows[x].charAt(y), "" + rows[x].charAt(y)));
                }
            }
        }
        // The engine state is Java-serialized and then Base64-encoded into the engine line.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(engine.saveState());
        out.close();
        engine.shutdown();
        // board is the rows joined in order; turn is always MYTURN and over false, so the game
        // opens on the player's move.
        return "level=" + level + "\nturn=MYTURN\nscore=" + score + "\nbonus=" + bonus + "\nover=false\nboard="
                + String.join("", rows) + "\nengine=" + Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    int letters(GameScreen s) {
        int n = 0;
        for (Tile[] row : s.boardTiles) {
            for (Tile t : row) {
                // Counts every tile whose cell type is not EMPTY.
                n += ToolsTest.empty(t) ? 0 : 1;
            }
        }
        return n;
    }

    @Test
    public void wordsAreCheckedScoredAndAnsweredAndTheClockPassesTheTurn() throws Exception {
        start();
        // "ca" in rows 0, 2 and 4 gives six letters, with cell 2 of each of those rows empty;
        // score 10, computer 0.
        String board = saved(10, 10, 0, WordWarGame.Difficulty.MEDIUM, "ca------", "--------", "ca------", "--------",
                "ca------", "--------", "--------", "--------");
        driver.game().startSingleMedium(GameState.Mode.SINGLE, board, true, "00000", 10);
        GameScreen s = playing();
        assertEquals(6, letters(s));

        // Level 10: a wrong word is refused and costs its length.
        driver.play(2, 2, 'q', s.boardTiles[2][0], null);
        assertTrue(s.messageLabel.getText().toString().contains("'caq' is not a valid word."));
        assertEquals(7, model().getScore());
        assertEquals(GameState.Turn.MYTURN, model().getTurn());
        // the score panel's digit counts down from 0 to 7 through 9: 3 steps of 0.15 s
        assertEquals(0.45f, new Digit(false).roll(0, 7, true), 0.001f);

        // "cat" in row 0 scores its length: 7 + 3 = 10, and the turn passes to the computer.
        driver.play(0, 2, 't', s.boardTiles[0][0], null);
        assertEquals(10, model().getScore());
        assertTrue(s.wordValidator.getUsedWords().contains("cat"));
        assertEquals(GameState.Turn.OPPONENTTURN, model().getTurn());
        // Seven letters right after the move; the computer's reply makes eight.
        assertEquals(7, letters(s));
        assertTrue(driver.waitUntil(() -> model().getTurn() == GameState.Turn.MYTURN, 400));
        assertEquals(8, letters(s));
        assertTrue(model().getBonusScore() > 0);
        assertEquals("+" + model().getBonusScore(), s.opponentScoreLabel.getText().toString());
        assertTrue(s.messageLabel.getText().toString().startsWith("Opponent: " + s.lastWord));

        // A used word is refused.
        int row = ToolsTest.empty(s.boardTiles[2][2]) ? 2 : 4;
        driver.play(row, 2, 't', s.boardTiles[row][0], null);
        assertTrue(s.messageLabel.getText().toString().contains("'cat' has been played already"));
        // At level 10 a used word also costs its length: 10 - 3 = 7.
        assertEquals(7, model().getScore());

        // The clock (100 ticks of 1 s and a frame) runs out: the turn passes and the computer plays.
        int bonus = model().getBonusScore();
        driver.frames(2050);
        // The turn is still the player's right after the frames and passes within the next 100.
        assertEquals(GameState.Turn.MYTURN, model().getTurn());
        assertTrue(driver.waitUntil(() -> model().getTurn() == GameState.Turn.OPPONENTTURN, 100));
        assertTrue(s.messageLabel.getText().toString().contains("Time is up"));
        assertTrue(driver.waitUntil(() -> model().getTurn() == GameState.Turn.MYTURN, 400));
        // The computer's move after the timeout adds the ninth letter and raises its bonus.
        assertEquals(9, letters(s));
        assertTrue(model().getBonusScore() > bonus);
    }

    @Test
    public void fillingTheBoardEndsTheGameAndAWinUnlocksTheNextLevelOfItsStoreOnly() throws Exception {
        start();
        // A 6×6 board of 'z' with only the last cell empty; score 40 against the computer's 10.
        String board = saved(3, 40, 10, WordWarGame.Difficulty.EASY, "zzzzzz", "zzzzzz", "zzzzzz", "zzzzzz", "zzzzzz", "zzzzz-");
        driver.game().startSingleEasy(GameState.Mode.SINGLE, board, true, "00000", 3);
        GameScreen s = playing();

        // A lone consonant is refused; below level 10 it costs nothing.
        driver.play(5, 5, 'b', null, null);
        assertTrue(s.messageLabel.getText().toString().contains("'b' is not a valid word."));
        assertEquals(40, model().getScore());

        // A keyboard tap followed by a board tap places 'a' as a one-letter word: 40 + 1 = 41, and
        // the full board ends the game.
        driver.tap(s.keyboardTiles.stream().filter(t -> t.getLetter() == 'a').findFirst().get());
        driver.tap(s.boardTiles[5][5]);
        assertEquals(41, model().getScore());
        Actor dialog = driver.find(a -> a instanceof GameOverDialog);
        assertTrue(dialog != null && model().isOver());
        // The EASY level goes from 3 to 4; MEDIUM progress and the AppPreferences level stay at 1.
        assertEquals(4, GameSettings.getCurrentLevel());
        // a clear win, 41 to 10, earns five stars
        assertEquals(5, GameSettings.getStars(3));
        assertEquals(1, GameProgress.getMediumLevel());
        assertEquals(1, AppPreferences.getCurrentLevel());

        driver.frames(20);
        // The dialog's second child starts the next level, which gets a new screen with a 6×6
        // board.
        driver.tap(((GameOverDialog) dialog).getChildren().get(1));
        assertTrue(driver.waitUntil(() -> driver.game().gameScreen != null && driver.game().gameScreen != s, 50));
        assertEquals(4, model().getLevel());
        assertEquals(6, driver.game().gameScreen.boardTiles.length);
    }
}
