/*
 * When its view is clicked, dismisses the dialog managed by the given DialogHelper and does
 * nothing else.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class ForwardingClickListener implements View.OnClickListener {
    final SetPriceCallback owner;
    final DialogHelper callback;

    ForwardingClickListener(SetPriceCallback owner, DialogHelper callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.dismissDialog();
    }
}
