/*
 * Dismisses the DialogHelper it was built with when its view is clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class FragmentDialogDismissClickListener implements View.OnClickListener {
    private final LocationBaseFragment fragment;
    private final DialogHelper dialog;

    FragmentDialogDismissClickListener(LocationBaseFragment fragment, DialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
