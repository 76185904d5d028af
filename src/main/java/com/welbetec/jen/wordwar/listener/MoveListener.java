package com.welbetec.jen.wordwar.listener;

import com.google.Board;
import com.google.Player;
import com.google.PlayerHost;
import com.welbetec.jen.wordwar.database.WordDatabase;

public interface MoveListener extends Player {
    /**
     * level is passed in as a plain int alongside the player's word database.
     */
    public void init(Board board,
            WordDatabase dictionary, PlayerHost host, int level);
}
