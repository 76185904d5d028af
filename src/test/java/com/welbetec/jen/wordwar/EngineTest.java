/*
 * Robolectric tests of the word engine through the Player interface. Each test builds players with
 * engine() and feeds them moves through recordMove. The tests check checkWord results, tips and
 * computer replies, dictionary queries against a used-words queue that grows while it is read, and
 * a save, serialize and restore round trip. Tips and replies arrive through callbacks, so tip()
 * and reply() block on a future.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.Board;
import com.google.Cell;
import com.google.Move;
import com.google.Player;
import com.google.PlayerHost;
import com.google.PlayerState;
import com.google.WordCheckResult;
import com.welbetec.jen.wordwar.core.MainActivity;
import com.welbetec.jen.wordwar.database.WordDatabase;
import com.welbetec.jen.wordwar.factory.GameScreenFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine as GameScreenFactory joins it: an ObserverPlayer on a GridFactory board over mydict.db. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * Runs before each test and puts a new WordDatabase over the Robolectric application into the
     * static gameStorage, which the tests also query directly.
     */
    @Before
    public void dictionary() {
        MainActivity.gameStorage = new WordDatabase(RuntimeEnvironment.getApplication());
    }

    static Player engine() {
        // The host is an anonymous PlayerHost with no bodies, so the player gets only the host's
        // default behaviour.
        return new GameScreenFactory().createPlayer(new PlayerHost() { }, 9, WordWarGame.Difficulty.MEDIUM);
    }

    static Move move(int x, int y, char c, String word) {
        // The move is marked valid and names the word it forms, and its path stays unset.
        Move m = new Move();
        m.setCell(new Cell(x, y));
        m.setLetter(c);
        m.setWord(word);
        m.setValid(true);
        return m;
    }

    static Move tip(Player e) throws Exception {
        CompletableFuture<Move> f = new CompletableFuture<>();
        // The handler completes the future, and get waits at most 20 seconds, then throws
        // TimeoutException if no tip has arrived.
        e.requestTip(true, f::complete);
        return f.get(20, TimeUnit.SECONDS);
    }

    static Move reply(Player e) throws Exception {
        CompletableFuture<Move> f = new CompletableFuture<>();
        // The reply uses the same blocking wait; the null argument passes no player move before
        // it.
        e.requestMove((Move) null, f::complete);
        return f.get(20, TimeUnit.SECONDS);
    }

    /** Rows 0 and 4 read "-atq": (0,0) and (4,0) are the only cells that make a 3-letter word. */
    static Player twoRows() {
        Player e = engine();
        for (int x : new int[] {0, 4}) {
            e.recordMove(move(x, 1, 'a', "a"));
            e.recordMove(move(x, 2, 't', "at"));
            e.recordMove(move(x, 3, 'q', "q"));
        }
        return e;
    }

    /**
     * A variant fills base with its root (abases gives abase). A recorded word is rejected in any
     * letter case, so CAT fails after cat. The one-letter word e stays valid even after it is
     * recorded, while b is invalid.
     */
    @Test
    public void wordCheckGivesValidInvalidUsedAndVariant() {
        Player e = engine();
        StringBuilder base = new StringBuilder();
        assertEquals(WordCheckResult.SUCCESS_VALID, e.checkWord("cat", base));
        assertEquals(WordCheckResult.ERROR_INVALID_WORD, e.checkWord("xqzt", base));
        assertEquals(WordCheckResult.ERROR_VARIANT_WORD, e.checkWord("abases", base));
        assertEquals("abase", base.toString());
        e.recordMove(move(0, 0, 'c', "cat"));
        assertEquals(WordCheckResult.ERROR_ALREADY_USED_WORD, e.checkWord("CAT", new StringBuilder()));
        assertEquals(WordCheckResult.SUCCESS_VALID, e.checkWord("e", new StringBuilder()));
        assertEquals(WordCheckResult.ERROR_INVALID_WORD, e.checkWord("b", new StringBuilder()));
        e.recordMove(move(1, 1, 'e', "e"));
        assertEquals(WordCheckResult.SUCCESS_VALID, e.checkWord("e", new StringBuilder()));
    }

    @Test
    public void computerPlaysOneLetterIntoALineWordAndNeverOffersAPlayedWord() throws Exception {
        // An empty board has no word: the tip is a lone vowel on an empty cell.
        Move vowel = tip(engine());
        assertTrue(vowel.isValid() && vowel.getWord().matches("[aeiou]") && vowel.getLetter() == vowel.getWord().charAt(0));

        Player e = twoRows();
        Move first = tip(e);
        // With only two cells that complete a 3-letter word, the first tip must be one of those
        // words.
        assertEquals(3, first.getWord().length());
        e.recordMove(first);
        Move second = tip(e);
        // Recording the first tip marks its word as used, so the next tip must offer another word.
        assertNotEquals(first.getWord(), second.getWord());
        assertTrue(e.getUsedWords().contains(first.getWord()));

        Character[][] before = e.saveState().getCells();
        Move r = reply(e);
        Character[][] after = e.saveState().getCells();
        // The reply's cell must have held the Board.EMPTY instance, compared by identity.
        assertSame(Board.EMPTY, before[r.getCell().getX()][r.getCell().getY()]);
        assertEquals(Character.valueOf(r.getLetter()), after[r.getCell().getX()][r.getCell().getY()]);
        int changed = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                changed += before[x][y].equals(after[x][y]) ? 0 : 1;
            }
        }
        // Across the 8 by 8 loop, the reply may change only its own cell.
        assertEquals(1, changed);
        assertTrue(r.getWord().length() > 1 && MainActivity.gameStorage.isWord(r.getWord()));
        assertNotEquals(first.getWord(), r.getWord());
        // The highlight path "x,y;c." names the word's letters in order on one straight line through the new cell.
        String[] cells = r.path.split("\\.");
        String word = "";
        boolean throughNew = false;
        for (int k = 0; k < cells.length; k++) {
            // The coordinates are the text before ';' and the letter is the last character, so
            // "0,1;a" gives x 0, y 1 and letter a.
            String[] xy = cells[k].substring(0, cells[k].indexOf(';')).split(",");
            int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
            char c = cells[k].charAt(cells[k].length() - 1);
            assertEquals(Character.valueOf(c), after[x][y]);
            word += c;
            throughNew |= x == r.getCell().getX() && y == r.getCell().getY();
            // From the third cell on, each step must equal the one before it, so the cells lie
            // evenly spaced on one line, as (0,1),(0,2),(0,3) with step (0,1) twice.
            if (k > 1) {
                String[] p = cells[k - 1].split(";")[0].split(","), pp = cells[k - 2].split(";")[0].split(",");
                assertEquals(Integer.parseInt(p[0]) - Integer.parseInt(pp[0]), x - Integer.parseInt(p[0]));
                assertEquals(Integer.parseInt(p[1]) - Integer.parseInt(pp[1]), y - Integer.parseInt(p[1]));
            }
        }
        assertEquals(r.getWord(), word);
        assertTrue(throughNew);
    }

    @Test
    public void wordQueriesMatchTheirArgumentsWhileTheUsedWordsQueueGrows() {
        // Each walk of the queue stands for another thread adding a played word meanwhile.
        Queue<String> used = new ConcurrentLinkedQueue<String>(Arrays.asList("cat", "bat")) {
            @Override
            public Iterator<String> iterator() {
                // Each walk appends a word first, so the first walk over [cat, bat] adds rat2.
                // ConcurrentLinkedQueue iterators are weakly consistent, so the growth throws no
                // ConcurrentModificationException.
                add("rat" + size());
                return super.iterator();
            }
        };
        ArrayList<String> words = MainActivity.gameStorage.findWords('a', 't', used, 9);
        // The results must leave out the words the queue held before the call.
        assertTrue(!words.isEmpty() && !words.contains("cat") && !words.contains("bat"));
        String match = MainActivity.gameStorage.findWordMatch("c", "t", used, 9).getWord();
        // The match must be a three-letter word running c to t either way, and it cannot be cat.
        assertTrue(match.matches("c.t|t.c") && !match.equals("cat"));
    }

    @Test
    public void snapshotRestoresTheBoardAndUsedWords() throws Exception {
        Player e = twoRows();
        e.recordMove(move(0, 0, 'b', "bat"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // The state goes through Java serialization, so PlayerState and everything it holds must
        // be Serializable.
        out.writeObject(e.saveState());
        out.close();
        PlayerState saved = (PlayerState) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        Player restored = engine();
        restored.restoreState(saved);
        Character[][] board = restored.saveState().getCells();
        assertArrayEquals(e.saveState().getCells(), board);
        // An untouched cell in the restored board must be the same Board.EMPTY object, not just an
        // equal one.
        assertSame(Board.EMPTY, board[7][7]);
        assertEquals(new ArrayList<>(e.getUsedWords()), new ArrayList<>(restored.getUsedWords()));
        // The used words survive the round trip, so bat is both rejected and never offered as a
        // tip.
        assertEquals(WordCheckResult.ERROR_ALREADY_USED_WORD, restored.checkWord("bat", new StringBuilder()));
        assertNotEquals("bat", tip(restored).getWord());
    }
}
