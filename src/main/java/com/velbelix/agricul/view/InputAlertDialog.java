/*
 * Opens a text-input dialog on the current activity in one of two layouts, dialog_style_5 or
 * dialog_style_6, each with a content line, an input title, a hinted EditText and confirm and
 * cancel buttons. Both show methods run the same steps: refuse when the activity is finishing,
 * dismiss any dialog still showing, build and show a new AlertDialog, then set its window content
 * and bind the views. The dialog lives in one static field shared with the four listener classes.
 * So only one of these dialogs is open at a time from this class, and the listeners close
 * whichever one is current when clicked.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.utils.AppUtils;

/**
 * Input dialogs (dialog_style_5 and dialog_style_6 layouts: with title, EditText input, and cancel button)
 */
public class InputAlertDialog extends AppHolder {

  /**
   * Receives the EditText content as entered, untrimmed, when confirm is pressed; the dialog is
   * already dismissed by then.
   */
  public interface InputCallback {
    void onInputConfirmed(String returnText);
  }

  static AlertDialog dialog;
  private InputCallback callback;

  /**
   * Show the style_5 dialog (dialog_style_5)
   *
   * @param content  - text of the content TextView
   * @param title    - text of the input title TextView
   * @param hintText - EditText hint
   */
  public static void showInputDialog(String content, String title, String hintText, InputCallback callback) {
    // A finishing activity gets a toast and no dialog; a null activity passes this check and goes
    // on to the builder.
    if (getActivity() != null && getActivity().isFinishing()) {
      AppUtils.showShortToast("窗口已关闭");
      return;
    }

    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    dialog = new AlertDialog.Builder(getActivity()).create();
    dialog.show();
    // Clearing these flags lets the EditText take focus and the soft keyboard open, which the
    // visible soft input mode then requests.
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.getWindow().setContentView(R.layout.dialog_style_5);
    EditText input = (EditText) dialog.getWindow().findViewById(R.id.input_str);
    input.setHint(hintText);
    // The callback may be null; confirm then only closes the dialog.
    dialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmInputListener(callback, input));
    TextView inputtitle = (TextView) dialog.getWindow().findViewById(R.id.inputtitle);
    inputtitle.setText(title);
    dialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
    dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogListener());
    TextView contentTv = (TextView) dialog.getWindow().findViewById(R.id.content);
    contentTv.setText(content);
  }

  /**
   * Show the style_6 dialog (dialog_style_6)
   *
   * @param content  - text of the content TextView
   * @param title    - text of the input title TextView
   * @param hintText - EditText hint
   */
  public static void showInputDialogAlt(String content, String title, String hintText, InputCallback callback) {
    if (getActivity() != null && getActivity().isFinishing()) {
      AppUtils.showShortToast("窗口已关闭");
      return;
    }

    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    dialog = new AlertDialog.Builder(getActivity()).create();
    dialog.show();
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.getWindow().setContentView(R.layout.dialog_style_6);
    EditText input = (EditText) dialog.getWindow().findViewById(R.id.input_str);
    input.setHint(hintText);
    dialog.getWindow().findViewById(R.id.btn_confirm).setOnClickListener(new AltConfirmInputListener(callback, input));
    TextView inputtitle = (TextView) dialog.getWindow().findViewById(R.id.inputtitle);
    inputtitle.setText(title);
    dialog.getWindow().findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
    dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new AltCancelDialogListener());
    TextView contentTv = (TextView) dialog.getWindow().findViewById(R.id.content);
    contentTv.setText(content);
  }
}
