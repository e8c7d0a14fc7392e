/*
 * Handles the partner-config reply in TradeInfoPresenter's two-step flow. On success it caches the
 * config under "partnerConfig" and then calls requestTradeInfo with the trade number it was built
 * with. On error it hides loading and reports failure, and only then runs the base onError;
 * onResult instead calls the base method first.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

class PartnerConfigCallback extends LoadingRequestCallback<QueryPartnerConfig> {

    final TradeInfoPresenter presenter;
    /**
     * Carries the trade number from getTradeInfo to the second request.
     */
    final String tradeNo;

    PartnerConfigCallback(TradeInfoPresenter presenter, Context context, String tradeNo) {
        super(context);

        this.presenter = presenter;
        this.tradeNo = tradeNo;
    }

    @Override
    public void onError(ApiError apiError) {
        if(presenter.loadingCallback!=null) {
            presenter.loadingCallback.hideLoading();
        }
        if(presenter.successCallback!=null) {
            presenter.successCallback.onFailure(apiError);
        }
        super.onError(apiError);
    }

    @Override
    public void onResult(QueryPartnerConfig result) {
        super.onResult(result);

        // Must be cached before requestTradeInfo, because TradeInfoCallback reads "partnerConfig"
        // for the single-payment limit check.
        DataCache.getInstance().put("partnerConfig", result);

        presenter.requestTradeInfo(tradeNo);
    }
}
