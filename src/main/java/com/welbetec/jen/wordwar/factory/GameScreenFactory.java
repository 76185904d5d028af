/*
 * Both methods return a new ObserverPlayer set up on a fresh square grid. The difficulty chooses
 * the side length, and the player also gets the shared MainActivity.gameStorage.
 */
package com.welbetec.jen.wordwar.factory;

import com.google.Board;
import com.google.Player;
import com.google.PlayerFactory;
import com.google.PlayerHost;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.ai.ObserverPlayer;
import com.welbetec.jen.wordwar.core.MainActivity;
import com.welbetec.jen.wordwar.listener.MoveListener;

public final class GameScreenFactory implements PlayerFactory
{
 
 /**
  * Same grid sizes as buildPlayer: EASY 6, MEDIUM 8. Any other difficulty keeps the default of 10.
  */
 @Override
 public Player createPlayer(PlayerHost setup, int level, WordWarGame.Difficulty difficulty)
 {
  
  MoveListener player = new ObserverPlayer();
  // Sets the side length of both axes, so MEDIUM gives an 8 by 8 grid of 64 cells.
  int size = 10;
  
  if(difficulty==WordWarGame.Difficulty.EASY)
  {
   size = 6;
  }
  else if(difficulty==WordWarGame.Difficulty.MEDIUM)
  {
   size = 8;
  }
  else if(difficulty==WordWarGame.Difficulty.EASY)
  {
   size = 10;
  }
  
  Board grid = GridFactory.createGrid(size,size);
  // The player receives the grid, the shared storage, the host and the level, and is returned as a
  // Player.
  player.init(grid, MainActivity.gameStorage, setup, level);
  return player;
 }
 
 /**
  * Builds the same square grid and ObserverPlayer as createPlayer.
  */
 @Override
 public Player buildPlayer(PlayerHost setup, int level, WordWarGame.Difficulty difficulty)
 {
  int count = 10;
  if(difficulty==WordWarGame.Difficulty.EASY)
  {
   count = 6;
  }
  else if(difficulty==WordWarGame.Difficulty.MEDIUM)
  {
   count = 8;
  }
  else if(difficulty==WordWarGame.Difficulty.EASY)
  {
   count = 10;
  }
  
  MoveListener player = new ObserverPlayer();
  // Makes the same call as createPlayer, with the grid built inline.
  player.init(GridFactory.createGrid(count,count), MainActivity.gameStorage, setup,level);
  return player;
 }

}
