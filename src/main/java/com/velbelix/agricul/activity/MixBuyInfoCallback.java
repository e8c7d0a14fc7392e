/*
 * Handles the first load of the mix-buy screen. It fills the description from the minimum
 * quantities and the first page of goods, then shows the products.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.MixBuyProductAllBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.text.MessageFormat;

class MixBuyInfoCallback extends ResponseCallback<MixBuyProductAllBean> {
    private final MixBuyGoodActivity activity;

    MixBuyInfoCallback(MixBuyGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MixBuyProductAllBean result, String message) {
        // The result must be non-null, since it is dereferenced here. If either quantity is empty,
        // the method returns early and showProducts is not called.
        if (TextUtils.isEmpty(result.getMoq()) || TextUtils.isEmpty(result.getIoq())) {
            return;
        }
        // The quantities fill arguments 0 and 1 of the format resource.
        activity.descText.setText(MessageFormat.format(activity.getString(R.string.mix_buy_good_desc), result.getMoq(), result.getIoq()));
        if (result.getGoods() != null && result.getGoods().size() > 0) {
            activity.mixBuyProducts = result.getGoods();
            // The cursor is the last good's created date. With 3 goods it comes from index 2, and
            // it is the value the pull-up request sends.
            activity.cursor = result.getGoods().get(result.getGoods().size() - 1).getCreatedDate();
        }
        activity.showProducts();

    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // Products are still shown on error, so the screen renders whatever list it already holds.
        activity.showProducts();
        return super.onError(errorCode, errorMsg);
    }
}
