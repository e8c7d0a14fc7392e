/*
 * Reloads the cart after a cart request ends, whether it succeeded or failed, so the view shows
 * the server's state either way.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;

class CartRefreshCallback extends ResponseCallback<String> {
    final CartFragment fragment;

    CartRefreshCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str, String msg) {
        fragment.loadCart();
    }

    @Override
    public boolean onError(int errorCode, String errMsg) {
        fragment.loadCart();
        // The base class still handles the error after the reload has started.
        return super.onError(errorCode, errMsg);
    }
}
