/*
 * Click handler that only closes the shared static AppDialog.dialog and runs no callback.
 */
package com.velbelix.agricul.view;

import android.view.View;

final class DismissOnlyExtraListener implements View.OnClickListener {
    @Override
    public void onClick(View paramView) {
        AppDialog.dialog.dismiss();
    }
}
