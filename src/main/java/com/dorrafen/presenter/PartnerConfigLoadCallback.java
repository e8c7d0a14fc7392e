/*
 * Handles the partner-config reply for UserInfoPresenter. On success it caches the config under
 * "partnerConfig" and starts userInfoLoader.loadUser(). On error it hides loading and reports
 * failure before running the base onError.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

class PartnerConfigLoadCallback extends LoadingRequestCallback<QueryPartnerConfig> {

    final UserInfoPresenter presenter;

    PartnerConfigLoadCallback(UserInfoPresenter presenter, Context context) {
        super(context);

        this.presenter = presenter;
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

        DataCache.getInstance().put("partnerConfig", result);

        // The loading shown in requestUserInfo stays up; UserInfoCancelListener hides it when the
        // loader calls hideLoading.
        presenter.userInfoLoader.loadUser();
    }
}
