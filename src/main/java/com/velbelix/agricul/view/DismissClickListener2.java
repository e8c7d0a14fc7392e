package com.velbelix.agricul.view;

import android.view.View;

/**
 * Closes the ShareAppDialog it was built with on any click.
 */
class DismissClickListener2 implements View.OnClickListener {
    final ShareAppDialog dialog;

    DismissClickListener2(ShareAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
