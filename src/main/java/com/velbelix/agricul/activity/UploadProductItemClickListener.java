/*
 * Opens the goods detail for a tapped product. It reads the ProductBean by position from the
 * adapter the callback put on the activity and passes on its goods spec id.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class UploadProductItemClickListener implements AdapterView.OnItemClickListener {

    final UploadProductCallback parent;

    UploadProductItemClickListener(final UploadProductCallback p) {
        parent = p;
    }

    @Override
    public void onItemClick(AdapterView<?> gridView, View item, int position, long id) {
        // The adapter exists by the time of a tap, since this listener is set in the same step
        // that creates it.
        ProductBean productBean = (ProductBean) parent.parent.adapter.getItem(position);
        Navigator.getInstance().openGoodDetail(productBean.getGoodsSpecId());
    }
}
