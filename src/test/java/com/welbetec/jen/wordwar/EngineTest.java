package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.a_2;
import com.google.h;
import com.google.i;
import com.google.l;
import com.google.q;
import com.google.s;
import com.google.u;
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
    @Before
    public void dictionary() {
        MainActivity.gameStorage = new WordDatabase(RuntimeEnvironment.getApplication());
    }

    static l engine() {
        return new GameScreenFactory().a(new q() { }, 9, WordWarGame.Difficulty.MEDIUM);
    }

    static i move(int x, int y, char c, String word) {
        i m = new i();
        m.a(new h(x, y));
        m.a(c);
        m.a(word);
        m.a(true);
        return m;
    }

    static i tip(l e) throws Exception {
        CompletableFuture<i> f = new CompletableFuture<>();
        e.a(true, f::complete);
        return f.get(20, TimeUnit.SECONDS);
    }

    static i reply(l e) throws Exception {
        CompletableFuture<i> f = new CompletableFuture<>();
        e.a((i) null, f::complete);
        return f.get(20, TimeUnit.SECONDS);
    }

    /** Rows 0 and 4 read "-atq": (0,0) and (4,0) are the only cells that make a 3-letter word. */
    static l twoRows() {
        l e = engine();
        for (int x : new int[] {0, 4}) {
            e.b(move(x, 1, 'a', "a"));
            e.b(move(x, 2, 't', "at"));
            e.b(move(x, 3, 'q', "q"));
        }
        return e;
    }

    @Test
    public void wordCheckGivesValidInvalidUsedAndVariant() {
        l e = engine();
        StringBuilder base = new StringBuilder();
        assertEquals(u.SUCCESS_VALID, e.a("cat", base));
        assertEquals(u.ERROR_INVALID_WORD, e.a("xqzt", base));
        assertEquals(u.ERROR_VARIANT_WORD, e.a("abases", base));
        assertEquals("abase", base.toString());
        e.b(move(0, 0, 'c', "cat"));
        assertEquals(u.ERROR_ALREADY_USED_WORD, e.a("CAT", new StringBuilder()));
        assertEquals(u.SUCCESS_VALID, e.a("e", new StringBuilder()));
        assertEquals(u.ERROR_INVALID_WORD, e.a("b", new StringBuilder()));
        e.b(move(1, 1, 'e', "e"));
        assertEquals(u.SUCCESS_VALID, e.a("e", new StringBuilder()));
    }

    @Test
    public void computerPlaysOneLetterIntoALineWordAndNeverOffersAPlayedWord() throws Exception {
        // An empty board has no word: the tip is a lone vowel on an empty cell.
        i vowel = tip(engine());
        assertTrue(vowel.c() && vowel.e().matches("[aeiou]") && vowel.b() == vowel.e().charAt(0));

        l e = twoRows();
        i first = tip(e);
        assertEquals(3, first.e().length());
        e.b(first);
        i second = tip(e);
        assertNotEquals(first.e(), second.e());
        assertTrue(e.a().contains(first.e()));

        Character[][] before = e.b().g();
        i r = reply(e);
        Character[][] after = e.b().g();
        assertSame(a_2.a, before[r.d().a()][r.d().b()]);
        assertEquals(Character.valueOf(r.b()), after[r.d().a()][r.d().b()]);
        int changed = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                changed += before[x][y].equals(after[x][y]) ? 0 : 1;
            }
        }
        assertEquals(1, changed);
        assertTrue(r.e().length() > 1 && MainActivity.gameStorage.isWord(r.e()));
        assertNotEquals(first.e(), r.e());
        // The highlight path "x,y;c." names the word's letters in order on one straight line through the new cell.
        String[] cells = r.h.split("\\.");
        String word = "";
        boolean throughNew = false;
        for (int k = 0; k < cells.length; k++) {
            String[] xy = cells[k].substring(0, cells[k].indexOf(';')).split(",");
            int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
            char c = cells[k].charAt(cells[k].length() - 1);
            assertEquals(Character.valueOf(c), after[x][y]);
            word += c;
            throughNew |= x == r.d().a() && y == r.d().b();
            if (k > 1) {
                String[] p = cells[k - 1].split(";")[0].split(","), pp = cells[k - 2].split(";")[0].split(",");
                assertEquals(Integer.parseInt(p[0]) - Integer.parseInt(pp[0]), x - Integer.parseInt(p[0]));
                assertEquals(Integer.parseInt(p[1]) - Integer.parseInt(pp[1]), y - Integer.parseInt(p[1]));
            }
        }
        assertEquals(r.e(), word);
        assertTrue(throughNew);
    }

    @Test
    public void wordQueriesMatchTheirArgumentsWhileTheUsedWordsQueueGrows() {
        // Each walk of the queue stands for another thread adding a played word meanwhile.
        Queue<String> used = new ConcurrentLinkedQueue<String>(Arrays.asList("cat", "bat")) {
            @Override
            public Iterator<String> iterator() {
                add("rat" + size());
                return super.iterator();
            }
        };
        ArrayList<String> words = MainActivity.gameStorage.findWords('a', 't', used, 9);
        assertTrue(!words.isEmpty() && !words.contains("cat") && !words.contains("bat"));
        String match = MainActivity.gameStorage.findWordMatch("c", "t", used, 9).e();
        assertTrue(match.matches("c.t|t.c") && !match.equals("cat"));
    }

    @Test
    public void snapshotRestoresTheBoardAndUsedWords() throws Exception {
        l e = twoRows();
        e.b(move(0, 0, 'b', "bat"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(e.b());
        out.close();
        s saved = (s) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        l restored = engine();
        restored.a(saved);
        Character[][] board = restored.b().g();
        assertArrayEquals(e.b().g(), board);
        assertSame(a_2.a, board[7][7]);
        assertEquals(new ArrayList<>(e.a()), new ArrayList<>(restored.a()));
        assertEquals(u.ERROR_ALREADY_USED_WORD, restored.a("bat", new StringBuilder()));
        assertNotEquals("bat", tip(restored).e());
    }
}
