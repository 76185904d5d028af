/*
 * Shows a dialog with a heading, a content text, a loading section and one button, with a first
 * layout that depends on DisplayType. onCreate looks up the views and shows the loading section,
 * the message, or the loading section with the button usable. showContent later replaces the
 * loading section with text. The button dismisses the dialog and then calls the optional callback.
 */
package com.welbetec.jen.wordwar.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.Callback;
import com.welbetec.jen.wordwar.R;

/**
 * show progress dialog, used for various display messages and showing progress
 */
public final class WordMeaningDialog extends Dialog implements android.view.View.OnClickListener
{
 private Button okButton = null;

 private Callback listener = null;
 private String heading = null;
 private String message = null;
 private String loadingText = null;
 private String buttonText = null;
 /**
  * Read once in onCreate, so changing it later has no effect on the views.
  */
 DisplayType type = null;
 LinearLayout loadingLayout = null;
 TextView contentView = null;

 public enum DisplayType
 {
  PROGRESS_DIALOG, MESSAGE_DIALOG, BOTH
 }

 /**
  * The heading, the message, the loading text, the dialog type and the button label.
  */
 public WordMeaningDialog(Activity activity, String heading, String message, String loadingText, DisplayType type, String buttonText)
 {
  super(activity);
  this.heading = heading;
  this.message = message;
  this.loadingText = loadingText;
  this.type = type;
  this.buttonText = buttonText;
 }

 /**
  * Only this constructor sets a callback; with the other, the button just dismisses.
  */
 public WordMeaningDialog(Activity activity, String heading, String message, String loadingText, DisplayType type, Callback listener, String buttonText)
 {
  this(activity, heading, message, loadingText, type, buttonText);
  this.listener = listener;
 }

 @Override
 protected final void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  requestWindowFeature(1);
  setContentView(R.layout.custom_word_meaning_dialog);

  okButton = (Button) findViewById(R.id.dialog_btn_ok);
  okButton.setOnClickListener(this);
  okButton.setText(buttonText);

  loadingLayout = (LinearLayout) findViewById(R.id.fetching);

  final TextView headingTextView = (TextView) findViewById(R.id.custom_dlg_txt_heading);
  headingTextView.setText(heading);

  contentView = (TextView) findViewById(R.id.custom_dlg_txt_content);
  
  TextView progressText = (TextView) findViewById(R.id.custom_dlg_txt_while_loading);
  progressText.setText(loadingText);

  switch (type)
  {
   // Only this case hides the button. The others leave it visible and enabled with buttonText.
   case PROGRESS_DIALOG:
    loadingLayout.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    okButton.setVisibility(View.GONE);
    break;

   case MESSAGE_DIALOG:
    loadingLayout.setVisibility(View.GONE);
    // The message is shown only in this case; the other types ignore it.
    contentView.setText(message);
    contentView.setVisibility(View.VISIBLE);
    okButton.setEnabled(true);
    break;

   case BOTH:
    loadingLayout.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    okButton.setEnabled(true);
    break;

   default:
    break;
  }
 }

 @Override
 public final void onClick(View v)
 {
  switch (v.getId())
  {
   case R.id.dialog_btn_ok:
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

 /**
  * Must run after onCreate, because the views it changes are looked up there. The text scrolls
  * inside its view, and the button label becomes "ok" whatever buttonText was.
  */
 public final void showContent(String string)
 {
  loadingLayout.setVisibility(View.GONE);
  contentView.setVisibility(View.VISIBLE);
  contentView.setText(string);
  contentView.setMovementMethod(new ScrollingMovementMethod());
  okButton.setText("ok");
  okButton.setEnabled(true);
 }

}
