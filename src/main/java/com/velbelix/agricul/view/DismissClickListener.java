/*
 * Click handler that closes the static PhoneDialog dialog; PhoneDialog attaches it to its confirm
 * button.
 */
package com.velbelix.agricul.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        PhoneDialog.dialog.dismiss();
    }
}
