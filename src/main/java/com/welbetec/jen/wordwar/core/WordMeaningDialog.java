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
 DisplayType type = null;
 LinearLayout loadingLayout = null;
 TextView contentView = null;

 public enum DisplayType
 {
  PROGRESS_DIALOG, MESSAGE_DIALOG, BOTH
 }

 /**
  * s1 is the heading, s2 the message, s3 the loading text and s4 the button label.
  */
 public WordMeaningDialog(Activity activity, String s1, String s2, String s3, DisplayType m_type, String s4)
 {
  super(activity);
  this.heading = s1;
  this.message = s2;
  this.loadingText = s3;
  this.type = m_type;
  this.buttonText = s4;
 }

 /**
  * Same as above, plus a listener called when OK is pressed.
  */
 public WordMeaningDialog(Activity activity, String s1, String s2, String s3, DisplayType m_type, Callback l, String s4)
 {
  this(activity, s1, s2, s3, m_type, s4);
  this.listener = l;
 }

 @Override
 protected final void onCreate(Bundle savedInstanceState)
 {
  super.onCreate(savedInstanceState);
  // Hides the title bar. This must happen before setContentView.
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

  // type must not be null, since switching on a null enum throws. The message is shown only for
  // MESSAGE_DIALOG. BOTH starts with the spinner and an enabled button, and its text arrives later
  // through showContent.
  switch (type)
  {
   case PROGRESS_DIALOG:
    loadingLayout.setVisibility(View.VISIBLE);
    contentView.setVisibility(View.GONE);
    // Only PROGRESS_DIALOG hides the button.
    okButton.setVisibility(View.GONE);
    break;

   case MESSAGE_DIALOG:
    loadingLayout.setVisibility(View.GONE);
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
  * Only valid after onCreate, because the views are looked up there. Swaps the spinner for
  * scrollable text and sets the button label to "ok", replacing buttonText. A button hidden by
  * PROGRESS_DIALOG stays hidden, because enabling it does not change its visibility.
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
