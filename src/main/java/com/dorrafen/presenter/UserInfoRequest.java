/*
 * Handles the user info response for UserInfoLoader: it caches the user under "user_info" and then
 * starts the bound-card query with that user's id.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * Query user info request.<br/>
 */
/*default*/ class UserInfoRequest extends RequestCallback<UserInfo> {

    final UserInfoLoader presenter;

    UserInfoRequest(UserInfoLoader userInfoLoader, Context context) {
        super(context);
        presenter = userInfoLoader;
    }

    @Override
    public void onFailure(ApiError apiError) {
        // For error code 100 the base class handling is skipped; the loader's listeners are
        // notified either way.
        if (apiError.getCode() != 100) {
            super.onFailure(apiError);
        }
        if (presenter.flowListener != null) {
            presenter.flowListener.hideLoading();
        }
        if (presenter.successCallback != null) {
            presenter.successCallback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(UserInfo result) {
        super.onSuccess(result);
        DataCache.getInstance().put("user_info", result);
        String userId = result.getUserId();

        // Loading is not hidden here; it stays shown until BindCardRequest finishes.
        presenter.queryBindCards(userId);
    }


}
