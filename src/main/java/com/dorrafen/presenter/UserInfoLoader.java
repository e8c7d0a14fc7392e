/*
 * Loads the user record and then the bound-card list, one request after the other. loadUser picks
 * the id from the cache, and requestUserInfo shows loading and sends the user query.
 * UserInfoRequest then caches the user and calls queryBindCards, and BindCardRequest caches the
 * cards and calls successCallback. Both callback fields are package-visible because those request
 * classes read them.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.api.BindCardApi;
import com.dorrafen.api.UserInfoApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.log.AppLog;
import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * 请求用户信息及绑卡列表
 *
 */
public class UserInfoLoader extends BasePresenter {

    private Context                context;
    ResultCallback<Void> successCallback;
    ProgressControl       flowListener;

    public UserInfoLoader(Context context, ResultCallback<Void> successCallback, ProgressControl flowListener) {
        this.context = context;
        this.successCallback = successCallback;
        this.flowListener = flowListener;
    }

    /* package */ final void queryBindCards(String userId) {
        // An exception while sending this request is reported with a null error, unlike
        // requestUserInfo, which builds one.
        try {
            BindCardApi
                    .queryBindCardList("DEDUCT", userId, new BindCardRequest(this, context));// 绑卡列表请求
        }
        catch (Exception e) {
            AppLog.debug("UserInfoPresenter", "queryBindCardList: " + e.getMessage(), e);

            if (flowListener != null) {
                flowListener.hideLoading();
            }
            if (successCallback != null) {
                successCallback.onFailure(null);
            }
        }
    }

    private void requestUserInfo(String userId, String userType) {
        // 用户信息请求
        if (flowListener != null) {
            flowListener.showLoading();
        }

        try {
            UserInfoApi.queryUserInfo(userId, userType, new UserInfoRequest(this, context));
        }
        catch (Exception e) {
            AppLog.debug("UserInfoPresenter", "requestUserInfo: " + e.getMessage(), e);

            if (flowListener != null) {
                flowListener.hideLoading();
            }
            if (successCallback != null) {
                successCallback.onFailure(ApiError.create(null));
            }
        }
    }

    /**
     * 获取用户信息，onSuccess后会获取绑卡列表
     */
    public void loadUser() {
        // A cached user record wins over the partner id. With user_info holding id "u9", the
        // request goes out as ("u9", "INNER") whatever PARTNER_USER_ID and userType hold.
        String partnerUserId = (String) DataCache.getInstance().get("PARTNER_USER_ID");
        String userType = (String) DataCache.getInstance().get("userType");
        UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        if (userInfo != null) {
            partnerUserId = userInfo.getUserId();
            userType = "INNER";
        }
        // With no usable id the method logs and returns before showing loading, so neither
        // callback is called.
        if (partnerUserId == null || partnerUserId.length() == 0) {
            AppLog.debug("UserInfoPresenter", "user id 不能为空");
            return;
        }
        requestUserInfo(partnerUserId, userType);
    }
}
