/*
 * First step of the trade query chain for TradeQueryPresenter. On success it caches the partner
 * config, then asks the presenter to run the trade query with the user id, user type and trade
 * number kept since construction.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

/**
 * Set partner config to session, continue
 * Trade query.
 *
 */
/*default*/ class PartnerConfigRequest extends RequestCallback<QueryPartnerConfig> {
    final TradeQueryPresenter presenter;
    final String                     userId;
    final String                     userType;
    final String                     tradeNo;

    PartnerConfigRequest(TradeQueryPresenter presenter, Context context, String userId, String userType, String tradeNo) {
        super(context);
        this.presenter = presenter;
        this.userId = userId;
        this.userType = userType;
        this.tradeNo = tradeNo;
    }

    @Override
    public void onFailure(ApiError apiError) {
        // Failure ends the chain, so loading is hidden and the result callback is notified before
        // the base handling.
        if (presenter.progressControl != null) {
            presenter.progressControl.hideLoading();
        }
        if (presenter.resultCallback != null) {
            presenter.resultCallback.onFailure(apiError);
        }
        super.onFailure(apiError);
    }

    @Override
    public void onSuccess(QueryPartnerConfig result) {
        super.onSuccess(result);
        // TradeInfoRequest reads this entry for its single-trade amount limit. Loading stays shown
        // here because the chain continues.
        DataCache.getInstance().put("partnerConfig", result);
        presenter.requestTradeQuery(userId, userType, tradeNo);
    }
}
