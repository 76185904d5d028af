/*
 * Shows a dialog with easy, medium and hard buttons and starts a game once the player picks one.
 * The constructor fixes the game type, and onClick maps that type and the pressed button to one
 * WordWarGame start call before dismissing. Each difficulty has its own store for its level and
 * saved board: GameSettings for easy, GameProgress for medium and AppPreferences for hard.
 */
package com.welbetec.jen.wordwar.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.GameServices;
import com.welbetec.jen.wordwar.R;
import com.welbetec.jen.wordwar.WordWarGame;
import com.welbetec.jen.wordwar.model.AppPreferences;
import com.welbetec.jen.wordwar.model.GameState;
import com.welbetec.jen.wordwar.listeners.GameProgress;
import com.welbetec.jen.wordwar.game2.GameSettings;

/**
 * pick difficulty for the game to start with
 */
public final class DifficultyDialog extends Dialog implements android.view.View.OnClickListener
{
 
 private Button easyButton;
 private Button mediumButton;
 private Button hardButton;
  
 private WordWarGame game = null;
 /**
  * Selects which of the three button mappings onClick uses. Any value outside the three handled
  * types makes every button just close the dialog.
  */
 private GameServices.GameType gameType = null;

 public DifficultyDialog(WordWarGame game, Activity activity, GameServices.GameType m_gameType)
 {
  super(activity);
  this.game = game;
  this.gameType = m_gameType;
 }
  
 @Override
 protected final void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  // Window features must be requested before setContentView, so this order is required.
  requestWindowFeature(1);
  setContentView(R.layout.custom_difficulty_chooser_dialog);

  easyButton = (Button) findViewById(R.id.difficulty_easy);
  easyButton.setOnClickListener(this);
  
  mediumButton = (Button) findViewById(R.id.difficulty_medium);
  mediumButton.setOnClickListener(this);
  
  hardButton = (Button) findViewById(R.id.difficulty_hard);
  hardButton.setOnClickListener(this);
  
 }
  
 @Override
 public final void onClick(View v)
 {
  
  // A quick game starts fresh, with no board, the flag false, and the level read from that
  // difficulty's store.
  if (gameType == GameServices.GameType.QUICK_GAME)
  {
   switch (v.getId())
   {
    case R.id.difficulty_easy:
    {
     game.startSingleEasy(GameState.Mode.SINGLE, null, false, "00000", GameSettings.getInstance().getCurrentLevel());
     break;
    }

    case R.id.difficulty_medium:
    {
     game.startSingleMedium(GameState.Mode.SINGLE, null, false, "00000", GameProgress.getInstance().getMediumLevel());
     break;
    }

    case R.id.difficulty_hard:
    {
     game.startSingleHard(GameState.Mode.SINGLE, null, false, "00000", AppPreferences.getInstance().getCurrentLevel());
     break;
    }

    default:
     break;
   }
  }
  else if (gameType == GameServices.GameType.NORMAL_GAME)
  {
   // Normal games pass no board, level or flag from this dialog.
   switch (v.getId())
   {
    case R.id.difficulty_easy:
    {
     game.startNormalEasy();
     break;
    }

    case R.id.difficulty_medium:
    {
     game.startNormalMedium();
     break;
    }

    case R.id.difficulty_hard:
    {
     game.startNormalHard();
     break;
    }

    default:
     break;
   }
  }
  else if (gameType == GameServices.GameType.SAVED_GAME)
  {
   // Resuming passes the board loaded from the same store that supplies the level, with the flag
   // set to true.
   switch (v.getId())
   {
    case R.id.difficulty_easy:
    {
     game.startSingleEasy(GameState.Mode.SINGLE, GameSettings.getInstance().loadSavedBoard(), true, "00000", GameSettings.getInstance().getCurrentLevel());
     break;
    }

    case R.id.difficulty_medium:
    {
     game.startSingleMedium(GameState.Mode.SINGLE, GameProgress.getInstance().loadMediumBoard(), true, "00000", GameProgress.getInstance().getMediumLevel()); 
     break;
    }

    case R.id.difficulty_hard:
    {
     game.startSingleHard(GameState.Mode.SINGLE, AppPreferences.getInstance().loadGame(), true, "00000", AppPreferences.getInstance().getCurrentLevel()); 
     break;
    }

    default:
     break;
   }
  }
  
  // Runs for every button, including when no start call matched.
  dismiss();
 }

}
