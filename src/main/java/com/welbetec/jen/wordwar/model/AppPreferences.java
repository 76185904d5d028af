/*
 * Holds the player's settings and progress as a singleton over libGDX Preferences. Sound, music,
 * rules-seen and per-mode scores are loaded once into fields; everything else is read from storage
 * on each call, and every write is flushed at once. Data is split over several files by kind
 * (store prices, product flags, scores, stars, win counts, purchases, rules flags, last played
 * time), so the same key, such as a level number, can mean different things in different files.
 * Score and coin writes also submit totals to leaderboards, and win increments call each
 * registered ResultListener with the new count, which is how AchievementTracker learns of
 * progress.
 */
package com.welbetec.jen.wordwar.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.GameServices;
import com.google.ProductCatalog;
import com.welbetec.jen.wordwar.WordWarGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppPreferences
{
    /**
     * Created when the class loads, which also builds AchievementTracker, so Gdx.app must already
     * be set by then.
     */
    private static final AppPreferences instance = new AppPreferences();
    private boolean soundOn;

    private boolean musicOn;
    private boolean rulesSeen;
    private int[] levelScores;
    private List<ResultListener> listeners;
    /**
     * Filled from keys named by each mode's toString; SINGLE starts at 0, and MULYIPLAYER gets an
     * entry only when its key is stored.
     */
    private Map<GameState.Mode, Integer> modeScores;

    /**
     * Defaults are set first and each is replaced only by a key that exists.
     */
    private AppPreferences()
    {
        this.soundOn = true;
        this.musicOn = true;
        this.rulesSeen = false;
        this.levelScores = new int[] { 0, 200, 200, 200, 200, 200, 200, 200, 200 };
        this.listeners = new ArrayList<>();
        // Registered once a process, as the preferences outlive each start of the game.
        addListener(AchievementTracker.getInstance());
        modeScores = new HashMap<>();
        modeScores.put(GameState.Mode.SINGLE, 0);
        Preferences pref = Gdx.app.getPreferences("com.acme.studio.ww1");

        if (pref.contains("soundOn"))
        {
            soundOn = pref.getBoolean("soundOn");
        }
        if (pref.contains("musicOn"))
        {
            musicOn = pref.getBoolean("musicOn");
        }
        if (pref.contains("rulesEverSeen"))
        {
            rulesSeen = pref.getBoolean("rulesEverSeen");
        }
        // Enum toString here is the constant's name, so renaming a Mode constant leaves its stored
        // score under the old key.
        if (pref.contains(GameState.Mode.SINGLE.toString()))
        {
            modeScores.put(GameState.Mode.SINGLE, pref.getInteger(GameState.Mode.SINGLE.toString()));
        }
        if (pref.contains(GameState.Mode.MULYIPLAYER.toString()))
        {
            modeScores.put(GameState.Mode.MULYIPLAYER, pref.getInteger(GameState.Mode.MULYIPLAYER.toString()));
        }
    }

    /**
     * Adds levelScores[a] up to levelScores[b-1]; a below 0 or b above 9 makes the array index
     * fail, and a >= b gives 0. Example: sumScores(2, 5) is 600, and sumScores(0, 2) is 200 since
     * index 0 holds 0.
     */
    public final int sumScores(int a, int b)
    {
        int s = 0;
        for (int i = a; i < b; ++i)
        {
            s += this.levelScores[i];
        }
        return s;
    }

    public static AppPreferences getInstance()
    {
        return instance;
    }

    public final boolean isRulesSeen()
    {
        return this.rulesSeen;
    }

    public final void markRulesSeen()
    {
        this.rulesSeen = true;
        Preferences pref = Gdx.app.getPreferences("com.acme.studio.ww1");
        pref.putBoolean("rulesEverSeen", this.rulesSeen);
        pref.flush();
    }

    /**
     * Flips the field and stores the new value, so two calls return to the starting state.
     */
    public final void toggleSound()
    {
        this.soundOn = !this.soundOn;
        Preferences pref = Gdx.app.getPreferences("com.acme.studio.ww1");
        pref.putBoolean("soundOn", this.soundOn);

        pref.flush();
    }

    public final boolean isSoundOn()
    {
        return this.soundOn;
    }

    /**
     * One slot: each save replaces the previous string, and loadGame reads the same key.
     */
    public static void saveGame(String data)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putString("savedGame", data);
        preferences.flush();
    }

    public static String loadGame()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1")
                .getString("savedGame");
    }

    /**
     * getCurrentLevel reads this back, defaulting to 1, and AchievementTracker uses it as the
     * upper bound of its level loop.
     */
    public final void saveCurrentLevel(int level)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.currentlevel", level);
        preferences.flush();
        for (ResultListener listener : listeners)
        {
        }
    }

    public static int getCurrentLevel()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.currentlevel", 1);
    }

    public static void setCoins(int coins)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.coins", coins);
        preferences.flush();
        // Submits the new coin total, not the change, to the COINS leaderboard after storing it.
        WordWarGame.achievementService.submitScore(GameServices.Leaderboard.COINS, coins);
    }

    public static int getCoins()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.coins", 0);
    }

    /**
     * Writes under any caller-chosen key in the main file, so a key that matches one used
     * elsewhere here, such as savedGame, overwrites that value.
     */
    public static void savePreference(String key, String value)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putString(key, value);
        preferences.flush();
    }

    public static String loadPreference(String key)
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1")
                .getString(key);
    }

    public static String loadStoreItem(String key)
    {
        // When the key is absent, the fallback comes from ProductCatalog.getDefaultPrice(key) and is not written back.
        return Gdx.app.getPreferences("com.acme.studio.ww1.store")
                .getString(key, ProductCatalog.getDefaultPrice(key));
    }

    /**
     * A stored value takes precedence over the catalog fallback that loadStoreItem uses.
     */
    public static void saveStoreItem(String key, String value)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.store");
        preferences.putString(key, value);
        preferences.flush();
    }

    public static boolean isProductAvailable(String key)
    {
        // When the key is absent, the fallback comes from ProductCatalog.isAvailable(key) and is not stored.
        return Gdx.app.getPreferences("com.acme.studio.ww1.product_available")
                .getBoolean(key, ProductCatalog.isAvailable(key));
    }

    /**
     * Only ever stores true, so once a key is marked, the catalog fallback in isProductAvailable
     * no longer applies to it.
     */
    public static void markProductAvailable(String key)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.product_available");
        preferences.putBoolean(key, true);
        preferences.flush();
    }

    /**
     * Read, add one, write back, starting from 0 when the key is absent.
     */
    public static void incrementShowCount()
    {
        int showCount = Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.showcount", 0);
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.showcount", showCount + 1);
        preferences.flush();
    }

    public static void disableTour()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putBoolean("com.acme.studio.ww1.showtour", false);
        preferences.flush();
    }

    /**
     * Stores the running total and submits that same total to the single-player leaderboard: 120
     * stored plus 30 stores and submits 150.
     */
    public static void addSingleScore(int addScore)
    {
        int score = getSingleScore();
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.score");
        preferences.putInteger("singleplayer", score + addScore);
        preferences.flush();
        WordWarGame.achievementService.submitScore(GameServices.Leaderboard.SINGLE_PLAYER_POINTS, score + addScore);
    }

    public static int getSingleScore()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.score").getInteger("singleplayer", 0);
    }

    /**
     * Same as addSingleScore on the multiplayer key, submitting to the multiplayer leaderboard.
     */
    public static void addMultiScore(int addScore)
    {
        int score = getMultiScore();
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.score");
        preferences.putInteger("multiplayer", score + addScore);
        preferences.flush();
        WordWarGame.achievementService.submitScore(GameServices.Leaderboard.MULTI_PLAYER_POINTS, score + addScore);
    }

    public static int getMultiScore()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.score").getInteger("multiplayer", 0);
    }

    public static void setBannerShown(boolean flag)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putBoolean("com.acme.studio.ww1.BANNER_AD_SHOWN", flag);
        preferences.flush();
    }

    public static boolean isBannerShown()
    {
        boolean shown = Gdx.app.getPreferences("com.acme.studio.ww1")
                .getBoolean("com.acme.studio.ww1.BANNER_AD_SHOWN", false);
        return shown;
    }

    public static boolean wasPurchaseInitiated(String productIdentifier)
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.purchase_initiated")
                .getBoolean(productIdentifier, false);
    }

    /**
     * Kept per product identifier in its own file; wasPurchaseInitiated gives false for any
     * identifier never set.
     */
    public static void setPurchaseInitiated(String productIdentifier, boolean flag)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.purchase_initiated");
        preferences.putBoolean(productIdentifier, flag);
        preferences.flush();
    }

    /**
     * No duplicate check: a listener added twice hears each win twice.
     */
    public final void addListener(ResultListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Returns the tour flag, true until disableTour stores false, so true means the tour has not
     * been turned off.
     */
    public static boolean isTourShown()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1")
                .getBoolean("com.acme.studio.ww1.showtour", true);
    }

    private void notifyStarsChanged()
    {
        for (ResultListener listener : listeners)
        {
        }
    }

    /**
     * Runs listeners in the order they were added, on the caller's thread.
     */
    private void notifyWin(boolean isSingle, int count)
    {
        for (ResultListener listener : listeners)
        {
            listener.onResult(isSingle, count);
        }
    }

    /**
     * Goes through getGameOverCount, so the count starts at 0 when absent; shouldHideAds depends
     * on this count.
     */
    public static void incrementGameOverCount()
    {
        int showCount = getGameOverCount();
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.gameovercount", showCount + 1);
        preferences.flush();
    }

    public static int getGameOverCount()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.gameovercount", 0);
    }

    public static int getStars(int level)
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.stars").getInteger(level + "", 0);
    }

    /**
     * Overwrites the level's count, keyed by the level number as text, so level 4 is key "4" in
     * the stars file.
     */
    public final void setStars(int level, int stars)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.stars");
        preferences.putInteger(level + "", stars);
        preferences.flush();
        notifyStarsChanged();
    }

    /**
     * Saves and flushes the new total before notifyWin, so AchievementTracker sees it when it
     * calls getMultiplayerWins in the callback; example: 99 stored becomes 100, which meets its
     * 100-win check.
     */
    public final void incrementMultiplayerWins()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.woncount");
        int multiWin = getMultiplayerWins();
        int multiPlayersWon = multiWin + 1;

        preferences.putInteger("multiplayer", multiPlayersWon);

        preferences.flush();
        notifyWin(false, multiPlayersWon);
    }

    public static int getMultiplayerWins()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.woncount")
                .getInteger("multiplayer", 0);
    }

    /**
     * Counts single-player wins under their own key in the win-count file and passes true with the
     * new total to listeners.
     */
    public final void incrementSingleWins()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.woncount");
        int singleWin = Gdx.app.getPreferences("com.acme.studio.ww1.woncount").getInteger("single", 0);
        int singlePlayersWon = singleWin + 1;

        preferences.putInteger("single", singlePlayersWon);

        preferences.flush();
        notifyWin(true, singlePlayersWon);
    }

    /**
     * Both rate flags default to false and are only ever set to true, by markRateYes and
     * markRateLater.
     */
    public static boolean hasClickedRateYes()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getBoolean("com.acme.studio.ww1.USER_CLICKED_RATEUS_YES", false);
    }

    public static void markRateYes()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putBoolean("com.acme.studio.ww1.USER_CLICKED_RATEUS_YES", true);
        preferences.flush();
    }

    public static boolean hasClickedRateLater()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getBoolean("com.acme.studio.ww1.USER_CLICKED_RATEUS_LATER", false);
    }

    public static void markRateLater()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putBoolean("com.acme.studio.ww1.USER_CLICKED_RATEUS_LATER", true);
        preferences.flush();
    }

    /**
     * With no saved time this returns the current time, so the time elapsed since it reads as zero
     * until saveRateLaterTime runs.
     */
    public static long getRateLaterTime()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getLong("com.acme.studio.ww1.USER_CLICKED_RATEUS_LATER_CLICKED_TIME", System.currentTimeMillis());
    }

    public static void saveRateLaterTime()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putLong("com.acme.studio.ww1.USER_CLICKED_RATEUS_LATER_CLICKED_TIME", System.currentTimeMillis());
        preferences.flush();
    }

    /**
     * Stores the ad-removal flag in its own file; shouldHideAds reads it first.
     */
    public static void removeAds()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.inapp_purchase");
        preferences.putBoolean("com.acme.studio.wordwar.removeads", true);
        preferences.flush();
    }

    public static boolean shouldHideAds()
    {
        boolean hide = Gdx.app.getPreferences("com.acme.studio.ww1.inapp_purchase")
                .getBoolean("com.acme.studio.wordwar.removeads", false);;
        // Counts 0, 1 and 2 keep ads hidden; from the third counted game over they show unless ad
        // removal is stored.
        if (!hide)
        {
            // ads stay hidden during the first few finished games
            if(getGameOverCount()<3)
            {
                hide = true;
            }
        }

        return hide;
    }

    public static boolean shouldShowRules(int level)
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.showrules")
                .getBoolean(level + "", true);
    }

    /**
     * Stores false for that level only; every other level still defaults to true.
     */
    public static void markRulesShown(int level)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.showrules");
        preferences.putBoolean(level + "", false);
        preferences.flush();
    }

    /**
     * Last played time is kept in a file of its own.
     */
    public static void saveLastPlayedTime()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.USER_LAST_PLAYED_TIME_PREF");
        preferences.putLong("com.acme.studio.ww1.USER_LAST_PLAYED_TIME", System.currentTimeMillis());
        preferences.flush();
    }

    /**
     * With nothing saved this returns the current time, so a never-played install looks as if it
     * had just been played.
     */
    public static long getLastPlayedTime()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.USER_LAST_PLAYED_TIME_PREF")
                .getLong("com.acme.studio.ww1.USER_LAST_PLAYED_TIME", System.currentTimeMillis());
    }

}
