/*
 * Turns recorded wins into game-service achievement calls by implementing ResultListener;
 * AppPreferences registers the singleton and calls onResult after it stores a new win count. Each
 * call rechecks the stored stars of every level up to the current one, so level and star
 * achievements follow saved progress rather than the win that triggered the call.
 */
package com.welbetec.jen.wordwar.model;

import com.google.GameServices;
import com.welbetec.jen.wordwar.WordWarGame;

import java.util.HashMap;

public final class AchievementTracker implements ResultListener
{
    /**
     * Created before the static block runs because static initializers go in text order; a
     * constructor that read levelAchievements would see null.
     */
    private static AchievementTracker instance = new AchievementTracker();
    /**
     * Maps level numbers 1 to 12 to their level achievements.
     */
    public static HashMap<Integer, GameServices.Achievement> levelAchievements = null;

    static
    {
        levelAchievements = new HashMap<>();
        levelAchievements.put(1, GameServices.Achievement.LEVEL_1);
        levelAchievements.put(2, GameServices.Achievement.LEVEL_2);
        levelAchievements.put(3, GameServices.Achievement.LEVEL_3);
        levelAchievements.put(4, GameServices.Achievement.LEVEL_4);
        levelAchievements.put(5, GameServices.Achievement.LEVEL_5);
        levelAchievements.put(6, GameServices.Achievement.LEVEL_6);
        levelAchievements.put(7, GameServices.Achievement.LEVEL_7);
        levelAchievements.put(8, GameServices.Achievement.LEVEL_8);
        levelAchievements.put(9, GameServices.Achievement.LEVEL_9);
        levelAchievements.put(10, GameServices.Achievement.LEVEL_10);
        levelAchievements.put(11, GameServices.Achievement.LEVEL_11);
        levelAchievements.put(12, GameServices.Achievement.LEVEL_12);
    }

    public static AchievementTracker getInstance()
    {
        return instance;
    }

    @Override
    public final void onResult(boolean single, int count)
    {
        // Multiplayer wins add one step to INCREMENT_EXPERT at totals 10, 20, 30, 40 and 50, so
        // five steps at most; totals such as 9 or 60 add none.
        if (!single)
        {
            if (count > 0 && count % 10 == 0)
            {
                if (count <= 50)
                {
                    WordWarGame.achievementService.incrementAchievement(GameServices.Achievement.INCREMENT_EXPERT);
                }
            }
        }
        int totalFiveStars = 0;
        // Any level with stars unlocks its level achievement, and each 5-star level adds one to
        // totalFiveStars; example: stars 5, 3, 5 on levels 1 to 3 give two.
        for (int i = 1; i <= AppPreferences.getCurrentLevel(); ++i)
        {
            int stars = AppPreferences.getStars(i);
            if (stars > 0)
            {
                if (stars == 5)
                {
                    ++totalFiveStars;
                }
                WordWarGame.achievementService.unlockAchievement(levelAchievements.get(i));
            }
        }
        // Hidden achievements are revealed by level progress alone, before the star counts below
        // can unlock them.
        if (AppPreferences.getCurrentLevel() >= 6)
        {
            WordWarGame.achievementService.revealAchievement(GameServices.Achievement.HIDDEN_SUPER_STAR);
        }
        if (AppPreferences.getCurrentLevel() >= 10)
        {
            WordWarGame.achievementService.revealAchievement(GameServices.Achievement.HIDDEN_KING);
            WordWarGame.achievementService.revealAchievement(GameServices.Achievement.HIDDEN_EMPEROR);
        }
        if (totalFiveStars >= 5)
        {
            WordWarGame.achievementService.unlockAchievement(GameServices.Achievement.HIDDEN_SUPER_STAR);
        }
        // HIDDEN_EMPEROR needs both twelve 5-star levels and at least 100 stored multiplayer wins.
        if (totalFiveStars >= 12)
        {
            WordWarGame.achievementService.unlockAchievement(GameServices.Achievement.HIDDEN_KING);
            if (AppPreferences.getMultiplayerWins() >= 100)
            {
                WordWarGame.achievementService.unlockAchievement(GameServices.Achievement.HIDDEN_EMPEROR);
            }
        }
    }
}
