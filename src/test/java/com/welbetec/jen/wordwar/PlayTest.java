package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.h;
import com.google.i;
import com.google.l;
import com.google.q;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.factory.GameScreenFactory;
import com.welbetec.jen.wordwar.game.GameOverDialog;
import com.welbetec.jen.wordwar.game.MainMenuScreen;
import com.welbetec.jen.wordwar.game2.GameSettings;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;
import com.welbetec.jen.wordwar.model.LetterInfo;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level: board sizes, a move through keyboard and swipe, refusals, the clock, the computer and game over. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    GameDriver d;

    void start() {
        d = new GameDriver();
        menu();
        GameProgress.disableTour();
        for (int level : new int[] {1, 3, 4, 10}) {
            GameProgress.markRulesShown(level);
        }
    }

    /** Waits for the main menu and its buttons' slide-in. */
    void menu() {
        assertTrue(d.waitUntil(() -> d.screen() instanceof MainMenuScreen, 200));
        d.frames(10);
    }

    GameState model() {
        return GameScreen.gameModel;
    }

    GameScreen playing() {
        assertTrue(d.waitUntil(() -> d.game().gameScreen != null && d.screen() == d.game().gameScreen
                && model().getPhase() == GameState.Phase.PLAYING, 300));
        return d.game().gameScreen;
    }

    /** The saved-game text of listeners/GameScreen for these rows ('-' empty), the engine having seen each letter placed. */
    static String saved(int level, int score, int bonus, WordWarGame.Difficulty difficulty, String... rows) throws Exception {
        l engine = new GameScreenFactory().a(new q() { }, level, difficulty);
        for (int x = 0; x < rows.length; x++) {
            for (int y = 0; y < rows.length; y++) {
                if (rows[x].charAt(y) != '-') {
                    i m = new i();
                    m.a(new h(x, y));
                    m.a(rows[x].charAt(y));
                    m.a("" + rows[x].charAt(y));
                    m.a(true);
                    engine.b(m);
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(engine.b());
        out.close();
        engine.c();
        return "level=" + level + "\nturn=MYTURN\nscore=" + score + "\nbonus=" + bonus + "\nover=false\nboard="
                + String.join("", rows) + "\nengine=" + Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** Touches the empty tile, the key, then swipes from (fx,fy) to the new letter. */
    void play(GameScreen s, int x, int y, char key, int fx, int fy) {
        d.tap(s.boardTiles[x][y]);
        d.tap(s.keyboardTiles.stream().filter(t -> t.getLetter() == key).findFirst().get());
        Vector2 a = GameDriver.centre(s.boardTiles[fx][fy]), b = GameDriver.centre(s.boardTiles[x][y]);
        d.drag(a.x, a.y, b.x, b.y);
    }

    int letters(GameScreen s) {
        int n = 0;
        for (Tile[] row : s.boardTiles) {
            for (Tile t : row) {
                n += t.getData().getType() == LetterInfo.CellType.EMPTY ? 0 : 1;
            }
        }
        return n;
    }

    @Test
    public void quickPlayStartsEachDifficultyWithItsBoardSize() {
        start();
        int[] buttons = {R.id.difficulty_easy, R.id.difficulty_medium, R.id.difficulty_hard};
        Class<?>[] screens = {com.welbetec.jen.wordwar.game2.GameScreen.class, GameScreen.class, com.welbetec.jen.wordwar.game.GameScreen2.class};
        for (int k = 0; k < 3; k++) {
            d.tap(400, 440);
            d.dialog().findViewById(buttons[k]).performClick();
            GameScreen s = playing();
            assertEquals(screens[k], s.getClass());
            int size = 6 + 2 * k;
            assertEquals(size, s.boardTiles.length);
            int tiles = 0;
            for (Actor a : s.boardGroup.getChildren()) {
                tiles += a instanceof Tile && ((Tile) a).getTag() != null ? 1 : 0;
            }
            assertEquals(size * size, tiles);
            assertEquals(26, s.keyboardTiles.size());
            d.back();
            assertTrue(d.waitUntil(() -> d.game().gameScreen == null && !(d.screen() instanceof GameScreen), 100));
            d.back();
            menu();
        }
    }

    @Test
    public void wordsAreCheckedScoredAndAnsweredAndTheClockPassesTheTurn() throws Exception {
        start();
        String board = saved(10, 10, 0, WordWarGame.Difficulty.MEDIUM, "ca------", "--------", "ca------", "--------",
                "ca------", "--------", "--------", "--------");
        d.game().startSingleMedium(GameState.Mode.SINGLE, board, true, "00000", 10);
        GameScreen s = playing();
        assertEquals(6, letters(s));

        // Level 10: a wrong word is refused and costs its length.
        play(s, 2, 2, 'q', 2, 0);
        assertTrue(s.messageLabel.getText().toString().contains("'caq' is not a valid word."));
        assertEquals(7, model().getScore());
        assertEquals(GameState.Turn.MYTURN, model().getTurn());

        play(s, 0, 2, 't', 0, 0);
        assertEquals(10, model().getScore());
        assertTrue(s.wordValidator.a().contains("cat"));
        assertEquals(GameState.Turn.OPPONENTTURN, model().getTurn());
        assertEquals(7, letters(s));
        assertTrue(d.waitUntil(() -> model().getTurn() == GameState.Turn.MYTURN, 400));
        assertEquals(8, letters(s));
        assertTrue(model().getBonusScore() > 0);
        assertEquals("+" + model().getBonusScore(), s.opponentScoreLabel.getText().toString());
        assertTrue(s.messageLabel.getText().toString().startsWith("Opponent: " + s.lastWord));

        // A used word is refused.
        int row = s.boardTiles[2][2].getData().getType() == LetterInfo.CellType.EMPTY ? 2 : 4;
        play(s, row, 2, 't', row, 0);
        assertTrue(s.messageLabel.getText().toString().contains("'cat' has been played already"));
        assertEquals(7, model().getScore());

        // The clock (100 ticks of 1 s and a frame) runs out: the turn passes and the computer plays.
        int bonus = model().getBonusScore();
        d.frames(2050);
        assertEquals(GameState.Turn.MYTURN, model().getTurn());
        assertTrue(d.waitUntil(() -> model().getTurn() == GameState.Turn.OPPONENTTURN, 100));
        assertTrue(s.messageLabel.getText().toString().contains("Time is up"));
        assertTrue(d.waitUntil(() -> model().getTurn() == GameState.Turn.MYTURN, 400));
        assertEquals(9, letters(s));
        assertTrue(model().getBonusScore() > bonus);
    }

    @Test
    public void fillingTheBoardEndsTheGameAndAWinUnlocksTheNextLevelOfItsStoreOnly() throws Exception {
        start();
        String board = saved(3, 20, 10, WordWarGame.Difficulty.EASY, "zzzzzz", "zzzzzz", "zzzzzz", "zzzzzz", "zzzzzz", "zzzzz-");
        d.game().startSingleEasy(GameState.Mode.SINGLE, board, true, "00000", 3);
        GameScreen s = playing();

        // A lone consonant is refused; below level 10 it costs nothing.
        d.tap(s.boardTiles[5][5]);
        d.tap(s.keyboardTiles.stream().filter(t -> t.getLetter() == 'b').findFirst().get());
        d.tap(s.boardTiles[5][5]);
        assertTrue(s.messageLabel.getText().toString().contains("'b' is not a valid word."));
        assertEquals(20, model().getScore());

        d.tap(s.keyboardTiles.stream().filter(t -> t.getLetter() == 'a').findFirst().get());
        d.tap(s.boardTiles[5][5]);
        assertEquals(21, model().getScore());
        Actor dialog = d.find(a -> a instanceof GameOverDialog);
        assertTrue(dialog != null && model().isOver());
        assertEquals(4, GameSettings.getCurrentLevel());
        assertEquals(3, GameSettings.getStars(3));
        assertEquals(1, GameProgress.getMediumLevel());
        assertEquals(1, AppPreferences.getCurrentLevel());

        d.frames(20);
        d.tap(((GameOverDialog) dialog).getChildren().get(1));
        assertTrue(d.waitUntil(() -> d.game().gameScreen != null && d.game().gameScreen != s, 50));
        assertEquals(4, model().getMoves());
        assertEquals(6, d.game().gameScreen.boardTiles.length);
    }
}
