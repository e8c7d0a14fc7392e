/*
 * Dialog callback that opens the login screen through the Navigator singleton.
 */
package com.velbelix.agricul.view;

import com.velbelix.agricul.cache.Navigator;

final class LogoutDismissAction implements AppDialog.ConfirmCallback {
    @Override
    public void onConfirm() {
        Navigator.getInstance().openLogin();
    }
}
