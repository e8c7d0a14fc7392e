/*
 * Closes the owning LogisticsDialog's dialog on click, reading the owner's field at click time if
 * it is showing.
 */
package com.velbelix.agricul.view;

import android.view.View;

class LogisticsCancelListener implements View.OnClickListener {
  final LogisticsDialog owner;

  LogisticsCancelListener(LogisticsDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (owner.dialog != null && owner.dialog.isShowing()) {
      owner.dialog.dismiss();
    }
  }
}
