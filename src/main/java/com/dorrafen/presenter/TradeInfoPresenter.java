/*
 * Loads the partner config and then the trade, and reports a single outcome through
 * successCallback. getTradeInfo shows loading and queries the config with a PartnerConfigCallback,
 * which caches it and calls requestTradeInfo. That in turn queries the trade with a
 * TradeInfoCallback, which checks status and limit. If either API call throws while starting,
 * loading is hidden and the exception becomes an ApiError.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.api.PartnerConfigApi;
import com.dorrafen.api.TradeInfoApi;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.AppLog;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;

public class TradeInfoPresenter extends BasePresenter {

    private Context context;

    /**
     * Package-private so the callbacks in this package can report results and hide loading.
     */
    ResultCallback<Void> successCallback;
    ProgressControl loadingCallback;

    public TradeInfoPresenter(Context context, ResultCallback<Void> successCallback, ProgressControl loadingCallback) {
        this.context = context;
        this.successCallback = successCallback;
        this.loadingCallback = loadingCallback;
    }

    /**
     * Called by PartnerConfigCallback once the config is cached; it shows no loading itself and
     * relies on the indicator from getTradeInfo.
     */
    final void requestTradeInfo(String tradeNo) {
        try {
            TradeInfoApi.queryTradeInfo(tradeNo, new TradeInfoCallback(this, context));
        } catch (Exception ex) {
            AppLog.debug("TradeInfoAndUserInfoPresenter", "requestTradeInfo: " + ex.getMessage(), ex);

            if(loadingCallback!=null) {
                loadingCallback.hideLoading();
            }
            if(successCallback!=null) {
                // The exception message serves as both the error code and the message, and is null
                // when the exception has none.
                ApiError apiError = ApiError.create(null,
                        ex.getMessage(), ex.getMessage(), null);
                successCallback.onFailure(apiError);
            }
        }
    }

    /**
     * Entry point: the partner config must come first, because the trade check reads it from the
     * cache.
     */
    public void getTradeInfo(String tradeNo) {
        try {
            // 显示等待
            if(loadingCallback!=null) {
                loadingCallback.showLoading();
            }

            // 获取合作商配置
            PartnerConfigApi.queryPartnerConfig(new PartnerConfigCallback(this, context, tradeNo));
        } catch (Exception ex) {
            AppLog.debug("TradeInfoAndUserInfoPresenter", "getTradeInfo: " + ex.getMessage(), ex);

            if(loadingCallback!=null) {
                loadingCallback.hideLoading();
            }
            if(successCallback!=null) {
                ApiError apiError = ApiError.create(null,
                        ex.getMessage(), ex.getMessage(), null);
                successCallback.onFailure(apiError);
            }
        }
    }

}
