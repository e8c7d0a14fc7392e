/*
 * Click handler that closes its ImageCodeDialog through the dialog's own dismiss, which does
 * nothing when the dialog is not showing.
 */
package com.velbelix.agricul.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ImageCodeDialog owner;

    CancelClickListener(ImageCodeDialog paramImageCodeDialog) {
        owner = paramImageCodeDialog;
    }

    @Override
    public void onClick(View paramView) {
        owner.dismiss();
    }
}
