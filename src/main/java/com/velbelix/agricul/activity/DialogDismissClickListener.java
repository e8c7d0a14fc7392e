/*
 * Dismisses the DialogHelper passed in at construction whenever the bound view is clicked, leaving
 * all selection state as it was.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class DialogDismissClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;
    final DialogHelper dialog;

    DialogDismissClickListener(LocationBaseActivity mActivity, DialogHelper mDialog) {
        activity = mActivity;
        dialog = mDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissDialog();
    }
}
