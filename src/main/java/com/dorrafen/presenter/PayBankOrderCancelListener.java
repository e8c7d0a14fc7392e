/*
 * Progress control handed to the TradeInfoPresenter of a PayBankOrderPresenter. showLoading is
 * passed to the presenter's loadingCallback, and hideLoading is ignored. The indicator therefore
 * stays up from the trade check through the deduction request, and is hidden by FastPayCallback or
 * PayBankOrderSuccessListener.onFailure.
 */
package com.dorrafen.presenter;

import com.dorrafen.progress.ProgressControl;

class PayBankOrderCancelListener implements ProgressControl {

    final PayBankOrderPresenter presenter;

    PayBankOrderCancelListener(PayBankOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (presenter.loadingCallback != null) {
            presenter.loadingCallback.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // 这里不做隐藏处理, 支付请求完成后统一hide
    }
}
