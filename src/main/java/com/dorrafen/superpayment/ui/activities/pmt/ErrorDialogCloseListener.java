/*
 * Handles the close button of a payment error dialog by dismissing it and then starting the bound
 * card chooser fragment, passing it the host fragment's class.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

import com.dorrafen.pwdsettings.ChooseBindCardActivity;

class ErrorDialogCloseListener implements DialogInterface.OnClickListener {
    private final PaymentFragment host;

    ErrorDialogCloseListener(PaymentFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        host.startFragment(ChooseBindCardActivity.newInstance(host.getClass()));
    }
}
