/*
 * Shows the user's point balance in the mall header. A successful reply is parsed into
 * activity.offset, which IntegralMallExchangeAction also reads, and then formatted into the
 * mall_total string.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.Balance;
import com.velbelix.agricul.api.ResponseCallback;

import java.text.MessageFormat;

class IntegralMallBalanceCallback extends ResponseCallback<Balance> {

    final IntegralMallActivity activity;

    IntegralMallBalanceCallback(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Balance result, String desc) {
        try {
            // A non-numeric or null balance becomes 0. For example, "12.5" fails parseInt, so 0 is
            // shown.
            activity.offset = Integer.parseInt(result.getBalance());
        } catch (NumberFormatException e) {
            activity.offset = 0;
        }
        activity.totalIntegral.setText(MessageFormat.format(
                activity.getString(R.string.mall_total), activity.offset));
    }

    @Override
    public boolean onError(int code, String desc) {
        // On error, whatever offset currently holds is shown again.
        activity.totalIntegral.setText(MessageFormat.format(
                activity.getString(R.string.mall_total),
                activity.offset));
        return super.onError(code, desc);
    }
}
