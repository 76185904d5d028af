/*
 * Shows each string of a list as one row inflated from custom_used_word. The row position serves
 * as both the list index and the item id.
 */
package com.welbetec.jen.wordwar.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welbetec.jen.wordwar.R;

import java.util.ArrayList;
import java.util.List;

public final class WordListAdapter extends BaseAdapter
{
 private List<String> words = null;
 private LayoutInflater inflater = null;
 /**
  * Used only to look up the layout inflater service.
  */
 private Activity activity = null;

 public WordListAdapter(Activity activity, ArrayList<String> m_words)
 {
  this.activity = activity;
  words = m_words;
 }

 @Override
 public final int getCount()
 {
  return words.size();
 }

 @Override
 public final Object getItem(int position)
 {
  return words.get(position);
 }

 @Override
 public final long getItemId(int position)
 {
  return position;
 }

 @Override
 public final View getView(final int position, View convertView, ViewGroup parent)
 {
  // The inflater is fetched on first use and kept for later rows.
  if (inflater == null)
   inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

  // A recycled row keeps its view and only has its text replaced below.
  if (convertView == null)
   convertView = inflater.inflate(R.layout.custom_used_word, null);

  TextView word = (TextView) convertView.findViewById(R.id.word);

  word.setText(words.get(position));

  return convertView;
 }

}
