/*
 * Stores the fetched product detail on the activity and refreshes the price display; a null result
 * leaves the previous product in place. Errors show the server's message as a toast, then the
 * default handling runs.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.ProductDetailBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class GoodDetailDataCallback extends ResponseCallback<ProductDetailBean>{

    final GoodDetailActivity activity;

    GoodDetailDataCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductDetailBean result, String desc) {
        if (result != null) {
            activity.good = result;
            activity.updatePrice();
        }
    }

    @Override
    public boolean onError(int code, String desc) {
        AppUtils.showShortToast(desc);
        return super.onError(code, desc);
    }
}
