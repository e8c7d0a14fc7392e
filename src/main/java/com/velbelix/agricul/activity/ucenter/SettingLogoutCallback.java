/*
 * Handles the reply to the logout request. AppEnter.logout runs on both success and failure, so
 * the user is logged out locally even when the server call fails. Errors are also logged on the
 * setting activity.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.api.ResponseCallback;

class SettingLogoutCallback extends ResponseCallback<String> {
    final SettingLogoutListener listener;

    SettingLogoutCallback(SettingLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data, String msg) {
        AppEnter.logout();
    }

    @Override
    public boolean onError(int code, String msg) {
        listener.activity.logError(msg);
        AppEnter.logout();
        return super.onError(code, msg);
    }
}
