package com.velbelix.agricul.view;

import android.view.View;

/**
 * Closes InputDialog2's current dialog without calling any callback.
 */
final class AltCancelDialogListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    InputDialog2.dialog.dismiss();
  }
}
