/*
 * Shows the user's points balance as styled HTML, and logs errors through the activity before the
 * base callback handles them.
 */
package com.velbelix.agricul.activity.ucenter;

import android.text.Html;

import com.velbelix.agricul.bean.normal.uc.Uc_PointsBalanceBean;
import com.velbelix.agricul.api.ResponseCallback;

class PointsBalanceCallback extends ResponseCallback<Uc_PointsBalanceBean> {

    final Uc_MeJfActivity activity;

    PointsBalanceCallback(Uc_MeJfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_PointsBalanceBean data, String msg) {
        if (data != null) {
            // A balance of 250 shows as a red size-5 "250" followed by a size-3 "分"; a null reply
            // leaves the text unchanged.
            activity.balanceText.setText(Html.fromHtml(String.format("<font color='red' size='5'>%s</font><font size='3'>分</font>", data.getBalance())));
        }
    }

    @Override
    public boolean onError(int errorNo, String errorMsg) {
        activity.logDebug(errorMsg);
        return super.onError(errorNo, errorMsg);
    }
}
