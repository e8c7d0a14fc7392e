/*
 * Receives the bound-card list query result for UserInfoLoader, caching it under "bindCard" where
 * ChooseBindCardActivity reads it, then ends the loading state and reports the loader's outcome.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.QueryBindCard;

/*default*/ class BindCardRequest extends RequestCallback<QueryBindCard> {

    final UserInfoLoader presenter;

    BindCardRequest(UserInfoLoader presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiError apiError) {
        super.onFailure(apiError);
        if (presenter.flowListener != null) {
            presenter.flowListener.hideLoading();
        }

        if (presenter.successCallback != null) {
            presenter.successCallback.onFailure(apiError);
        }
    }

    @Override
    public void onSuccess(QueryBindCard result) {
        if (presenter.flowListener != null) {
            presenter.flowListener.hideLoading();
        }
        super.onSuccess(result);
        // Loading is hidden before the base handling runs. The card list itself is not forwarded:
        // the callback only gets null, and readers take the list from the cache.
        DataCache.getInstance().put("bindCard", result);
        if (presenter.successCallback != null) {
            presenter.successCallback.onSuccess(null);
        }
    }
}
