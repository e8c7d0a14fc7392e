package com.velbelix.agricul.view;

import android.view.View;
import android.widget.EditText;

/**
 * Dismisses InputAlertDialog's current dialog first, then passes the input text to the callback if one
 * exists.
 */
final class AltConfirmInputListener implements View.OnClickListener {
  final InputAlertDialog.InputCallback callback;
  final EditText input;

  AltConfirmInputListener(InputAlertDialog.InputCallback callback, EditText input) {
    this.callback = callback;
    this.input = input;
  }

  @Override
  public void onClick(View v) {
    InputAlertDialog.dialog.dismiss();
    if (callback != null) {
      callback.onInputConfirmed(input.getText().toString());
    }
  }
}
