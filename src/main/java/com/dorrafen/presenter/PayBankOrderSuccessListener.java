/*
 * Links the trade check to the deduction for PayBankOrderPresenter. onSuccess calls payBankOrder
 * and leaves loading shown. onFailure hides loading itself, because PayBankOrderCancelListener
 * never does, and then forwards the error.
 */
package com.dorrafen.presenter;

import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;

class PayBankOrderSuccessListener implements ResultCallback<Void> {
    final PayBankOrderPresenter presenter;

    PayBankOrderSuccessListener(PayBankOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiError apiError) {
        if (presenter.loadingCallback != null) {
            presenter.loadingCallback.hideLoading();
        }
        if (presenter.successCallback != null) {
            presenter.successCallback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(Void result) {
        presenter.payBankOrder();
    }
}
