/*
 * Handles the reply to a price submission. On success any server message is shown and the fragment
 * refreshes after the commit. On error only the message is shown before the base handling.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.CollectionUtils;

class SetPriceStringCallback extends ResponseCallback<String> {

    final Uc_SetPriceFragment fragment;

    SetPriceStringCallback(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str, String msg) {
        // Shows the msg text, not the payload str, and only when it is not blank.
        if (CollectionUtils.isNotBlank(msg)) {
            fragment.showError(msg);
        }
        fragment.refreshAfterCommit();
    }


    @Override
    public boolean onError(int errorCode, String errMsg) {
        if (CollectionUtils.isNotBlank(errMsg)) {
            fragment.showError(errMsg);
        }
        return super.onError(errorCode, errMsg);
    }
}
