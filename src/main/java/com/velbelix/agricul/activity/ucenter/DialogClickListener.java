/*
 * Adapts a dialog's item click to the address editor's PickCallback, forwarding the clicked index
 * unchanged and ignoring clicks when no callback was given.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final Uc_AdrEditActivity activity;
    final Uc_AdrEditActivity.PickCallback listener;

    DialogClickListener(Uc_AdrEditActivity activity, Uc_AdrEditActivity.PickCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onPicked(which);
        }
    }
}
