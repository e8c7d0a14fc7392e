package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.UserPermission;
import com.velbelix.agricul.api.ResponseCallback;

class StreetLocationCallback extends ResponseCallback<UserPermission> {
    private final FragmentStreetConfirmClickListener fragment;

    StreetLocationCallback(FragmentStreetConfirmClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserPermission result, String message) {
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        return super.onError(errorCode, errorMsg);
    }
}
