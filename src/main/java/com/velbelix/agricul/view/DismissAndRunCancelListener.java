/*
 * Click handler that closes the shared static AppDialog.dialog and then runs the supplied
 * callback's onConfirm, if one was given.
 */
package com.velbelix.agricul.view;

import android.view.View;

final class DismissAndRunCancelListener implements View.OnClickListener {
    final AppDialog.ConfirmCallback action;

    DismissAndRunCancelListener(AppDialog.ConfirmCallback paramConfirmCallback) {
        action = paramConfirmCallback;
    }

    @Override
    public void onClick(View paramView) {
        // Dismissing first means onConfirm runs with the dialog already closed.
        AppDialog.dialog.dismiss();
        if (action != null)
            action.onConfirm();
    }
}
