/*
 * Robolectric tests of the features around play: sharing, rating, ads, the daily reminder and the
 * back key. Each test builds a fresh GameDriver, which starts MainActivity and steps libGDX frames
 * by hand. Counters the start reads, such as the number of finished games, are written to
 * SharedPreferences before the driver is built, since that count decides whether the menu banner
 * and the game-over interstitial appear. Taps use stage world coordinates. The tests then check
 * what the shadow activity recorded: started intents, Android dialogs, toasts, stage labels,
 * posted notifications and the alarm the start schedules.
 */
package com.welbetec.jen.wordwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.welbetec.jen.wordwar.core.AlarmReceiver;
import com.welbetec.jen.wordwar.game.ScreenSwitch;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Share and rate, ads, the daily reminder, the back key. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /**
     * Searches an Android view tree depth first for a Banner3D. The loop condition also checks for
     * a ViewGroup, so a leaf view ends after one instanceof test and never gets the cast.
     */
    private static boolean hasBanner(View view) {
        if (view instanceof Banner3D) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasBanner(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Quick play on MEDIUM, then the computer reports no move left: the game is over. */
    private static void playAndFinish(GameDriver driver, float menuY) {
        // Taps 237 world units above menuY. Callers pass 225 when the banner shows and 200 when it
        // does not. The tap must open the Android difficulty dialog, or dialog() returns null and
        // the next line fails.
        driver.tap(400, menuY + 237);
        driver.dialog().findViewById(R.id.difficulty_medium).performClick();
        // Polls for up to 100 frames, with short real sleeps, until the game screen exists after
        // the difficulty choice. The assert stops the test here rather than at a null dereference
        // below.
        assertTrue(driver.waitUntil(() -> driver.game().gameScreen != null, 100));
        driver.frames(10);
        // The cast fixes the argument type of the null move. The 20 frames after it let the
        // game-over handling and its dialogs run.
        driver.game().gameScreen.onMove((com.google.Move) null);
        driver.frames(20);
    }

    @Test
    public void bannerAfterThreeGamesAndInterstitialAtGameOver() {
        // Stored before the driver exists, so the menu starts with three finished games behind it
        // and shows the banner.
        GameDriver.setGameOverCount(3);
        GameDriver driver = new GameDriver().menu();
        assertTrue(hasBanner(driver.activity.getWindow().getDecorView()));
        playAndFinish(driver, 225);
        // The interstitial is an Android dialog whose collected text contains "Ad". dialogText
        // joins every visible TextView in it.
        assertTrue(driver.dialogText().contains("Ad"));
    }

    @Test
    public void shareGameStartsChooserAndGameOverSharesScoreOnFacebook() {
        GameDriver driver = new GameDriver().menu();
        // No count is stored here, so the start sees no finished games and shows no banner.
        // Robolectric gives each test a fresh application, so preferences written by other tests
        // do not carry over.
        assertFalse(hasBanner(driver.activity.getWindow().getDecorView()));
        driver.tap(565, 145);
        // getNextStartedActivity pops the oldest recorded intent, which here is the one the tap at
        // 565,145 started.
        Intent chooser = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must carry the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.welbetec.jen.wordwar"));

        playAndFinish(driver, 200);
        assertNull(driver.dialog()); // no interstitial during the first games
        // After the game ends, the tap at 575,282 opens an AlertDialog that mentions Word War. Its
        // positive button shares the score.
        driver.tap(575, 282);
        assertTrue(driver.dialogText().contains("Word War"));
        ((AlertDialog) driver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.frame();
        // One more frame runs the main looper, so the toast posted after sharing is recorded.
        assertEquals("Shared Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesPopupThenOptionsThenOffersRatingWhoseYesOpensStoreOnce() {
        // Two earlier game-overs are stored before the start; the rating offer checked at the end
        // appears with this count.
        GameDriver.setGameOverCount(2);
        GameDriver driver = new GameDriver().menu();
        driver.tap(447, 132); // the store
        // ScreenSwitch is the actor the store tap adds. Back must remove it without leaving the
        // menu.
        assertNotNull(driver.find(a -> a instanceof ScreenSwitch));
        driver.back();
        assertNull(driver.find(a -> a instanceof ScreenSwitch));
        driver.tap(400, 345); // New game: single player options
        driver.frames(10);
        driver.tap(670, 145); // sign out: "already signed out" popup
        assertNotNull(driver.label("already signed out"));
        driver.back();
        assertNull(driver.label("already signed out"));
        // The options' back button has no text, so it is found by its stage position, 700,100.
        assertNotNull(driver.find(a -> a.getX() == 700 && a.getY() == 100)); // options' back button
        driver.back();
        driver.frames(10);
        assertNull(driver.find(a -> a.getX() == 700 && a.getY() == 100));
        // The previous back only left the options. The rating offer needs one more back on the
        // main menu, and the activity stays open until it is answered.
        assertNull(driver.label("rate me"));
        driver.back();
        assertNotNull(driver.label("rate me"));
        assertFalse(driver.activity.isFinishing());
        driver.tap(driver.label("Yes"));
        Intent store = shadowOf(driver.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes opens the store listing with ACTION_VIEW and finishes the activity. A later back
        // must not show the offer again.
        assertTrue(store.getDataString().contains("details?id=com.welbetec.jen.wordwar"));
        assertTrue(driver.activity.isFinishing());
        driver.back();
        assertNull(driver.label("rate me"));
    }

    @Test
    public void receiverNotifiesOnlyADayAfterLastPlayAndStartSchedulesIt() {
        // AlarmReceiver reads the last-play time from its own preferences file, named by the key
        // plus "_PREF". One hour ago is too recent to notify, while 25 hours ago passes the
        // one-day mark.
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        String key = "com.acme.studio.ww1.USER_LAST_PLAYED_TIME";
        SharedPreferences lastPlayed = context.getSharedPreferences(key + "_PREF", 0);
        lastPlayed.edit().putLong(key, System.currentTimeMillis() - 3600_000L).commit();
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(notifications).size());
        lastPlayed.edit().putLong(key, System.currentTimeMillis() - 25 * 3600_000L).commit();
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals(1, shadowOf(notifications).size());
        // apps targeting Android 12+ must say whether a PendingIntent is mutable
        assertTrue(shadowOf(shadowOf(notifications).getNotification(1).contentIntent).isImmutable());
        // Android 8+ shows it only on a channel that exists; Android 13+ only with the permission the start asks for
        assertNotNull(notifications.getNotificationChannel(shadowOf(notifications).getNotification(1).getChannelId()));

        // Building the driver starts the activity, which requests POST_NOTIFICATIONS and schedules
        // a repeating alarm.
        GameDriver driver = new GameDriver();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(driver.activity).getLastRequestedPermission().requestedPermissions[0]);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm();
        // The alarm repeats daily, first at 20:00 local time, as Calendar reads it in the default
        // time zone.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY)); // 8 PM
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(shadowOf(alarm.operation).isImmutable());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // cancelAll empties the shadow's notification list. The start stored a fresh last-play
        // time, so the receiver must post nothing.
        notifications.cancelAll();
        new AlarmReceiver().onReceive(context, new Intent());
        assertEquals(0, shadowOf(notifications).size()); // the start counts as play
    }
}
