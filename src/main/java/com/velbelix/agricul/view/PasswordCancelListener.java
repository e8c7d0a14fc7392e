/*
 * Click handler that closes the given PasswordDialog's dialog; the null check covers clicks before
 * any dialog was created.
 */
package com.velbelix.agricul.view;

import android.view.View;

class PasswordCancelListener implements View.OnClickListener {
    final PasswordDialog dialog;

    PasswordCancelListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }
}
