/*
 * Click handler that hands the trimmed password text to the listener.
 */
package com.velbelix.agricul.view;

import android.view.View;

class PasswordConfirmListener implements View.OnClickListener {
    final PasswordDialog dialog;
    final PasswordDialog.PasswordListener listener;

    PasswordConfirmListener(PasswordDialog dialog, PasswordDialog.PasswordListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Reads the input at click time, so the text comes from the EditText of the latest show;
        // the dialog stays open, and a null listener makes the click do nothing.
        if (listener != null) {
            listener.onPasswordEntered(dialog.passwordInput.getText().toString().trim());
        }
    }
}
