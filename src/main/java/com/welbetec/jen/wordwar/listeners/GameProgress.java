/*
 * Keeps a singleton of game settings and progress in libGDX Preferences files. The constructor
 * loads sound, music, rules-seen and per-mode scores once; every other value is read from storage
 * on each call, and each write is flushed at once so it survives a restart. Coins, scores, win
 * counts, show and game-over counts, the tour and banner flags and per-level rules flags use the
 * same files and keys as AppPreferences, so both classes read and change one stored value. Win
 * increments pass the new total to the ResultListeners in the list through notifyWin.
 */
package com.welbetec.jen.wordwar.listeners;

import com.google.GameServices;
import com.welbetec.jen.wordwar.WordWarGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.welbetec.jen.wordwar.model.GameState;
import com.welbetec.jen.wordwar.model.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameProgress
{
    /**
     * Built eagerly when the class loads, and the constructor reads Preferences through Gdx.app,
     * so first use must come after the libGDX application has set Gdx.app.
     */
    private static final GameProgress instance = new GameProgress();

    private boolean soundOn = true;
    private boolean musicOn = true;
    private boolean rulesSeen = false;

    /**
     * Weights summed by sumScores: index 0 holds 0 and indices 1 to 8 hold 200 each; nothing in
     * this class changes them.
     */
    private int[] levelScores;

    private List<ResultListener> listeners;
    /**
     * Filled from keys named by each mode's toString; SINGLE starts at 0, while MULYIPLAYER gets
     * an entry only when its key is stored.
     */
    private Map<GameState.Mode, Integer> modeScores;

    /**
     * Defaults are set first and each is replaced only when its key exists, so a fresh install
     * keeps sound and music on and the rules unseen.
     */
    private GameProgress()
    {
        this.levelScores = new int[] { 0, 200, 200, 200, 200, 200, 200, 200, 200 };
        this.listeners = new ArrayList<>();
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
     * fail, and a >= b returns 0. Example: sumScores(1, 4) adds three 200s for 600, while
     * sumScores(0, 2) gives 200 because index 0 holds 0.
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

    public static GameProgress getInstance()
    {
        return instance;
    }

    public final boolean isRulesSeen()
    {
        return this.rulesSeen;
    }

    /**
     * Sets the field and the stored flag together, so isRulesSeen now and after the next start
     * agree.
     */
    public final void markRulesSeen()
    {
        this.rulesSeen = true;
        Preferences pref = Gdx.app.getPreferences("com.acme.studio.ww1");
        pref.putBoolean("rulesEverSeen", this.rulesSeen);
        pref.flush();
    }

    /**
     * Stores the level under its own medium key; getMediumLevel reads it back and gives 1 until a
     * level has been saved.
     */
    public final void saveMediumLevel(int level)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.medium.currentlevel", level);
        preferences.flush();
        for (ResultListener listener : listeners)
        {
        }
    }

    public static int getMediumLevel()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.medium.currentlevel", 1);
    }

    public static void setCoins(int coins)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.coins", coins);
        preferences.flush();
        // Submits the new coin total, not the change, to the COINS leaderboard after it is stored.
        WordWarGame.achievementService.submitScore(GameServices.Leaderboard.COINS, coins);
    }

    public static int getCoins()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.coins", 0);
    }

    /**
     * Read, add one, write back, starting from 0 when the key is absent; two calls in a row raise
     * the stored count by two.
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
     * Adds to the stored single-player total: 120 stored plus addScore 30 saves 150, and a
     * negative addScore lowers the total with no floor.
     */
    public static void addSingleScore(int addScore)
    {
        int score = getSingleScore();
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.score");
        preferences.putInteger("singleplayer", score + addScore);
        preferences.flush();
    }

    public static int getSingleScore()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.score").getInteger("singleplayer", 0);
    }

    /**
     * Same read-add-write as addSingleScore, on the multiplayer key of the same score file.
     */
    public static void addMultiScore(int addScore)
    {
        int score = getMultiScore();
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.score");
        preferences.putInteger("multiplayer", score + addScore);
        preferences.flush();
    }

    public static int getMultiScore()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.score").getInteger("multiplayer", 0);
    }

    /**
     * True until disableTour stores false, so true means the tour has not been turned off.
     */
    public static boolean shouldShowTour()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1")
                .getBoolean("com.acme.studio.ww1.showtour", true);
    }

    public static boolean isBannerShown()
    {
        boolean shown = Gdx.app.getPreferences("com.acme.studio.ww1")
                .getBoolean("com.acme.studio.ww1.BANNER_AD_SHOWN", false);
        return shown;
    }

    private void notifyListeners()
    {
        for (ResultListener listener : listeners)
        {
        }
    }

    /**
     * Listeners run in list order on the caller's thread, each getting the mode flag and the new
     * total.
     */
    private void notifyWin(boolean isSingle, int count)
    {
        for (ResultListener listener : listeners)
        {
            listener.onResult(isSingle, count);
        }
    }

    /**
     * Starts from 0 when absent; this key is the same game-over count that
     * AppPreferences.shouldHideAds checks.
     */
    public static void incrementGameOverCount()
    {
        int showCount = Gdx.app.getPreferences("com.acme.studio.ww1").getInteger("com.acme.studio.ww1.gameovercount", 0);
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putInteger("com.acme.studio.ww1.gameovercount", showCount + 1);
        preferences.flush();
    }

    /**
     * Medium stars live in a file of their own, keyed by the level number as text, so level 3
     * reads key "3"; a level never set gives 0.
     */
    public static int getStars(int level)
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.medium.stars").getInteger(level + "", 0);
    }

    /**
     * Overwrites the level's count, so a lower star count replaces a higher one.
     */
    public final void setStars(int level, int stars)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.medium.stars");
        preferences.putInteger(level + "", stars);
        preferences.flush();
        notifyListeners();
    }

    /**
     * Reads the multiplayer total, saves it plus one and flushes before notifyWin(false, total);
     * example: 9 stored becomes 10, and 10 is passed to listeners.
     */
    public final void incrementMultiplayerWins()
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.woncount");
        int multiWin = Gdx.app.getPreferences("com.acme.studio.ww1.woncount").getInteger("multiplayer", 0);
        int multiPlayersWon = multiWin + 1;

        preferences.putInteger("multiplayer", multiPlayersWon);

        preferences.flush();
        notifyWin(false, multiPlayersWon);
    }

    /**
     * Same steps as incrementMultiplayerWins, but on the single key of the win-count file and with
     * true passed to listeners.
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
     * One slot: each save replaces the previous board string, and loadMediumBoard reads the same
     * key.
     */
    public static void saveMediumBoard(String board)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1");
        preferences.putString("savedGameMediumBoard", board);
        preferences.flush();
    }

    public static String loadMediumBoard()
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1")
                .getString("savedGameMediumBoard");
    }

    /**
     * True for any level until markRulesShown(level) stores false for that level alone.
     */
    public static boolean shouldShowRules(int level)
    {
        return Gdx.app.getPreferences("com.acme.studio.ww1.showrules")
                .getBoolean(level + "", true);
    }

    public static void markRulesShown(int level)
    {
        Preferences preferences = Gdx.app.getPreferences("com.acme.studio.ww1.showrules");
        preferences.putBoolean(level + "", false);
        preferences.flush();
    }
}
