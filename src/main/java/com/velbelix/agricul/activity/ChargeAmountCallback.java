/*
 * Receives the phone-bill fee for the amount chosen in ChargeActivity. A non-null result is stored
 * in the activity's defaultAmount and shown as the unit price in payNeeded, with a black label and
 * a red value. A null result shows an empty-data toast. Errors toast the server message before the
 * default error handling runs.
 */
package com.velbelix.agricul.activity;

import android.text.Html;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ChargeBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class ChargeAmountCallback extends ResponseCallback<ChargeBean> {

    final ChargeAmountClickListener owner;

    ChargeAmountCallback(ChargeAmountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ChargeBean chargeBean, String result) {
        if (chargeBean != null) {
            owner.activity.defaultAmount = chargeBean.getAmount();
            owner.activity.payNeeded.setText(Html.fromHtml(String.format("<font color='black'>单价:</font> <font color='red'>%s</font>", owner.activity.defaultAmount)));

        } else {
            AppUtils.showShortToastRes(R.string.common_empty);
        }
    }

    @Override
    public boolean onError(int error, String msg) {
        AppUtils.showShortToast(msg);
        return super.onError(error, msg);
    }
}
