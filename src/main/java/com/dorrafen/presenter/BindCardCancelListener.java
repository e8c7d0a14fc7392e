/*
 * Progress control that BindCardConfirmPresenter gives to its UserInfoLoader: showLoading does
 * nothing, and hideLoading is passed to the presenter's loadingCallback when one is set. The
 * loader can therefore end the indicator that requestConfirmSign started but cannot start another.
 */
package com.dorrafen.presenter;

import com.dorrafen.progress.ProgressControl;

class BindCardCancelListener implements ProgressControl {

    final BindCardConfirmPresenter presenter;

    BindCardCancelListener(BindCardConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if(presenter.loadingCallback!=null) {
            presenter.loadingCallback.hideLoading();
        }
    }
}
