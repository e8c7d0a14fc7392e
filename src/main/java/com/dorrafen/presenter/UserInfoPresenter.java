/*
 * Loads the partner config and then the user's information. queryUserInfo shows loading and
 * queries the config with a PartnerConfigLoadCallback, which caches it and calls
 * userInfoLoader.loadUser. The loader reports through UserInfoSuccessListener and
 * UserInfoCancelListener, which read this presenter's successCallback and loadingCallback.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.api.PartnerConfigApi;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;

public class UserInfoPresenter extends BasePresenter {

    private Context context;

    ResultCallback<Void> successCallback;
    ProgressControl loadingCallback;
    UserInfoLoader userInfoLoader;

    public UserInfoPresenter(Context context, ResultCallback<Void> successCallback, ProgressControl loadingCallback) {
        this.context = context;
        this.successCallback = successCallback;
        this.loadingCallback = loadingCallback;

        UserInfoSuccessListener userInfoSuccessListener = new UserInfoSuccessListener(this);
        UserInfoCancelListener userInfoCancelListener = new UserInfoCancelListener(this);

        // Both listeners keep this presenter and read its callback fields when the load finishes.
        userInfoLoader = new UserInfoLoader(context, userInfoSuccessListener, userInfoCancelListener);
    }

    /**
     * Has no try/catch, unlike TradeInfoPresenter.getTradeInfo: an exception from
     * queryPartnerConfig reaches the caller after showLoading has already run.
     */
    private void requestUserInfo() {
        // 显示等待
        if(loadingCallback!=null) {
            loadingCallback.showLoading();
        }

        // 获取合作商配置
        PartnerConfigApi.queryPartnerConfig(new PartnerConfigLoadCallback(this, context));
    }

    public void queryUserInfo() {
        requestUserInfo();
    }
}
