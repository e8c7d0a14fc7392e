/*
 * Checks a loaded trade before payment. If PayCheckUtil does not report the trade as waiting to
 * pay, it fails with code "TradeStatusIllegal". If the amount reaches the partner's single-payment
 * maximum, it fails with the trade status as the code. Otherwise it caches the trade under
 * "trade_info" and reports success. Every path hides the presenter's loading before notifying
 * successCallback, and both handlers run the base method first.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.log.AppLog;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.utils.BigDecimalUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;

class TradeInfoCallback extends LoadingRequestCallback<TradeInfo> {

    final TradeInfoPresenter presenter;

    TradeInfoCallback(TradeInfoPresenter presenter, Context context) {
        super(context);

        this.presenter = presenter;
    }

    @Override
    public void onError(ApiError apiError) {
        super.onError(apiError);

        if(presenter.loadingCallback!=null) {
            presenter.loadingCallback.hideLoading();
        }
        if(presenter.successCallback!=null) {
            presenter.successCallback.onFailure(apiError);
        }
    }

    @Override
    public void onResult(TradeInfo result) {
        super.onResult(result);

        if(!PayCheckUtil.isTradeWaitingPay(result)) {
            // The log message includes the trade status that failed the check.
            AppLog.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 订单状态异常：" + result.getTradeStatus());
            if(presenter.loadingCallback!=null) {
                presenter.loadingCallback.hideLoading();
            }
            if(presenter.successCallback!=null) {
                ApiError apiError = ApiError.create(null,
                        "TradeStatusIllegal", "订单状态异常：" + result.getTradeStatus(), null);
                presenter.successCallback.onFailure(apiError);
            }
        } else {
            // 判断是否超过限额
            QueryPartnerConfig partnerConfig = (QueryPartnerConfig) DataCache.getInstance().get("partnerConfig");
            // The limit applies only when a partner config is cached, its maximum is non-null and
            // does not compare equal to "0", and the trade amount is non-null; a maximum equal to
            // zero disables the check. The trade is rejected when compareDecimal(amount, maximum)
            // returns 1 or more, so with a maximum of "500", an amount that compares greater than
            // it fails.
            if(partnerConfig!=null && partnerConfig.getSingleMaxAmount()!=null && BigDecimalUtil.compareDecimal("0", partnerConfig.getSingleMaxAmount())!=0
                    && result.getTradeAmount()!=null && BigDecimalUtil.compareDecimal(result.getTradeAmount(), partnerConfig.getSingleMaxAmount()) >= 1) {
                AppLog.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 超过订单金额");

                if(presenter.loadingCallback!=null) {
                    presenter.loadingCallback.hideLoading();
                }
                if(presenter.successCallback!=null) {
                    // Unlike the status branch, the error code here is the trade's own status, and
                    // the message names the limit and the amount.
                    ApiError apiError = ApiError.create(null,
                            result.getTradeStatus(),
                            "超过订单限额（" + partnerConfig.getSingleMaxAmount() + "）: " + result.getTradeAmount(), null);
                    presenter.successCallback.onFailure(apiError);
                }
            } else {

                // Cached before onSuccess, so the listener can read the checked trade from the
                // cache right away.
                DataCache.getInstance().put("trade_info", result);

                if(presenter.loadingCallback!=null) {
                    presenter.loadingCallback.hideLoading();
                }
                if(presenter.successCallback!=null) {
                    presenter.successCallback.onSuccess(null);
                }
            }
        }
    }
}
