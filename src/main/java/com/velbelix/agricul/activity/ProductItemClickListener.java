/*
 * Opens the detail page for the product tapped in the list.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    private final BlastListCallback parent;

    ProductItemClickListener(BlastListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The AdapterView parameter hides the field, so this.parent is needed. The item comes from
        // the activity's adapter and must be a ProductBean.
        ProductBean product = (ProductBean) this.parent.activity.adapter.getItem(position);
        Navigator.getInstance().openGoodDetail(product.getGoodsSpecId());
    }
}
