/*
 * Handles the reply to a request made from Uc_SetPriceActivity. Success reloads the search
 * results, sets the history tip to the no-result string, clears the title bar's right text and
 * hides the history footer. Failure toasts the message before base handling.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class SetPriceCallback extends ResponseCallback<String> {
    final Uc_SetPriceActivity activity;

    SetPriceCallback(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        activity.loadSearchResults();
        activity.historyTipsText.setText(R.string.search_product_no_result);
        activity.getTitleBar().setRightText("");
        activity.hideHistoryFooter();
    }

    @Override
    public boolean onError(int code, String msg) {
        AppUtils.showShortToast(msg);
        return super.onError(code, msg);
    }
}
