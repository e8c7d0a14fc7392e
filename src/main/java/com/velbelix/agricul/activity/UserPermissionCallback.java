/*
 * Receives the result of the region update started by StreetConfirmClickListener. Success does
 * nothing, and errors go to ResponseCallback's default handling.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.UserPermission;

class UserPermissionCallback extends ResponseCallback<UserPermission> {

    final StreetConfirmClickListener owner;

    UserPermissionCallback(StreetConfirmClickListener mOwner) {
        owner = mOwner;
    }

    @Override
    public void onSuccess(UserPermission userPermission, String s) {

    }

    @Override
    public boolean onError(int i, String s) {

        return super.onError(i, s);
    }
}
