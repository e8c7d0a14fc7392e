/*
 * Checks a trade query result before the payment flow goes on. A trade not waiting for payment, or
 * one over the partner's single-trade limit, is reported to the presenter's result callback as an
 * error, with loading hidden. An accepted trade is cached with the partner user id and user type.
 * It then either finishes with success or hands over to the presenter's UserInfoLoader.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.log.AppLog;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.utils.BigDecimalUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;

/**
 * Trade info request.<br/>
 */
/*default*/ class TradeInfoRequest extends RequestCallback<TradeInfo> {

    final TradeQueryPresenter presenter;
    final String             partnerUserId;
    final String                    userType;

    TradeInfoRequest(TradeQueryPresenter presenter, Context context, String userId, String userType) {
        super(context);
        this.presenter = presenter;
        this.partnerUserId = userId;
        this.userType = userType;
    }

    @Override
    public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        if (presenter.progressControl != null) {
            presenter.progressControl.hideLoading();
        }
        if (presenter.resultCallback != null) {
            presenter.resultCallback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(TradeInfo result) {
        super.onSuccess(result);
        // The status check runs first, so a trade in the wrong state is rejected whatever its
        // amount.
        if (!PayCheckUtil.isTradeWaitingPay(result)) {
            AppLog.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 订单状态异常：" + result.getTradeStatus());

            if (presenter.progressControl != null)
                presenter.progressControl.hideLoading();

            if (presenter.resultCallback != null) {
                // The error code is the fixed "TradeStatusIllegal", and the message carries the
                // reported status.
                ApiError error = ApiError.create(null, "TradeStatusIllegal", "订单状态异常：" + result.getTradeStatus(), null);
                presenter.resultCallback.onFailure(error);
            }
        }
        // 判断金额有限制且超过限额
        else if (((QueryPartnerConfig) DataCache.getInstance().get("partnerConfig")) != null
                 && ((QueryPartnerConfig) DataCache.getInstance().get("partnerConfig")).getSingleMaxAmount() != null
                 && BigDecimalUtil.compareDecimal("0", ((QueryPartnerConfig) DataCache.getInstance().get("partnerConfig")).getSingleMaxAmount()) != 0
                 && result.getTradeAmount() != null
                 && BigDecimalUtil.compareDecimal(result.getTradeAmount(), (((QueryPartnerConfig) DataCache.getInstance().get("partnerConfig")).getSingleMaxAmount())) >= 1) {
            // The limit check is skipped when no partner config is cached, when its
            // singleMaxAmount is null or compares equal to "0", or when the trade amount is null.
            // Otherwise a comparison result of 1 or more rejects the trade.
            AppLog.debug("TradeInfoAndUserInfoPresenter", "onRequestFinish: 超过订单金额");

            if (presenter.progressControl != null) {
                presenter.progressControl.hideLoading();
            }

            if (presenter.resultCallback != null) {
                // Here the error code is the trade status itself, and the message names both the
                // limit and the trade amount.
                ApiError error =
                        ApiError.create(null, result.getTradeStatus(), "超过订单限额（" + ((QueryPartnerConfig) DataCache.getInstance().get("partnerConfig"))
                                .getSingleMaxAmount() + "）: " + result.getTradeAmount(), null);
                presenter.resultCallback.onFailure(error);
            }
        }
        else {// Trade info ok,put to unified session cache.
            // PaymentFlowCallback and UserInfoLoader.loadUser later read these keys.
            DataCache.getInstance().put("trade_info", result);
            DataCache.getInstance().put("PARTNER_USER_ID", partnerUserId);
            DataCache.getInstance().put("userType", this.userType);
            // The value read back is the constructor's userType, so a null user type skips the
            // user lookup and reports success at once.
            String userType = (String) DataCache.getInstance().get("userType");
            if (userType == null) {
                presenter.progressControl.hideLoading();
                ((ResultCallback<Void>) presenter.resultCallback).onSuccess(null);
            }
            else {
                // UserInfoLoader then owns the rest: it hides loading and reports success or
                // failure through its own callbacks.
                presenter.userInfoLoader.loadUser();
            }
        }
    }
}
