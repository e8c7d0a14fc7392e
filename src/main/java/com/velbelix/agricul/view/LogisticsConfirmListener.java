/*
 * On click, reads both inputs of the owning LogisticsDialog trimmed of surrounding whitespace and
 * hands them to the callback if there is one, then closes the dialog.
 */
package com.velbelix.agricul.view;

import android.view.View;

class LogisticsConfirmListener implements View.OnClickListener {
  final LogisticsDialog owner;
  final LogisticsDialog.LogisticsCallback callback;

  LogisticsConfirmListener(LogisticsDialog owner, LogisticsDialog.LogisticsCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    if (callback != null) {
      String logisticsName = owner.logisticsNameInput.getText().toString().trim();
      String logisticsOrder = owner.logisticsOrderInput.getText().toString().trim();
      callback.onConfirm(logisticsName, logisticsOrder);
    }
    if (owner.dialog != null && owner.dialog.isShowing()) {
      owner.dialog.dismiss();
    }
  }
}
