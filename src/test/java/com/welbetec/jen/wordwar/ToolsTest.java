/*
 * Tests the in-game tools of a MEDIUM level 1 game. These are tips paid in coins, the first-play
 * tour, help and pause stopping the clock, the used-words list and word meaning from a local
 * dictionary HTTP server. The static helpers here are also used by other tests: menu and
 * startMedium set up a game, and game casts the current screen. empty tells an empty cell, while
 * playNextTo and playAThenAt make moves beside a cell. They read the static GameScreen.gameModel
 * and the driver's current screen, so they act on whichever game is running.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aonaware.services.DictService;
import com.google.ProductCatalog;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sun.net.httpserver.HttpServer;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.game.HelpDialog;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;
import com.welbetec.jen.wordwar.model.LetterInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tips, tour, help and pause, used words, word meaning (MEDIUM, level 1). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Clicks the open Android dialog's button with this text. */
    static void press(GameDriver d, String text) {
        // Fails with the dialog's text when no button matches; two frames let the click take
        // effect.
        assertTrue(text + " in " + d.dialogText(), d.press(text));
        d.frames(2);
    }

    /** The main menu of a new start; the tour and level 1's rules already seen unless tour. */
    static GameDriver menu(boolean tour) {
        GameDriver d = new GameDriver().menu();
        // With the tour wanted both flags are left alone, so the tour and level 1's rules appear.
        if (!tour) {
            GameProgress.disableTour();
            GameProgress.markRulesShown(1);
        }
        return d;
    }

    /** Quick play, Medium; waits for the player's turn unless the tour runs. */
    static GameDriver startMedium(boolean tour) {
        GameDriver d = menu(tour);
        // Quick play, then Medium in the chooser.
        d.tap(400, 437);
        press(d, "Medium");
        // While the tour runs the turn is not waited on; the wait is for all 26 keyboard tiles to
        // exist.
        assertTrue(d.waitUntil(() -> tour ? game(d).keyboardTiles.size() == 26 : d.myTurn(), 400));
        return d;
    }

    static GameScreen game(GameDriver d) {
        return (GameScreen) d.screen();
    }

    static boolean empty(Tile tile) {
        return tile.getData().getType() == LetterInfo.CellType.EMPTY;
    }

    /** Puts the letter in an empty tile next to x,y and swipes the two, the new letter last (or first); its cell. */
    static int[] playNextTo(GameDriver d, int x, int y, char letter, boolean last) {
        Tile[][] board = game(d).boardTiles;
        // k from 0 to 8 covers the 3×3 block around x,y: k 0 is (x-1, y-1), k 4 is x,y itself, k 8
        // is (x+1, y+1); the first empty cell inside the board wins.
        for (int k = 0; k < 9; k++) {
            int nx = x + k / 3 - 1, ny = y + k % 3 - 1;
            if (nx >= 0 && ny >= 0 && nx < board.length && ny < board.length && empty(board[nx][ny])) {
                // With last, the swipe runs from x,y to the new cell, so the new letter ends the
                // word; otherwise it starts the word.
                d.play(nx, ny, letter, last ? board[x][y] : null, last ? null : board[x][y]);
                return new int[] {nx, ny};
            }
        }
        throw new AssertionError("no empty tile next to " + x + "," + y);
    }

    /** Plays 'a' in the middle, then "at" after the computer's move; waits for the player's turn; the cell of 't'. */
    static int[] playAThenAt(GameDriver d) {
        // The middle of the 8×8 board; a one-letter word.
        d.play(3, 3, 'a', null, null);
        assertTrue(d.waitUntil(d::myTurn, 300));
        int[] t = playNextTo(d, 3, 3, 't', true);
        // 'a' scores 1 and "at" 2, so 3.
        assertEquals(3, GameScreen.gameModel.getScore());
        assertTrue(d.waitUntil(d::myTurn, 300));
        return t;
    }

    @Test
    public void aTipCostsTheLevelsPriceAndShowsAMoveThatIsAcceptedAndTooFewCoinsGetNoTip() {
        GameDriver d = startMedium(false);
        d.play(3, 3, 'a', null, null);
        assertTrue(d.waitUntil(d::myTurn, 300));
        int price = ProductCatalog.getTipPrice(GameState.Mode.SINGLE, 1);
        // One coin short: no tip is given and the coins stay.
        AppPreferences.setCoins(price - 1);
        d.tap(game(d).tipButton);
        assertTrue(d.waitUntil(() -> !game(d).tipRequested, 300));
        assertEquals(price - 1, AppPreferences.getCoins());
        assertFalse(game(d).tourHand.isVisible());
        // the popup's Buy Coins opens the store over the paused game; back closes it and play goes on
        assertNotNull(d.label("You need " + price + " coins"));
        d.tap(d.label("Buy Coins"));
        assertTrue(d.waitUntil(() -> d.find(a -> a instanceof ScreenSwitch) != null, 50));
        assertEquals(GameState.Phase.PAUSED, GameScreen.gameModel.getPhase());
        d.back();
        assertNull(d.find(a -> a instanceof ScreenSwitch));
        assertEquals(WordWarGame.ScreenId.GAME, WordWarGame.currentScreen);
        assertEquals(GameState.Phase.PLAYING, GameScreen.gameModel.getPhase());

        // Paying the price leaves the extra 5.
        AppPreferences.setCoins(price + 5);
        d.tap(game(d).tipButton);
        assertTrue(d.waitUntil(() -> game(d).tourHand.isVisible(), 300));
        assertEquals(5, AppPreferences.getCoins());
        List<Tile> path = game(d).tourTiles;
        // The new letter goes in the first empty tile of the hinted path; the swipe runs from its
        // first to its last tile, with null where that end is the new cell.
        Tile cell = path.stream().filter(ToolsTest::empty).findFirst().get();
        int at = path.indexOf(cell);
        int before = GameScreen.gameModel.getScore();
        d.play(cell.getTag().x, cell.getTag().y, game(d).tourLetter, at == 0 ? null : path.get(0),
                at == path.size() - 1 ? null : path.get(path.size() - 1));
        // The hinted word scores one point per tile on the path.
        assertEquals(before + path.size(), GameScreen.gameModel.getScore());
        assertFalse(game(d).tourHand.isVisible());
    }

    @Test
    public void theTourLabelShowsTheSwipeHintOverTheIntroPanel() {
        GameDriver d = startMedium(true);
        // Tapping the tour label asks for a hint, as the tip button does.
        d.tap(game(d).tourLabel);
        assertTrue(d.waitUntil(() -> game(d).tourHand.isVisible(), 300));
        d.frames(5);
        // an empty board's tip is one tile: the hint replaces the intro's text and stays
        assertEquals("No word found. Please select the tile pointed by hand.", game(d).tourLabel.getText().toString());
    }

    @Test
    public void theTourRunsOnTheFirstPlayOnly() {
        GameDriver d = startMedium(true);
        d.tap(game(d).startDemoButton);
        // The hand shows the move once the instructions panel has slid up.
        assertTrue(d.waitUntil(() -> game(d).tourHand.isVisible() && !game(d).tourGroup.hasActions(), 300));
        Tile cell = game(d).tourTiles.get(0);
        d.play(cell.getTag().x, cell.getTag().y, game(d).tourLetter, null, null);
        // The tour's move is a single tile, so it scores 1.
        assertEquals(1, GameScreen.gameModel.getScore());
        // The group's last child leads on to Close, which removes the tour.
        d.tap(game(d).tourGroup.getChildren().peek());
        d.tap(d.label("Close"));
        assertFalse(game(d).tourGroup.hasParent());

        // Progress persists across drivers, so the second start has no tour and shows help
        // instead.
        GameDriver again = startMedium(true);
        assertFalse(game(again).tourActive);
        assertTrue(again.waitUntil(() -> again.find(a -> a instanceof HelpDialog) != null, 100));
    }

    @Test
    public void helpAndThePausePopupStopTheClockUntilClosed() {
        GameDriver d = startMedium(false);
        // The timer's last child is the clock hand; its rotation falls while the clock runs.
        Actor hand = game(d).timer.getChildren().peek();
        // The help button; the pause button follows at x 733.
        d.tap(523, 1172);
        assertEquals(GameState.Phase.PAUSED, GameScreen.gameModel.getPhase());
        float rotation = hand.getRotation();
        d.frames(40);
        assertEquals(rotation, hand.getRotation(), 0);
        d.tap(d.label("Close"));
        assertEquals(GameState.Phase.PLAYING, GameScreen.gameModel.getPhase());
        d.frames(40);
        assertTrue(hand.getRotation() < rotation);

        d.tap(733, 1172);
        assertEquals(GameState.Phase.PAUSED, GameScreen.gameModel.getPhase());
        rotation = hand.getRotation();
        d.frames(40);
        assertEquals(rotation, hand.getRotation(), 0);
        d.tap(d.label("Resume"));
        assertEquals(GameState.Phase.PLAYING, GameScreen.gameModel.getPhase());
    }

    @Test
    public void usedWordsListTheWordsPlayedSoFar() {
        GameDriver d = startMedium(false);
        // The used-words button; it pauses the game while its dialog is open.
        d.tap(273, 1172);
        assertTrue(d.dialogText().contains("No words yet."));
        press(d, "OK");
        playAThenAt(d);
        String computer = GameScreen.gameModel.getLastWord();
        d.tap(273, 1172);
        assertEquals(GameState.Phase.PAUSED, GameScreen.gameModel.getPhase());
        String text = d.dialogText();
        // The computer's word is checked only if it has more than one letter, since one-letter
        // words such as "a" are not listed.
        assertTrue(text, text.contains("[at]") && (computer.length() == 1 || text.contains("[" + computer + "]")));
        assertFalse(text, text.contains("[a]"));
        press(d, "OK");
        assertEquals(GameState.Phase.PLAYING, GameScreen.gameModel.getPhase());
    }

    @Test
    public void theMeaningOfAPlayedWordComesFromTheWordServiceOrSaysItFailed() throws Exception {
        HttpServer server = DictService.start(0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/DictService/DictService.asmx/";
        System.setProperty("wordwar.dict.url", url);
        try (InputStream in = new URL(url + "DefineInDict?dictId=wn&word=at").openStream()) {
            String xml = new String(in.readAllBytes(), "UTF-8");
            // The expected text is the first 40 characters after the 16-character WordDefinition
            // tag, with whitespace runs collapsed to single spaces.
            String definition = xml.substring(xml.indexOf("<WordDefinition>") + 16).replaceAll("\\s+", " ").substring(0, 40);
            GameDriver d = startMedium(false);
            d.play(3, 3, 'a', null, null);
            assertTrue(d.waitUntil(d::myTurn, 300));
            playNextTo(d, 3, 3, 't', true);
            d.tap(game(d).meaningButton);
            assertEquals(GameState.Phase.PAUSED, GameScreen.gameModel.getPhase());
            assertTrue(d.waitUntil(() -> d.dialogText().contains(definition), 300));
            assertTrue(d.dialogText().startsWith("[at]"));
            press(d, "ok");
            assertEquals(GameState.Phase.PLAYING, GameScreen.gameModel.getPhase());

            // With the server stopped the next lookup must fail and say so.
            server.stop(0);
            assertTrue(d.waitUntil(d::myTurn, 300));
            d.tap(game(d).meaningButton);
            assertTrue(d.waitUntil(() -> d.dialogText().contains("Sorry, Unable to retrieve meaning for this word."), 300));
        } finally {
            // Stops the server even after a failure and clears the URL so later tests don't use
            // it.
            server.stop(0);
            System.clearProperty("wordwar.dict.url");
        }
    }
}
