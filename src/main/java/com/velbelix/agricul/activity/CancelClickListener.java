/*
 * Click handler that only dismisses the given dialog and leaves the order detail screen as it is.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class CancelClickListener implements View.OnClickListener {

    final ShopkeeperOrderDtlActivity activity;
    final DialogHelper dialog;

    CancelClickListener(final ShopkeeperOrderDtlActivity a, final DialogHelper d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
