/*
 * Receives the street confirmation response. Success does nothing, and errors pass straight to the
 * base handling.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.UserPermission;
import com.velbelix.agricul.api.ResponseCallback;

class StreetLocationCallback extends ResponseCallback<UserPermission> {
    private final FragmentStreetConfirmClickListener listener;

    StreetLocationCallback(FragmentStreetConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(UserPermission result, String message) {
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        return super.onError(errorCode, errorMsg);
    }
}
