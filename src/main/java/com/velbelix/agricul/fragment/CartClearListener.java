/*
 * Click handler that gathers the cart adapter's selected goods and stops with a toast when there
 * are none. Otherwise it joins their cart ids into one comma-separated string and passes it, with
 * itself, to CartItemRemoveConfirmCallback behind a confirmation dialog. The removal runs in that
 * callback only once the user confirms.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.AppDialog;
import com.velbelix.agricul.view.YstCart;

import java.util.List;

/**
 * The title bar's bin: after a confirmation the selected goods leave the cart (their cart ids,
 * comma separated, in one request).
 */
class CartClearListener implements View.OnClickListener {
    final CartFragment fragment;

    CartClearListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing adapter counts as an empty selection and gets the same toast.
        List<YstCart.CartGood> goods = fragment.cartAdapter != null ? fragment.cartAdapter.getSelectedGoods() : null;
        if (goods == null || goods.size() == 0) {
            AppUtils.showShortToastRes(R.string.cart_no_select);
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (YstCart.CartGood good : goods) {
            // The separator goes in only when the builder already holds an id, so cart ids 12 and
            // 15 give "12,15", with no leading comma.
            ids.append(ids.length() > 0 ? "," : "").append(good.getCartId());
        }
        AppDialog.showDialog("确定删除选中的商品吗？", new CartItemRemoveConfirmCallback(this, ids.toString()), true, false, "", "");
    }
}
