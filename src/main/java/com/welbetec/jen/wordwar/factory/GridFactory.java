package com.welbetec.jen.wordwar.factory;

import com.google.a_2;

import java.lang.reflect.Array;

public final class GridFactory
{
 
 /**
  * Cells are indexed [x][y], and every cell starts as a_2.a.
  */
 public static a_2 createGrid(int xCount, int yCount)
 {
  a_2 grid = new a_2();
  
  Character cells[][] = (Character[][])Array.newInstance(Character.class, xCount, yCount);
  
  for(int i=0;i<xCount;i++)
  {
   for(int j=0;j<yCount;j++)
   {
    cells[i][j] = a_2.a;
   }
  }
  
  grid.a(cells); 
   
  return grid;
  
 } 
 
}
