/*
 * Watches the quantity field for products whose quantity rules apply: mixBuy "false" with both moq
 * and ioq set. When the typed amount falls short, it raises delayBeforeAdd and schedules the
 * activity's pendingTask 1.5 seconds later.
 */
package com.velbelix.agricul.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velbelix.agricul.view.ShopDisplayUtils;

class GoodDetailQuantityWatcher implements TextWatcher {

    final GoodDetailActivity activity;

    GoodDetailQuantityWatcher(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String number = s.toString();
        if ("false".equals(activity.good.getMixBuy()) && !TextUtils
                .isEmpty(activity.good.getIoq()) && !TextUtils.isEmpty(activity.good.getMoq())) {
            // The rules apply unless both moq and ioq are "1". For example, moq "1" with ioq "5"
            // still applies.
            if (!"1".equals(activity.good.getMoq()) || !"1".equals(activity.good.getIoq())) {
                double padding = ShopDisplayUtils.calcPaddingAmount(number, activity.good.getMoq(), activity.good.getIoq());
                // The small threshold absorbs floating-point error, so only a real shortfall
                // schedules the task.
                if (padding > 0.00001) {
                    activity.delayBeforeAdd = true;
                    // Removing the earlier post first restarts the 1500 ms wait on each edit, so
                    // only the last edit's task runs.
                    activity.delayHandler.removeCallbacks(activity.pendingTask);
                    activity.delayHandler.postDelayed(activity.pendingTask, 1500);
                }
            }
        }
    }
}
