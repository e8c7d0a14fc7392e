package com.velbelix.agricul.view;

import android.view.View;
import android.widget.EditText;

/**
 * Dismisses InputDialog2's current dialog first, then passes the input text to the callback if one
 * exists.
 */
final class ConfirmInputListener implements View.OnClickListener {
  final InputDialog2.InputCallback callback;
  final EditText input;

  ConfirmInputListener(InputDialog2.InputCallback callback, EditText input) {
    this.callback = callback;
    this.input = input;
  }

  @Override
  public void onClick(View v) {
    InputDialog2.dialog.dismiss();
    if (callback != null) {
      callback.onInputConfirmed(input.getText().toString());
    }
  }
}
