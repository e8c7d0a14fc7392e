package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.api.ResponseCallback;

class StreetLocationCallback extends ResponseCallback<LoginResultBean.UserPermission> {
    private final StreetConfirmClickListener2 fragment;

    StreetLocationCallback(StreetConfirmClickListener2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResultBean.UserPermission result, String message) {
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        return super.onError(errorCode, errorMsg);
    }
}
