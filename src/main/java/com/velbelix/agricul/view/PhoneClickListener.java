/*
 * Click handler for the phone number view.
 */
package com.velbelix.agricul.view;

import android.view.View;
import android.widget.TextView;

final class PhoneClickListener implements View.OnClickListener {
    final PhoneDialog.PhoneSelectListener listener;
    final TextView phoneView;

    PhoneClickListener(PhoneDialog.PhoneSelectListener listener, TextView phoneView) {
        this.listener = listener;
        this.phoneView = phoneView;
    }

    @Override
    public void onClick(View view) {
        // Closes the static PhoneDialog dialog before passing on the trimmed number text, so the
        // listener runs with the dialog already dismissed; with a null listener only the dismissal
        // happens.
        PhoneDialog.dialog.dismiss();
        if (listener != null) {
            listener.onPhoneSelected(phoneView.getText().toString().trim());
        }
    }
}
