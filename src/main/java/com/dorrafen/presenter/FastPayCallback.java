/*
 * Handles the fast-pay deduction response that ends PayBankOrderPresenter's flow. Both handlers
 * hide the presenter's loading and then notify successCallback; on success the result is first
 * stored in DataCache under "FAST_PAY_SDK_PAY_RESULT", because onSuccess itself carries only null.
 * Unlike ConfirmSignCallback and TradeInfoCallback, neither handler calls the base method.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;

class FastPayCallback extends LoadingRequestCallback<FastPaySDKPayResult> {

    final PayBankOrderPresenter presenter;

    FastPayCallback(PayBankOrderPresenter presenter, Context context) {
        super(context);

        this.presenter = presenter;
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.loadingCallback != null) {
            presenter.loadingCallback.hideLoading();
        }
        if (presenter.successCallback != null) {
            presenter.successCallback.onFailure(apiError);
        }
    }

    @Override
    public void onResult(FastPaySDKPayResult result) {
        if (presenter.loadingCallback != null) {
            presenter.loadingCallback.hideLoading();
        }
        // Stored before onSuccess runs, so the listener can read it from the cache at once.
        DataCache.getInstance().put("FAST_PAY_SDK_PAY_RESULT", result);
        if (presenter.successCallback != null) {
            presenter.successCallback.onSuccess(null);
        }
    }
}
