/*
 * Decides what tapping exchange on a mall item does. With fewer points than the item's bounds
 * value, a single-button not-enough dialog appears. Otherwise the item's number is set to "1" and
 * the integral order screen opens.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.IntegralMall;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;

class IntegralMallExchangeAction implements IntegralMallActivity.MallAdapter.OnExchangeListener {

    final IntegralMallActivity activity;

    IntegralMallExchangeAction(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExchange(final IntegralMall mall) {
        // Equal points are enough; for example, 100 points can exchange for a 100-point item.
        if (activity.offset < mall.getBoundsValue()) {
            AppDialog.showSingleButton(
                    activity.getString(R.string.mall_no_enough), new IntegralMallNotEnoughDialogListener(this));
        } else {
            mall.setNumber("1");
            Navigator.getInstance().openIntegralOrder(mall);
        }
    }
}
