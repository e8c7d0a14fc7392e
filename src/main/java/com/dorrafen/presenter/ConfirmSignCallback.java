/*
 * Handles the confirm-sign response for BindCardConfirmPresenter. Success, and an error with
 * status 100 and code "PASSWORD_SET_FAIL", both go on to the user-info load; any other error hides
 * the presenter's loading and reports failure. Both handlers call the LoadingRequestCallback base
 * method first.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.LoadingRequestCallback;
import com.dorrafen.superpayment.model.ConfirmSign;

class ConfirmSignCallback extends LoadingRequestCallback<ConfirmSign> {

    final BindCardConfirmPresenter presenter;

    ConfirmSignCallback(BindCardConfirmPresenter presenter, Context context) {
        super(context);

        this.presenter = presenter;
    }

    @Override
    public void onError(ApiError apiError) {
        super.onError(apiError);

        // 密码设置失败时仍继续获取用户信息
        if(apiError!=null && apiError.getStatus() == 100 &&
                "PASSWORD_SET_FAIL".equals(apiError.getErrorCode())) {
            // Loading stays shown; BindCardCancelListener hides it when the loader finishes.
            presenter.bindCardPresenter.loadUser();
        } else {
            // This branch includes a null apiError, which reaches onFailure as null.
            if(presenter.loadingCallback!=null) {
                presenter.loadingCallback.hideLoading();
            }
            if(presenter.successCallback!=null) {
                presenter.successCallback.onFailure(apiError);
            }
        }
    }

    @Override
    public void onResult(ConfirmSign result) {
        super.onResult(result);

        // 获取用户信息
        presenter.bindCardPresenter.loadUser();
    }
}
