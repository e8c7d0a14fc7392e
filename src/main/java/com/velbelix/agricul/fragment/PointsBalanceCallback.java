/*
 * Shows the fetched points balance on the fragment's points text view, and reports request errors
 * as a message.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_PointsBalanceBean;

class PointsBalanceCallback extends ResponseCallback<Uc_PointsBalanceBean> {

    final Uc_HomeFagment fragment;

    PointsBalanceCallback(Uc_HomeFagment fagment) {
        this.fragment = fagment;
    }

    @Override
    public void onSuccess(Uc_PointsBalanceBean result, String message) {

        // A balance equal to the string "0" leaves the view untouched, so it keeps its current
        // text; any other string is shown as is.
        if (!result.getBalance().equals("0")) {
            fragment.jfTextView.setText(String.format("%s", result.getBalance()));
        }

    }

    @Override
    public boolean onError(int errorCode, String error) {
        fragment.showMessage(error);
        return super.onError(errorCode, error);
    }

}
