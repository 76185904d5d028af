/*
 * Answers word queries against the mydict.db database. It checks whether a word exists, looks up a
 * variation of a lemma, and picks random words by GLOB patterns. Those picks are limited to a
 * maximum level and skip excluded words. The pattern queries copy the excluded queue, build SQL
 * from excludeClause and levelClause, and bind the patterns and excluded words through queryArgs.
 */
package com.welbetec.jen.wordwar.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.badlogic.gdx.utils.StringBuilder;
import com.database.asset.AssetDatabaseHelper;
import com.google.Move;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

/**
 * WordDatabase, find if a word is valid word or not, also finds words that
 * contains some characters NOT IN (excluded words) and has some difficulty
 * level
 */
public final class WordDatabase extends AssetDatabaseHelper
{
 
 SQLiteDatabase db;

 public WordDatabase(Context context)
 {
  
  super(context, "mydict.db", 1);
  
  forcedUpgradeVersion = newVersion;
  db = this.getReadableDatabase();
 }

 public boolean isWord(String word)
 {
  boolean wordExists = false;
     Cursor cursor = db.rawQuery("SELECT  * FROM words "
                + " WHERE word " + " = ?", new String[] { word.toLowerCase() });
     if(cursor.getCount()>0)
      wordExists = true;
     else
      wordExists=false;
     cursor.close();
     
  return wordExists;
 }
 
 public String findVariation(String word)
 {
  String variation = null;
  // Returns the first matching row's word, or null when the lemma has no variation.
  Cursor cursor = db.rawQuery("SELECT word FROM Variation "
    + " WHERE lemma_word " + " = ?", new String[] { word.toLowerCase() });
  if(cursor!=null)
  {
   if(cursor.moveToFirst())
    variation = cursor.getString(0);
   cursor.close();
  }
  
  return variation;
 }
 
 public ArrayList<String> findWords(Character l1, Character l2, Queue<String> excluded, int level)
 {
  // Other threads add played words to the queue: the clause and its arguments come from one copy.
  excluded = new ArrayDeque<String>(excluded);
  final String query = "SELECT  word FROM words where (word GLOB ?" + " OR word GLOB ?)"
     + excludeClause(excluded) + levelClause(level) + " ORDER BY RANDOM()";
  
  // The patterns come first, then one argument per excluded word, matching the placeholder order.
  // With l1 'a' and l2 't', "*t?" finds words whose second-to-last letter is t, and "?a*" finds
  // words whose second letter is a.
  return queryWords(query, queryArgs(excluded, "*" + l2 + "?", "?" + l1 + "*"));
 } 
  
  public Move findWordMatch(String pre, String post, Queue<String> excluded, int level)
  {
   
   // One snapshot feeds both excludeClause and queryArgs, so the placeholder count equals the
   // argument count.
   excluded = new ArrayDeque<String>(excluded);
   ArrayList<String> words;
   // With pre "ca" and post "t", the pattern is "ca?t" and its reverse is "t?ac".
   String pattern = pre + "?" + post;
   String swapPre = new StringBuilder(pre).reverse().toString();
   
   // the pattern is matched forwards and reversed
   final String query = "SELECT  word FROM words where (word GLOB ?"
     + " OR word GLOB ?)"
     + excludeClause(excluded) + levelClause(level) + " ORDER BY RANDOM() LIMIT 1";
   
   words = queryWords(query, queryArgs(excluded, pattern, new StringBuilder(pattern).reverse().toString()));
   
   // LIMIT 1 gives at most one word. With none, the Move is returned with no setter called.
   Move type = new Move();
   
   for (String word : words)
   {
    String summary = ""; 
    
    // For a forward (LMR) match, the letter sits just before the last occurrence of post, so
    // "cart" gives letter 'r' at index 2.
    if (word.matches(pre + "." + post))
    {
     type.setWord(word);
     
     int index = word.lastIndexOf(post);
     type.setLetter(word.charAt(index - 1));
     type.setIndex(index-1);
     type.setPlacement(Move.Placement.LMR);
     type.setValid(Boolean.valueOf(true));

     summary = " " + type.getWord() + " " + word + " "
       + type.getLetter() + " ";
     
    }
    else
    {
     type.setWord(word);
     
     // For a reversed (RML) match, the letter sits just before the reversed pre, so "thac" gives
     // letter 'h' at index 1.
     int index = word.lastIndexOf(swapPre);
     type.setLetter(word.charAt(index - 1));
     type.setIndex(index-1);
     type.setPlacement(Move.Placement.RML);
     type.setValid(Boolean.valueOf(true));
     
     summary = " " + type.getWord() + " " + word + " "
       + type.getLetter() + " ";

    }
   }
   
   return type;
   
  }
  
  private ArrayList<String> queryWords(String query)
  {
   return queryWords(query, null);
  }
  
  private static String[] queryArgs(Queue<String> excluded, String... patterns)
  {
   String[] args = new String[patterns.length + excluded.size()];
   int n = 0;
   for (String p : patterns)
    args[n++] = p;
   for (String e : excluded)
    args[n++] = e;
   return args;
  }
  
  private ArrayList<String> queryWords(String query, String[] args)
  {
   ArrayList<String> words = new ArrayList<String>();
   Cursor cursor = null;
   
   try
   {
    // Collects column 0 of every row in cursor order. The cursor is closed even if reading a row
    // throws.
    cursor = db.rawQuery(query, args);
    if(cursor!=null)
    {
     if(cursor.moveToFirst())
     {
      do
      {
       words.add(cursor.getString(0));
      }
      while(cursor.moveToNext());
     }
    }
   }
   finally
   {
    if(cursor!=null)
     cursor.close();
   }
   
   return words;
   
  }
  
  /**
   * Emits one placeholder per queued word, separated by commas, so three words give " and word NOT
   * IN (?,?,?)".
   */
  private static String excludeClause(Queue<String> excludeWords)
  {
   String excludeClause = new String();
   
   excludeClause = " and word NOT IN (";
   int count = 1;
   int queueSize = excludeWords.size();
   for(String excludeWord:excludeWords)
   {
    if(count<queueSize)
     excludeClause += "?,";
    else
     excludeClause += "?";
    
    count++;
   }
   
   excludeClause += ")";
   
   return excludeClause;
  }

  private static String levelClause(int level)
  {
   String levelClause = new String();
   // The level is written into the SQL as a number rather than bound, and only words at or below
   // it match.
   levelClause = " and level <= "+level+" ";
   return levelClause;
  }
  
}
