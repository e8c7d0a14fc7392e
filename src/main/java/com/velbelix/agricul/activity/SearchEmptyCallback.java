/*
 * String response handler for SearchActivity. Its success body is empty; an error shows the
 * message as a short toast and then defers to the base class.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class SearchEmptyCallback extends ResponseCallback<String> {
    final SearchActivity activity;

    SearchEmptyCallback(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(String s, String s1) {
    }

    @Override
    public boolean onError(int code, String message) {
        AppUtils.showShortToast(message);
        return super.onError(code, message);
    }
}
