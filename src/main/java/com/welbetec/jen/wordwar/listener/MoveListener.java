package com.welbetec.jen.wordwar.listener;

import com.google.a_2;
import com.google.l;
import com.google.q;
import com.welbetec.jen.wordwar.database.WordDatabase;

public interface MoveListener extends l {
    /**
     * retVal is passed in as a plain int alongside the player's word database.
     */
    public void a(a_2 player,
            WordDatabase playerDB, q wordPath, int retVal);
}
