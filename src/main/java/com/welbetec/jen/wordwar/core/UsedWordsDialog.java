/*
 * Shows the given words in a list through WordListAdapter, with an empty view when there are none.
 * Lists of more than seven words get a fixed height. The OK button closes the dialog and then
 * notifies the optional callback.
 */
package com.welbetec.jen.wordwar.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.google.Callback;
import com.welbetec.jen.wordwar.R;

import java.util.ArrayList;

/**
 * show all words formed in the current game
 */
public final class UsedWordsDialog extends Dialog implements android.view.View.OnClickListener
{
 private Button okButton = null;

 private Callback listener = null;
 /**
  * Holds the caller's list itself, which is handed on to the adapter unchanged.
  */
 private ArrayList<String> words = null;
 private Activity activity = null;

 public UsedWordsDialog(Activity activity, ArrayList<String> words, Callback listener)
 {
  super(activity);
  
  this.listener = listener;
  this.activity = activity;
  this.words = words; 
 }

 
 @Override
 protected final void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  requestWindowFeature(1);
  
  setContentView(R.layout.custom_used_words_dialog);

  okButton = (Button) findViewById(R.id.dialog_btn_ok);
  okButton.setOnClickListener(this);

  ListView wordList = (ListView) findViewById(R.id.all_word_list);
  wordList.setEmptyView(findViewById(R.id.empty_view));
  
  WordListAdapter wordAdapter = new WordListAdapter(activity, words);
  
  // limit the list height to seven and a half rows
  if(wordAdapter.getCount()>7)
  {
   // The height comes from the first row only, so every row is taken to be as tall as it;
   // measure(0, 0) gives the row's unconstrained size. A 40-pixel row makes the list 7.5 × 40 =
   // 300 pixels high.
   View listItem = wordAdapter.getView(0, null, wordList);
   listItem.measure(0, 0);
   ViewGroup.LayoutParams params = wordList.getLayoutParams();
   params.width = ViewGroup.LayoutParams.FILL_PARENT;
   params.height = (int) (7.5 * listItem.getMeasuredHeight());
   wordList.setLayoutParams(params);
  }
  
  wordList.setAdapter(wordAdapter);
 }

 @Override
 public final void onClick(View v)
 {
  switch (v.getId())
  {
   case R.id.dialog_btn_ok:
    // Dismisses before calling onClose, so the callback runs with the dialog already closing.
    dismiss();

    if (listener != null)
    {
     listener.onClose();
    }

    break;
   default:
    break;
  }
 }

}
