/*
 * Checks that a MEDIUM game left with back survives a new driver and comes back through Saved
 * game. Board, both scores, level and used words must all match, and the used-words list must
 * still refuse a replay. It also checks that Saved game with nothing stored starts an empty board
 * at the saved MEDIUM level. board turns the tiles into one string so boards from two runs compare
 * directly, and chooseMedium walks the menu path.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.listeners.LevelSelectScreen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving a MEDIUM level keeps the game; Saved game brings it back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SavedGameFlowTest {

    static String board(GameDriver d) {
        String cells = "";
        for (Tile[] row : ToolsTest.game(d).boardTiles) {
            for (Tile tile : row) {
                // Appends each tile's letter row by row; empty cells come out as '-', as the
                // 64-dash match for an 8×8 board shows.
                cells += tile.getLetter();
            }
        }
        return cells;
    }

    /** New game, Single, then Saved game (saved) or New game (not saved), then Medium. */
    static void chooseMedium(GameDriver d, boolean saved) {
        d.newGame(saved);
        ToolsTest.press(d, "Medium");
    }

    @Test
    public void aLeftMediumGameComesBackThroughSavedGameAndGoesOn() {
        GameDriver d = ToolsTest.menu(false);
        // Unlocks MEDIUM levels up to 2; the tapped grid cell turns out to be level 1, as asserted
        // after the restore.
        GameProgress.getInstance().saveMediumLevel(2);
        chooseMedium(d, false);
        assertTrue(d.waitUntil(() -> d.screen() instanceof LevelSelectScreen, 100));
        d.frames(20);
        d.tap(105, 715);
        assertTrue(d.waitUntil(d::myTurn, 400));
        int[] t = ToolsTest.playAThenAt(d);
        String cells = board(d);
        int score = GameScreen.gameModel.getScore(), computer = GameScreen.gameModel.getBonusScore();
        // A copy in order, taken before leaving, so it can be compared with the restored list.
        ArrayList<String> used = new ArrayList<String>(ToolsTest.game(d).opponentController.getUsedWords());
        // Leaving with back, to the level screen, is what keeps the game.
        d.back();
        assertTrue(d.screen() instanceof LevelSelectScreen);

        // A new driver and menu stand for the app's restart.
        GameDriver again = ToolsTest.menu(false);
        chooseMedium(again, true);
        assertTrue(again.waitUntil(again::myTurn, 400));
        assertEquals(cells, board(again));
        assertEquals(score, GameScreen.gameModel.getScore());
        assertEquals(computer, GameScreen.gameModel.getBonusScore());
        assertEquals(1, GameScreen.gameModel.getLevel());
        assertEquals(used, new ArrayList<String>(ToolsTest.game(again).opponentController.getUsedWords()));
        // Spelling "at" again next to the restored 't' must be refused without cost, which proves
        // the used words came back.
        ToolsTest.playNextTo(again, t[0], t[1], 'a', false);
        assertEquals("'at' has been played already and cannot be re-used.", ToolsTest.game(again).messageLabel.getText().toString());
        assertEquals(score, GameScreen.gameModel.getScore());
    }

    @Test
    public void savedGameWithNothingSavedStartsANewBoardAtTheLevel() {
        GameDriver d = ToolsTest.menu(false);
        // Level 3's rules are marked seen so its start is not held up; nothing is saved, so Saved
        // game falls back to a new board.
        GameProgress.getInstance().saveMediumLevel(3);
        GameProgress.markRulesShown(3);
        chooseMedium(d, true);
        assertTrue(d.waitUntil(d::myTurn, 400));
        assertEquals(3, GameScreen.gameModel.getLevel());
        assertEquals(0, GameScreen.gameModel.getScore() + GameScreen.gameModel.getBonusScore());
        assertTrue(board(d).matches("-{64}"));
    }
}
