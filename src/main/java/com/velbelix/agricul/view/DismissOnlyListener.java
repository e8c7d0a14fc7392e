/*
 * Click handler that only closes the shared static AppDialog.dialog, with no callback.
 */
package com.velbelix.agricul.view;

import android.view.View;

final class DismissOnlyListener implements View.OnClickListener {
    @Override
    public void onClick(View paramView) {
        AppDialog.dialog.dismiss();
    }
}
