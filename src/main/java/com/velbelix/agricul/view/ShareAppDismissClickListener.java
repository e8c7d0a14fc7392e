/*
 * Click handler that closes the ShareAppDialog it was built with; ShareAppDialog sets it on its
 * root view.
 */
package com.velbelix.agricul.view;

import android.view.View;

class ShareAppDismissClickListener implements View.OnClickListener {
    final ShareAppDialog dialog;

    ShareAppDismissClickListener(ShareAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
