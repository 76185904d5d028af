package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welbetec.jen.wordwar.game.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheSplashThenTheMainMenu() {
        GameDriver driver = new GameDriver();
        assertEquals(WordWarGame.ScreenId.SPLASH, WordWarGame.currentScreen);
        assertTrue(driver.waitUntil(() -> driver.screen() instanceof MainMenuScreen, 200));
        assertEquals(WordWarGame.ScreenId.MAIN_MENU, WordWarGame.currentScreen);
        System.out.println(driver.dump());
    }
}
