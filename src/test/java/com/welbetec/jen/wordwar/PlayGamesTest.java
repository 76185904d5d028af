/*
 * Robolectric tests of the Google Play Games features, driven through the menu with GameDriver.
 * The Players, TurnBasedMultiplayer, Achievements and Leaderboards classes keep state in static
 * fields that the tests write and read directly, and a @Before method empties those fields.
 * Two-player matches run on one device: TurnBasedMultiplayer.playAs changes which player the
 * device acts as, and the game receives the match on a new screen. A test can therefore take both
 * sides' turns, then check the shared match data, both scores, the leaderboard totals and the
 * achievements.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.Gdx;
import com.google.Board;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.welbetec.jen.wordwar.core.MainActivity;
import com.welbetec.jen.wordwar.game.GameOverDialog;
import com.welbetec.jen.wordwar.game.GameScreen2;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in, sign-out, matches, scores and achievements: Google Play Games through the menu and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    @Before
    public void resetPlayGames() {
        // Each test starts signed in as player_1, with no matches, unlocked, stepped or revealed
        // achievements, or leaderboard scores.
        Players.currentPlayerId = "player_1";
        TurnBasedMultiplayer.matches.clear();
        Achievements.unlocked.clear();
        Achievements.steps.clear();
        Achievements.revealed.clear();
        Leaderboards.scores.clear();
    }

    private static GameDriver menu() {
        GameDriver d = new GameDriver().menu();
        // Turning off the tour keeps it out of the way of the taps that follow.
        GameProgress.disableTour();
        // the notification permission that the start asks for
        shadowOf(d.activity).getNextStartedActivityForResult();
        return d;
    }

    private static String startedAction(GameDriver d) {
        // Pops the oldest activity started for result. A NullPointerException here means nothing
        // was started.
        return shadowOf(d.activity).getNextStartedActivityForResult().intent.getAction();
    }

    /** New game, two players, auto-match (the first tap signs in); player one's match opens. */
    private static GameScreen autoMatch(GameDriver d) {
        d.tap(400, 237);
        d.frames(10);
        d.tap(400, 337);
        d.frames(2);
        d.tap(400, 337);
        // Allows up to 300 frames, each with a short sleep, for the match screen to replace the
        // menu.
        assertTrue(d.waitUntil(() -> d.screen() instanceof GameScreen2, 300));
        // the match's rules show once on this device, with the price that a tip in a match takes
        assertTrue(d.waitUntil(() -> d.label("Close") != null, 300));
        assertNotNull(d.label("You need 50 coins to view tips in this level."));
        d.tap(d.label("Close"));
        assertTrue(d.waitUntil(d::myTurn, 300));
        assertEquals(GameState.Mode.MULYIPLAYER, GameScreen.gameModel.getMode());
        // A match game carries level -1 in gameModel, unlike a single-player level.
        assertEquals(-1, GameScreen.gameModel.getLevel());
        return (GameScreen) d.screen();
    }

    /** The device plays the other player, who receives the match on a new screen. */
    private static GameScreen switchTo(GameDriver d, String player) {
        GameScreen before = (GameScreen) d.screen();
        // The wait ends only when the screen object has changed and it is the new player's turn,
        // so the old screen is never returned.
        TurnBasedMultiplayer.playAs(player);
        assertTrue(d.waitUntil(() -> d.screen() != before && d.myTurn(), 300));
        return (GameScreen) d.screen();
    }

    private static TurnBasedMatch match() {
        // Auto-match creates match_1, and the new game from a finished match creates match_2.
        return TurnBasedMultiplayer.matches.get("match_1");
    }

    @Test
    public void signInAndOutChangeTheGoogleButtonAndTheButtonsOpenThePlayScreens() {
        GameDriver d = menu();
        // The button at 670,145 reports already signed out until a sign-in. The button at 250,145
        // signs in without starting an activity, then opens the leaderboards once signed in.
        d.tap(670, 145);
        assertNotNull(d.label("You have already signed out."));
        d.tap(d.label("Ok"));
        d.tap(250, 145);
        d.frames(2);
        assertNull(shadowOf(d.activity).getNextStartedActivityForResult());
        assertTrue(d.activity.isSignedIn());
        d.tap(250, 145);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", startedAction(d));
        d.tap(355, 145);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", startedAction(d));
        d.tap(670, 145);
        d.tap(d.label("Yes"));
        assertFalse(d.activity.isSignedIn());
        d.tap(670, 145);
        assertNotNull(d.label("You have already signed out."));
    }

    @Test
    public void aWonHardLevelUnlocksTheAchievementsAndSubmitsTheScore() {
        GameDriver d = menu();
        d.tap(250, 145);
        d.frames(2);
        // levels 1 to 4 won with five stars; level 5 is next
        AppPreferences.getInstance().saveCurrentLevel(5);
        for (int level = 1; level < 5; level++) {
            AppPreferences.getInstance().setStars(level, 5);
        }
        GameProgress.markRulesShown(5);
        d.tap(400, 437);
        d.dialog().findViewById(R.id.difficulty_hard).performClick();
        assertTrue(d.waitUntil(d::myTurn, 300));
        d.play(4, 4, 'a', null, null);
        // the engine finds no move left: the game is over and won 1 to 0
        d.game().gameScreen.onMove((com.google.Move) null);
        d.frames(5);
        // Winning level 5 on hard unlocks the level 1 and level 5 achievements but not level 6. It
        // also reveals and unlocks the hidden superstar, while the hidden king stays unrevealed.
        assertTrue(Achievements.unlocked.containsAll(Arrays.asList("achievement_level_1", "achievement_level_5",
                "achievement_hidden_superstar")));
        assertFalse(Achievements.unlocked.contains("achievement_level_6"));
        assertTrue(Achievements.revealed.contains("achievement_hidden_superstar"));
        assertFalse(Achievements.revealed.contains("achievement_hidden_king"));
        assertEquals(Long.valueOf(1), Leaderboards.scores.get("leaderboard_single_player_points"));
    }

    @Test
    public void autoMatchedPlayersTakeTurnsThenTheFinishIsRecorded() {
        GameDriver d = menu();
        autoMatch(d);
        d.play(4, 4, 'a', null, null);
        // Player two joins only after the first move is sent, so the test waits until the match
        // lists two participants.
        assertTrue(d.waitUntil(() -> match().getParticipantIds().size() == 2, 300));

        GameScreen two = switchTo(d, "player_2");
        assertEquals('a', two.boardTiles[4][4].getLetter().charValue());
        // gameModel is static and now shows player two's side. score is this player's points and
        // bonusScore the opponent's: after one letter each, both read 1 for player one.
        assertEquals(0, GameScreen.gameModel.getScore());
        assertEquals(1, GameScreen.gameModel.getBonusScore());
        assertEquals("Opponent: a. Your turn.", two.messageLabel.getText().toString());
        // A sent turn replaces the match's data array, so reference inequality shows the move went
        // out.
        byte[] data = match().getData();
        d.play(0, 0, 'i', null, null);
        assertTrue(d.waitUntil(() -> match().getData() != data, 300));

        GameScreen one = switchTo(d, "player_1");
        assertEquals('i', one.boardTiles[0][0].getLetter().charValue());
        assertEquals(1, GameScreen.gameModel.getScore());
        assertEquals(1, GameScreen.gameModel.getBonusScore());
        byte[] data2 = match().getData();
        d.play(1, 1, 'o', null, null);
        assertTrue(d.waitUntil(() -> match().getData() != data2, 300));

        // player two fills the board but for one cell and wins 3 to 2 with "be"; the tenth
        // multiplayer win is worth an increment
        two = switchTo(d, "player_2");
        // Written through Gdx.app's preferences and flushed before the winning move, so the stored
        // multiplayer win count is 9.
        Gdx.app.getPreferences("com.acme.studio.ww1.woncount").putInteger("multiplayer", 9).flush();
        // A 10x10 board of 'e' with 'b' at 9,8 and 9,9 empty. updateBoard installs it on player
        // two's screen, then 'e' goes at 9,9 with a swipe from the 'b' tile.
        Character[][] cells = new Character[10][10];
        for (Character[] row : cells) {
            Arrays.fill(row, 'e');
        }
        cells[9][8] = 'b';
        cells[9][9] = Board.EMPTY;
        two.updateBoard(cells, null, null);
        d.play(9, 9, 'e', two.boardTiles[9][8], null);
        assertTrue(d.waitUntil(() -> match().getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE, 300));
        // Prints both results as id:result in list order.
        assertEquals("p_1:1 p_2:0", match().results[0].participantId + ":" + match().results[0].result
                + " " + match().results[1].participantId + ":" + match().results[1].result);
        assertNotNull(d.find(a -> a instanceof GameOverDialog));
        assertEquals(Long.valueOf(3), Leaderboards.scores.get("leaderboard_multi_player_points"));
        assertTrue(Achievements.steps.containsKey("achievement_increment_multi_expert"));

        // player one receives the finished match: its score counts once, its game-over dialog lies
        // over the dimming panel, and its new-game button starts another match
        GameScreen last = two;
        TurnBasedMultiplayer.playAs("player_1");
        // Player one's side must take in the finished match: a new screen with its game-over
        // dialog, score 2 against 3, and the leaderboard total rising once from 3 to 5.
        assertTrue(d.waitUntil(() -> d.screen() != last && d.find(a -> a instanceof GameOverDialog) != null, 300));
        assertEquals(2, GameScreen.gameModel.getScore());
        assertEquals(3, GameScreen.gameModel.getBonusScore());
        assertTrue(d.waitUntil(() -> Long.valueOf(5).equals(Leaderboards.scores.get("leaderboard_multi_player_points")), 300));
        // Stage children draw in list order, so a higher index puts the dialog above
        // GameScreen.data.
        assertTrue(d.stage().getRoot().getChildren().indexOf(d.find(a -> a instanceof GameOverDialog), true)
                > d.stage().getRoot().getChildren().indexOf(GameScreen.data, true));
        d.frames(20);
        // The new-game button is the GameOverDialog child at x 281. The 20 frames before the tap
        // let the dialog settle, so its centre is where the tap lands.
        d.tap(d.find(a -> a.getParent() instanceof GameOverDialog && a.getX() == 281));
        assertTrue(d.waitUntil(() -> TurnBasedMultiplayer.matches.containsKey("match_2") && d.myTurn(), 300));
    }

    @Test
    public void failedStatusCodesShowTheirWarnings() {
        GameDriver d = menu();
        // Calling onActivityResult directly acts as Play Games returning a failed sign-in.
        d.activity.onActivityResult(MainActivity.RC_SIGN_IN, GamesActivityResultCodes.RESULT_SIGN_IN_FAILED, null);
        assertTrue(d.dialogText().contains("Sign-in failed. Please try again."));
        d.dialog().dismiss();
        autoMatch(d);
        // the opponent left the match: the move can't be sent
        Games.TurnBasedMultiplayer.leaveMatchDuringTurn(null, "match_1", null);
        d.play(4, 4, 'a', null, null);
        assertTrue(d.waitUntil(() -> d.dialogText().contains("This match is no longer active."), 300));
        assertTrue(d.dialogText().contains("Warning"));
    }
}
