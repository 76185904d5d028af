/*
 * Exercises the store opened from the main menu's cart button: cached prices and availability, and
 * coin packs that credit only a paid purchase and are then consumed. It also covers remove ads,
 * which needs a device account and is not consumed, and the invite reward. IabHelper holds static
 * purchase state, so resetBilling empties its consumed list before each test. buy marks the next
 * purchase as paid when asked and then taps the row, so an unpaid tap checks the refusal path.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.ProductCatalog;
import com.welbetec.jen.wordwar.billing.IabHelper;
import com.welbetec.jen.wordwar.game.MainMenuScreen;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.welbetec.jen.wordwar.model.AppPreferences;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store, its coin packs, remove ads and invite reward, and the one coin balance. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Product id of remove ads, also the key in the product availability preferences.
     */
    private static final String REMOVE_ADS = "com.welbetec.jen.wordwar.removeads";

    @Before
    public void resetBilling() {
        // A static list that would otherwise carry purchases from one test into the next.
        IabHelper.consumed.clear();
    }

    /** The main menu with the store opened from its cart button (row of icons at menuY). */
    private static GameDriver store(float menuY) {
        GameDriver driver = new GameDriver().menu();
        // The cart button sits at x 447, 32 below the icon row's y, which these tests give as 100
        // or 150.
        driver.tap(447, menuY + 32);
        assertNotNull(driver.find(a -> a instanceof ScreenSwitch));
        return driver;
    }

    private static Label exact(GameDriver driver, String text) {
        // Matches the whole text, unlike driver.label, so a balance such as "0" is found only as a
        // label of its own.
        return (Label) driver.find(a -> a instanceof Label && ((Label) a).getText().toString().equals(text));
    }

    private static void buy(GameDriver driver, String row, boolean paid) {
        if (paid) {
            IabHelper.setNextPurchasePaid();
        }
        driver.tap(driver.label(row));
        // Three frames let the purchase flow and its dialogs finish.
        driver.frames(3);
    }

    @Test
    public void storeShowsInventoryPricesSellsCoinsOnlyWhenPaidAndLevelScreenShowsThem() {
        GameDriver driver = store(100);
        // The price is cached in the store preferences under the pack's product id.
        assertEquals("$0.99", Gdx.app.getPreferences("com.acme.studio.ww1.store").getString(ProductCatalog.COINS_1X));
        assertTrue(Gdx.app.getPreferences("com.acme.studio.ww1.product_available").getBoolean(REMOVE_ADS));
        assertNotNull(driver.label("$0.99"));
        assertNotNull(exact(driver, "0"));

        // An unpaid purchase shows an error, credits nothing and consumes nothing.
        buy(driver, "100 Coins", false);
        assertTrue(driver.dialogText().contains("Error"));
        driver.dialog().dismiss();
        assertEquals(0, AppPreferences.getCoins());
        assertTrue(IabHelper.consumed.isEmpty());

        // A paid purchase credits 100 and consumes the pack once.
        buy(driver, "100 Coins", true);
        driver.frames(5);
        assertEquals(100, AppPreferences.getCoins());
        assertEquals(List.of(ProductCatalog.COINS_1X), IabHelper.consumed);
        assertNotNull(exact(driver, "100"));
        assertNull(driver.dialog());

        driver.back();
        assertNull(driver.find(a -> a instanceof ScreenSwitch));
        assertTrue(driver.screen() instanceof MainMenuScreen);
        driver.newGame(false);
        driver.dialog().findViewById(R.id.difficulty_easy).performClick();
        assertTrue(driver.waitUntil(() -> driver.screen() instanceof com.welbetec.jen.wordwar.game2.LevelSelectScreen, 50));
        driver.frames(5);
        // The EASY level screen shows the same balance the store credited.
        assertNotNull(exact(driver, "100"));
    }

    @Test
    public void removeAdsNeedsTheOwnersAccountThenHidesBannerAndOffer() {
        // With this game-over count the banner shows, as asserted next.
        GameDriver.setGameOverCount(3);
        GameDriver driver = store(150);
        assertTrue(AppPreferences.isBannerShown());

        // With no account on the device the purchase fails verification, and the offer and banner
        // stay.
        buy(driver, "Only $1.99", true);
        assertTrue(driver.dialogText().contains("Authenticity verification failed"));
        driver.dialog().dismiss();
        assertNotNull(driver.label("Only $1.99"));
        assertTrue(AppPreferences.isBannerShown());

        // Once a com.google account exists the same purchase goes through; remove ads is kept, so
        // nothing is consumed.
        shadowOf(AccountManager.get(driver.activity)).addAccount(new Account("player@example.com", "com.google"));
        buy(driver, "Only $1.99", true);
        assertNull(driver.label("Only "));
        assertNull(driver.label("Tired of ADS"));
        assertFalse(AppPreferences.isBannerShown());
        assertTrue(AppPreferences.shouldHideAds());
        assertTrue(IabHelper.consumed.isEmpty());
    }

    @Test
    public void inviteSentAddsACoinPerFriendCancelledAddsNone() {
        GameDriver driver = store(100);
        driver.tap(driver.label("1 COIN PER INVITE"));
        ((AlertDialog) driver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Send
        driver.frames(20);
        // Sending the invite credits three coins here; a cancelled one adds none.
        assertEquals(3, AppPreferences.getCoins());
        assertNotNull(exact(driver, "3"));

        driver.tap(driver.label("1 COIN PER INVITE"));
        ((AlertDialog) driver.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // Cancel
        driver.frames(20);
        assertEquals(3, AppPreferences.getCoins());
    }
}
