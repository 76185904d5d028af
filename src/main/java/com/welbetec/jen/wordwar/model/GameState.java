/*
 * Holds the state of one game round in mutable fields: phase, mode, whose turn it is, board text,
 * score and bonus, level, the last path, cell and word, and counts of solved words and errors.
 * Callers drive it through setters and counters; addScore is the only method that applies a rule,
 * keeping the score from going below zero. The over flag can only be set, through markOver.
 */
package com.welbetec.jen.wordwar.model;

import com.google.Cell;
import com.google.PlayerState;

@SuppressWarnings("all")
public class GameState
{
    public enum Phase
    {
        INIT,
        READY,

        PLAYING,

        PAUSED,

        GAME_OVER,;

        private Phase()
        {

        }
    }

    public enum Mode
    {
        SINGLE,

        MULYIPLAYER;
    }

    private Phase phase;
    private Mode mode;
    private Turn turn;
    private String boardText;
    String lastPath;
    PlayerState playerState;
    Cell lastCell;
    private int score;

    private final int limit = 100;

    private int level;

    private int bonusScore;

    boolean over;

    String lastWord;

    int solvedWords = 0;

    int errors = 0;

    /**
     * Leaves phase and mode null, unlike the Mode constructor, which also sets phase to INIT.
     */
    public GameState()
    {
    }

    public final Phase getPhase()
    {
        return this.phase;
    }

    public final void setPhase(Phase phase)
    {
        this.phase = phase;
    }

    public final Mode getMode()
    {
        return this.mode;
    }

    public GameState(Mode mode)
    {
        this.mode = mode;
        this.phase = Phase.INIT;
    }

    /**
     * Fixed at 100 and independent of any instance.
     */
    public static int maxLevelScore()
    {
        return 100;
    }

    public final int getScore()
    {
        return score;
    }

    public final int getBonusScore()
    {
        return bonusScore;
    }

    /**
     * Clamps at zero: score 30 plus -50 gives 0, not -20; setScore bypasses this clamp.
     */
    public final void addScore(int score)
    {
        this.score += score;
        if (this.score < 0)
        {
            this.score = 0;
        }
    }

    /**
     * Unlike addScore there is no floor, so negative amounts can take the bonus below zero.
     */
    public final void addBonus(int score)
    {
        this.bonusScore += score;
    }

    public final String getBoardText()
    {
        return boardText;
    }

    public final void setBoardText(String boardText)
    {
        this.boardText = boardText;
    }

    public final void setScore(int score)
    {
        this.score = score;
    }

    public final void setBonusScore(int bonusScore)
    {
        this.bonusScore = bonusScore;
    }

    public final Turn getTurn()
    {
        return turn;
    }

    public final void setTurn(Turn turn)
    {
        this.turn = turn;
    }

    public final PlayerState getPlayerState()
    {
        return playerState;
    }

    public final void setPlayerState(PlayerState playerState)
    {
        this.playerState = playerState;
    }

    public final int getLevel()
    {
        return level;
    }

    public final void setLevel(int level)
    {
        this.level = level;
    }

    public final String getLastPath()
    {
        return lastPath;
    }

    public final void setLastPath(String lastPath)
    {
        this.lastPath = lastPath;
    }

    public final Cell getLastCell()
    {
        return lastCell;
    }

    public final void setLastCell(Cell lastCell)
    {
        this.lastCell = lastCell;
    }

    public final String getLastWord()
    {
        return lastWord;
    }

    public final void setLastWord(String lastWord)
    {
        this.lastWord = lastWord;
    }

    public enum Turn
    {
        MYTURN,

        OPPONENTTURN;
    }

    public final boolean isOver()
    {
        return over;
    }

    /**
     * Solved words and errors only count up; nothing here resets them.
     */
    public final void incrementSolved()
    {
        solvedWords++;
    }

    public final void incrementErrors()
    {
        errors++;
    }

    public final int getErrors()
    {
        return errors;
    }

    /**
     * One-way: nothing in this class clears the flag.
     */
    public final void markOver()
    {
        over = true;
    }

    public final int getSolvedWords()
    {
        return solvedWords;
    }
}
