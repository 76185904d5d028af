/*
 * Builds an empty Board by filling a new Character array with Board.EMPTY and handing the array to
 * the board.
 */
package com.welbetec.jen.wordwar.factory;

import com.google.Board;

import java.lang.reflect.Array;

public final class GridFactory
{
 
 /**
  * Cells are indexed [x][y], and every cell starts as Board.EMPTY.
  */
 public static Board createGrid(int xCount, int yCount)
 {
  Board grid = new Board();
  
  // The array is rectangular, so sizes 6 and 8 give 48 cells.
  Character cells[][] = (Character[][])Array.newInstance(Character.class, xCount, yCount);
  
  for(int i=0;i<xCount;i++)
  {
   for(int j=0;j<yCount;j++)
   {
    cells[i][j] = Board.EMPTY;
   }
  }
  
  grid.setCells(cells); 
   
  return grid;
  
 } 
 
}
