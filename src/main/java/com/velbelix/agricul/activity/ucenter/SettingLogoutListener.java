/*
 * Handles confirmation of the logout dialog on Uc_SettingActivity by sending ApiService.logout.
 * SettingLogoutCallback then logs out locally whatever the reply.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.AppDialog;

class SettingLogoutListener implements AppDialog.ConfirmCallback {
    final Uc_SettingActivity activity;

    SettingLogoutListener(Uc_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ApiService.logout(new SettingLogoutCallback(this));
    }
}
