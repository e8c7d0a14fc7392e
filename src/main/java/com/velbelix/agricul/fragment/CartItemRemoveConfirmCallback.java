/*
 * When the user confirms the dialog, asks the API to remove the cart item identified by code and
 * passes a CartUpdatedCallback that gets this object as its parent.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.AppDialog;

class CartItemRemoveConfirmCallback implements AppDialog.ConfirmCallback {

    final CartClearListener owner;
    final String code;

    CartItemRemoveConfirmCallback(CartClearListener owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onConfirm() {
        ApiService.removeCartItem(code, new CartUpdatedCallback(this));
    }

}
