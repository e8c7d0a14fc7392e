/*
 * Success listener for the UserInfoLoader of a BindCardConfirmPresenter. Both outcomes end in
 * successCallback.onSuccess(null) and the ApiError is dropped, so a failed user-info load never
 * fails a card binding whose sign was confirmed.
 */
package com.dorrafen.presenter;

import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;

class BindCardSuccessListener implements ResultCallback<Void> {

    final BindCardConfirmPresenter presenter;

    BindCardSuccessListener(BindCardConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiError apiError) {
        // 失败时同样按成功回调处理
        if(presenter.successCallback!=null) {
            presenter.successCallback.onSuccess(null);
        }
    }

    @Override
    public void onSuccess(Void result) {
        if(presenter.successCallback!=null) {
            presenter.successCallback.onSuccess(null);
        }
    }
}
