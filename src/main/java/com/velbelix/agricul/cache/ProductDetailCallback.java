/*
 * Handles the reply to the product-spec request started by Navigator.openGoodDetail. A non-null
 * product opens GoodDetailActivity under "extra_good"; an empty result or an error shows a toast
 * instead.
 */
package com.velbelix.agricul.cache;

import android.content.Intent;
import android.util.Log;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.GoodDetailActivity;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductDetailBean;
import com.velbelix.agricul.utils.AppUtils;

class ProductDetailCallback extends ResponseCallback<ProductDetailBean> {
    /**
     * Supplies the launching activity and the package-private startIntent used on success.
     */
    final Navigator navigator;

    ProductDetailCallback(Navigator navigator) {
        super();
        this.navigator = navigator;
    }

    @Override
    public void onSuccess(ProductDetailBean entity, String info) {
        if (entity != null) {
            Intent intent = new Intent(navigator.getActivity(), GoodDetailActivity.class);
            intent.putExtra("extra_good", entity);
            navigator.startIntent(navigator.getActivity(), intent);
        } else {
            AppUtils.showShortToastRes(R.string.common_empty);
        }
    }

    @Override
    public boolean onError(int code, String info) {
        AppUtils.showShortToast(info);
        Log.i("222",info+"--cicu");
        // The message is shown to the user first; the base class then decides the returned flag.
        return super.onError(code, info);
    }
}
