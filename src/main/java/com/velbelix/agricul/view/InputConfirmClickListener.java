/*
 * Confirm handler for InputDialog that passes the current text of the input field to the
 * registered listener without closing the dialog.
 */
package com.velbelix.agricul.view;

import android.view.View;

class InputConfirmClickListener implements View.OnClickListener {
    final InputDialog dialog;

    InputConfirmClickListener(InputDialog paramInputDialog) {
        dialog = paramInputDialog;
    }

    @Override
    public void onClick(View paramView) {
        if (dialog.listener != null)
            dialog.listener.onInput(dialog.inputView.getText().toString());
    }
}
