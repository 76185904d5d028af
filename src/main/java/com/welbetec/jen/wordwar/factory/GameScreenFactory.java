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
 public Player createPlayer(PlayerHost setup, int m_level, WordWarGame.Difficulty difficulty)
 {
  
  MoveListener s1 = new ObserverPlayer();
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
  
  // The grid is always square.
  Board grid = GridFactory.createGrid(size,size);
  s1.init(grid, MainActivity.gameStorage, setup, m_level);
  return s1;
 }
 
 /**
  * Builds the same square grid and ObserverPlayer as createPlayer.
  */
 @Override
 public Player buildPlayer(PlayerHost setup, int m_level, WordWarGame.Difficulty difficulty)
 {
  // Difficulties other than EASY and MEDIUM keep 10.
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
  
  MoveListener s1 = new ObserverPlayer();
  s1.init(GridFactory.createGrid(count,count), MainActivity.gameStorage, setup,m_level);
  return s1;
 }

}
