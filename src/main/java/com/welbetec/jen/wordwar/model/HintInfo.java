/*
 * Holds the per-level hint settings that HintBuilder fills in; getLength returns the reveal
 * length, which defaults to 1.
 */
package com.welbetec.jen.wordwar.model;

public final class HintInfo
{
    public boolean showTips = true;
    int revealLength = 1;
    public boolean negativeScoring = false;
    public int tipCost = 1;

    private boolean hidden = false;
    private boolean revealed = false;
    private boolean used = false;
    public String[] messages = null;

    public final int getLength()
    {
        return this.revealLength;
    }
}
