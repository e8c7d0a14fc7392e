/*
 * Receives the server reply after RegionConfirmClickListener saves the confirmed street. Success
 * is ignored and errors go to the inherited handler.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LoginResultBean;

/**
 * 地区确认后保存街道信息的回调，结果不做处理。
 */
class RegionSaveCallback extends ResponseCallback<LoginResultBean.UserPermission> {
    final RegionConfirmClickListener outer;

    RegionSaveCallback(RegionConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(LoginResultBean.UserPermission response, String msg) {
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
