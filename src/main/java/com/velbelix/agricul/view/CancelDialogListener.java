package com.velbelix.agricul.view;

import android.view.View;

/**
 * Closes InputAlertDialog's current dialog without calling any callback.
 */
final class CancelDialogListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    InputAlertDialog.dialog.dismiss();
  }
}
