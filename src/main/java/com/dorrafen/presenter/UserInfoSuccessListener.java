/*
 * Passes UserInfoPresenter's user-info outcome to its successCallback. A failure becomes a success
 * when the cached "userType" is "OUTER" or a "user_info" object is cached.
 */
package com.dorrafen.presenter;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.model.UserInfo;

class UserInfoSuccessListener implements ResultCallback<Void> {

    final UserInfoPresenter presenter;

    UserInfoSuccessListener(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiError apiError) {
        if(presenter.successCallback!=null) {
            String userType = (String)DataCache.getInstance().get("userType");
            UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
            // For example, a failed load with userType "OUTER" gives onSuccess(null); any other
            // userType with no cached user info gives onFailure(apiError).
            if("OUTER".equals(userType) || userInfo!=null) {
                // 转调用成功回调
                presenter.successCallback.onSuccess(null);
            } else {
                presenter.successCallback.onFailure(apiError);
            }
        }
    }

    @Override
    public void onSuccess(Void result) {
        if(presenter.successCallback!=null) {
            // Passes the result on unchanged.
            presenter.successCallback.onSuccess(result);
        }
    }
}
