package com.dorrafen.presenter;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * Forwards the user info loading result to the presenter.
 */
/*default*/class PaymentFlowCallback implements ResultCallback<Void> {

    /**
     * Relays the user info loading result to the presenter's result callback. Nothing is reported
     * when that callback is null.
     */
    final TradeQueryPresenter presenter;

    PaymentFlowCallback(TradeQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiError apiError) {
        // Outer users and users with cached user info go on as success. Anyone else gets the
        // original error.
        if (presenter.resultCallback != null) {
            String userType = (String) DataCache.getInstance().get("userType");
            UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
            // A failed request counts as success for outer users or when user info is already cached.
            if ("OUTER".equals(userType) || userInfo != null) {
                presenter.resultCallback.onSuccess(null);
            } else {
                presenter.resultCallback.onFailure(apiError);
            }
        }
    }

    @Override
    public void onSuccess(Void result) {
        // The result is passed through unchanged.
        if (presenter.resultCallback != null) {
            presenter.resultCallback.onSuccess(result);
        }
    }
}
