/*
 * Progress listener whose show call does nothing and whose hide call is passed to the presenter's
 * progressControl when one is set.
 */
package com.dorrafen.presenter;

import com.dorrafen.progress.ProgressControl;

/**
 * Handles progress step.<br/>
 */
/*default*/ class StepListener implements ProgressControl {

    final TradeQueryPresenter presenter;

    StepListener(TradeQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (presenter.progressControl != null) {
            presenter.progressControl.hideLoading();
        }
    }
}
