/*
 * Runs the same two-step sequence as TradeInfoPresenter, a partner-config query followed by a
 * trade query, but also passes partnerId and eventId to its callbacks, PartnerConfigRequest and
 * TradeInfoRequest. getTradeQuery shows progress and starts the config query; requestTradeQuery
 * starts the trade query. If either API call throws while starting, progress is hidden and the
 * exception message becomes an ApiError. The presenter also owns a UserInfoLoader wired to a
 * PaymentFlowCallback and a StepListener built from it.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.api.PartnerConfigApi;
import com.dorrafen.api.TradeInfoApi;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.AppLog;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;

public class TradeQueryPresenter extends BasePresenter {

    private Context context;

    /**
     * Package-private, so the callback classes built with this presenter can reach these fields.
     */
    ResultCallback<Void> resultCallback;
    ProgressControl progressControl;
    UserInfoLoader userInfoLoader;

    public TradeQueryPresenter(Context context, ResultCallback<Void> resultCallback, ProgressControl progressControl) {
        this.context = context;
        this.resultCallback = resultCallback;
        this.progressControl = progressControl;

        PaymentFlowCallback userInfoSuccessListener = new PaymentFlowCallback(this);
        StepListener userInfoCancelListener = new StepListener(this);

        // Built with a null Context, while UserInfoPresenter and BindCardConfirmPresenter pass
        // their own.
        userInfoLoader = new UserInfoLoader(null, userInfoSuccessListener, userInfoCancelListener);
    }

    /**
     * Package-private and shows no progress itself; it relies on the indicator from getTradeQuery.
     */
    final void requestTradeQuery(String tradeNo, String partnerId, String eventId) {
        try {
            TradeInfoApi.queryTradeInfo(tradeNo, new TradeInfoRequest(this, context, partnerId, eventId));
        } catch (Exception ex) {
            AppLog.debug("TradeInfoAndUserInfoPresenter", "requestTradeInfo: " + ex.getMessage(), ex);

            if(progressControl!=null) {
                progressControl.hideLoading();
            }
            if(resultCallback!=null) {
                // The exception message is both the code and the message, and is null when the
                // exception has none.
                ApiError apiError = ApiError.create(null,
                        ex.getMessage(), ex.getMessage(), null);
                resultCallback.onFailure(apiError);
            }
        }
    }

    /**
     * Entry point; the config query starts first and carries tradeNo, partnerId and eventId on to
     * the next step.
     */
    public void getTradeQuery(String tradeNo, String partnerId, String eventId) {
        try {
            // 显示等待
            if(progressControl!=null) {
                progressControl.showLoading();
            }

            // 获取合作商配置
            PartnerConfigApi.queryPartnerConfig(new PartnerConfigRequest(this, context, tradeNo, partnerId, eventId));
        } catch (Exception ex) {
            AppLog.debug("TradeInfoAndUserInfoPresenter", "getTradeInfo: " + ex.getMessage(), ex);

            if(progressControl!=null) {
                progressControl.hideLoading();
            }
            if(resultCallback!=null) {
                ApiError apiError = ApiError.create(null,
                        ex.getMessage(), ex.getMessage(), null);
                resultCallback.onFailure(apiError);
            }
        }
    }
}
