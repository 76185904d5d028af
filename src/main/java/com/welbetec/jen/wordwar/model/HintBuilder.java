/*
 * Builds the HintInfo for a level, with tip prices taken from ProductCatalog for single mode.
 */
package com.welbetec.jen.wordwar.model;

import com.google.ProductCatalog;

public final class HintBuilder
{
    public static HintInfo buildHint(int level)
    {
        GameState.Mode singleMode = GameState.Mode.SINGLE;
        HintInfo hint = new HintInfo();
        switch (level)
        {
            // Levels 10 to 12 hide tips, turn on negative scoring and reveal three fewer than the
            // level: level 10 reveals 7.
            case 10:
            case 11:
            case 12:
                hint.messages = new String[] {"You need " + ProductCatalog.getTipPrice(singleMode, level) + " coins to view tips in this level.", "Negative score is enabled for wrong words in this level", "Clicking on tips will not reveal the available length in this level. You need to redeem coins to view it." };
                hint.showTips = false;
                hint.revealLength = level - 3;
                hint.negativeScoring = true;
                hint.tipCost = 1;
                break;
            // Other levels keep the HintInfo defaults for tips and scoring, and the reveal length
            // equals the level, 4 for level 4.
            default:
                hint.messages = new String[] { "You need " + ProductCatalog.getTipPrice(singleMode, level) + " coins to view tips in this level." };
                hint.revealLength = level;
                break;
        }
        return hint;
    }
}
