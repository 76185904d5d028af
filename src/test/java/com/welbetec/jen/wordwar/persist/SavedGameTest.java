/*
 * Checks that SavedGame keeps its data string and turn counter through toBytes and fromBytes, and
 * that fromBytes on bytes it cannot parse gives an empty data string and a zero counter.
 */
package com.welbetec.jen.wordwar.persist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {
    @Test
    public void turnDataSurvivesTheRoundTripAndBadBytesKeepTheDefaults() {
        SavedGame saved = new SavedGame();
        saved.data = "board;12;7";
        saved.turnCounter = 3;
        SavedGame back = SavedGame.fromBytes(saved.toBytes());
        assertEquals("board;12;7", back.data);
        assertEquals(3, back.turnCounter);

        // The test fails with an exception if fromBytes throws on input that is not JSON.
        SavedGame broken = SavedGame.fromBytes("not json".getBytes());
        assertEquals("", broken.data);
        assertEquals(0, broken.turnCounter);
    }
}
