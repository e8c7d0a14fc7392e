/*
 * Converts a user query reply into a UserInfo by copying nine named string fields, then forwards
 * it to the listener. Errors go to onError. A null listener receives nothing.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.UserInfo;

final class UserInfoCallback extends ResponseCallback<UserInfo> {
    final ResultListener handler;

    UserInfoCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public UserInfo parseResult(ApiResponse inSucc) {
        // The base parse runs first; its return value is not used.
        super.parseResult(inSucc);
        UserInfo output = new UserInfo();
        output.setAccountLevel(inSucc.getString("accountLevel"));
        // balance and microMaxAmount stay as strings. microMaxAmount and microPayStatus use the
        // same names that the password-free update request sends.
        output.setBalance(inSucc.getString("balance"));
        output.setCertifyStatus(inSucc.getString("certifyStatus"));
        output.setHavePayPassword(inSucc.getString("havePayPassword"));
        output.setMicroMaxAmount(inSucc.getString("microMaxAmount"));
        output.setMicroPayStatus(inSucc.getString("microPayStatus"));
        output.setMobileNo(inSucc.getString("mobileNo"));
        output.setRealName(inSucc.getString("realName"));
        output.setUserId(inSucc.getString("userId"));
        return output;
    }

    @Override
    public void deliver(UserInfo result) {
        if (handler != null) {
           handler.onResult(result);
        } 
    }

    @Override
    public void handleError(ApiError error) {
        if (handler != null) {
           handler.onError(error);
        }
    }
}
