/*
 * Walks the app shell from launch: splash to main menu, and the quick-play chooser for each
 * difficulty with its own game and level screens. It also covers the MEDIUM level screen's coin
 * unlock with a store round trip, and the sound toggle. Taps are screen coordinates, so the tests
 * depend on the layout of the menu and the level grid. choose is the common step: it clicks a
 * chooser button by Android view id, waits for the expected screen class and checks the dialog has
 * closed.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welbetec.jen.wordwar.board.Tile;
import com.welbetec.jen.wordwar.game.GameScreen2;
import com.welbetec.jen.wordwar.game.MainMenuScreen;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.game.SplashScreen;
import com.welbetec.jen.wordwar.game2.GameSettings;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.listeners.GameScreen;
import com.welbetec.jen.wordwar.listeners.LevelSelectScreen;
import com.welbetec.jen.wordwar.model.AppPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Start, menu, chooser, the MEDIUM level screen and the sound toggle. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /** Picks a difficulty in the chooser (core.DifficultyDialog) and waits for the next screen. */
    private static void choose(GameDriver driver, int buttonId, Class<?> screen) {
        assertNotNull("difficulty chooser", driver.dialog());
        driver.dialog().findViewById(buttonId).performClick();
        assertTrue(driver.waitUntil(() -> screen.isInstance(driver.screen()), 100));
        // The chooser must be gone once the next screen shows.
        assertNull(driver.dialog());
    }

    @Test
    public void startShowsTheSplashThenTheMainMenu() {
        GameDriver driver = new GameDriver();
        assertTrue(driver.screen() instanceof SplashScreen);
        assertEquals(WordWarGame.ScreenId.SPLASH, WordWarGame.currentScreen);
        // The splash's stage acts and draws each frame: its background fades in.
        Actor background = driver.stage().getRoot().getChild(0);
        driver.frames(5);
        assertTrue(background.getColor().a > 0.2f);
        assertTrue(driver.waitUntil(() -> driver.screen() instanceof MainMenuScreen, 200));
        assertEquals(WordWarGame.ScreenId.MAIN_MENU, WordWarGame.currentScreen);
    }

    @Test
    public void quickPlayStartsEachDifficultyAtItsSavedLevelWithItsBoardSize() {
        GameDriver driver = new GameDriver().menu();
        GameProgress.disableTour();
        // EASY reads its level from GameSettings (4) and HARD from AppPreferences (7); MEDIUM is
        // left at 1, hence levels {4, 1, 7}.
        GameSettings.getInstance().setCurrentLevel(4);
        AppPreferences.getInstance().saveCurrentLevel(7);
        int[] buttons = {R.id.difficulty_easy, R.id.difficulty_medium, R.id.difficulty_hard};
        // The cast below requires each of these screen classes to be a listeners GameScreen.
        Class<?>[] screens = {com.welbetec.jen.wordwar.game2.GameScreen.class, GameScreen.class, GameScreen2.class};
        Class<?>[] levelScreens = {com.welbetec.jen.wordwar.game2.LevelSelectScreen.class, LevelSelectScreen.class,
                com.welbetec.jen.wordwar.game.LevelSelectScreen.class};
        int[] levels = {4, 1, 7};
        for (int k = 0; k < 3; k++) {
            // Each level's rules are marked seen before it starts so the turn can begin.
            GameProgress.markRulesShown(levels[k]);
            driver.tap(300, 437); // Quick play
            choose(driver, buttons[k], screens[k]);
            assertEquals(WordWarGame.ScreenId.GAME, WordWarGame.currentScreen);
            assertTrue(driver.waitUntil(driver::myTurn, 300));
            GameScreen s = (GameScreen) driver.screen();
            assertEquals(screens[k], s.getClass());
            // Board sides grow by 2 per difficulty: 6, 8 and 10.
            int size = 6 + 2 * k;
            assertEquals(size, s.boardSize);
            assertEquals(size, s.boardTiles.length);
            int tiles = 0;
            for (Actor a : s.boardGroup.getChildren()) {
                // Only tagged Tile children count, so other actors in the group are left out; the
                // count must be size × size.
                tiles += a instanceof Tile && ((Tile) a).getTag() != null ? 1 : 0;
            }
            assertEquals(size * size, tiles);
            assertEquals(26, s.keyboardTiles.size());
            assertEquals(levels[k], s.getGameModel().getLevel());

            driver.back(); // leaves the game for its level screen, then back to the menu
            Class<?> levelScreen = levelScreens[k];
            // The game screen is cleared before the level screen shows.
            assertTrue(driver.waitUntil(() -> driver.game().gameScreen == null && levelScreen.isInstance(driver.screen()), 100));
            // A second back reaches the menu; menu() then waits for it before the next difficulty.
            driver.back();
            driver.menu();
        }
    }

    @Test
    public void newGameMediumUnlocksLevelsWithCoinsAndStartsThem() {
        GameDriver driver = new GameDriver().menu();
        // 399 coins is one short of level 3's 400.
        GameProgress.setCoins(399);
        driver.newGame(false);
        choose(driver, R.id.difficulty_medium, LevelSelectScreen.class);
        assertEquals(WordWarGame.ScreenId.LEVEL, WordWarGame.currentScreen);

        driver.tap(105, 315); // level 9 has no coin offer
        assertNotNull(driver.label("win previous level"));
        driver.back(); // closes the popup only
        assertNull(driver.label("win previous level"));
        // Level 3 is locked; it costs sumScores(1, 3) = 400 coins, one more than the balance.
        driver.tap(505, 715);
        assertNotNull(driver.label("redeem 400 coins"));
        // Buy Coins opens the store as a ScreenSwitch overlay on the level screen.
        driver.tap(driver.label("Buy Coins"));
        assertTrue(driver.find(a -> a instanceof ScreenSwitch) != null);
        // Coins change while the store is open; closing it must refresh the shown balance.
        GameProgress.setCoins(450);
        driver.back(); // leaves the store, whose callback shows the new balance
        assertTrue(driver.find(a -> a instanceof ScreenSwitch) == null);
        assertNotNull(driver.label("450"));
        assertTrue(driver.screen() instanceof LevelSelectScreen);

        driver.tap(505, 715);
        driver.tap(driver.label("Redeem Coins"));
        // 450 - 400 leaves 50, and MEDIUM progress moves to level 3.
        assertEquals(50, GameProgress.getCoins());
        assertEquals(3, GameProgress.getMediumLevel());
        assertNotNull(driver.label("50"));
        assertNotNull(driver.label("3")); // the cell is rebuilt unlocked

        // Going to the menu and back checks that the unlock outlasts the screen.
        driver.tap(63, 1165); // the back icon
        driver.menu();
        driver.newGame(false);
        choose(driver, R.id.difficulty_medium, LevelSelectScreen.class);
        driver.tap(505, 715); // now unlocked: starts level 3
        assertTrue(driver.waitUntil(() -> driver.screen() instanceof GameScreen, 50));
        assertEquals(WordWarGame.Difficulty.MEDIUM, ((GameScreen) driver.screen()).difficulty);
        assertEquals(3, ((GameScreen) driver.screen()).getGameModel().getLevel());
    }

    @Test
    public void soundButtonFlipsTheKeptSettingAndSilencesSounds() {
        GameDriver driver = new GameDriver().menu();
        // Starts with sound on whatever the stored setting was.
        if (!AppPreferences.getInstance().isSoundOn()) {
            AppPreferences.getInstance().toggleSound();
        }
        // Reflection reaches the libGDX audio's SoundPool and its Robolectric shadow's list of
        // played sounds, used as a sound counter.
        SoundPool pool = ReflectionHelpers.getField(Gdx.audio, "soundPool");
        List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
        played.clear();
        driver.tap(145, 145); // the sound button: its click still sounds, then sound goes off
        assertEquals(1, played.size());
        assertFalse(AppPreferences.getInstance().isSoundOn());
        // The default here is true, so false proves the setting was written.
        assertFalse(Gdx.app.getPreferences("com.acme.studio.ww1").getBoolean("soundOn", true));

        driver.tap(300, 437); // Quick play clicks, silently
        assertEquals(1, played.size());
        assertNotNull(driver.dialog());
        // Closes the chooser opened by Quick play; two frames let the menu take taps again.
        driver.dialog().cancel();
        driver.frames(2);
        driver.tap(145, 145); // on again, kept
        // Default false, so true proves the setting was written back on.
        assertTrue(Gdx.app.getPreferences("com.acme.studio.ww1").getBoolean("soundOn", false));
        driver.tap(300, 437);
        // The second count shows sounds play again.
        assertEquals(2, played.size());
    }
}
