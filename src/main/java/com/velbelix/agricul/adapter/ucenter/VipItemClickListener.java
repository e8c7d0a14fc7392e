/*
 * Opens the detail of the member card at a row position. The item is looked up in the adapter's
 * list at click time, so it is whatever that position holds when the tap happens.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.cache.Navigator;

class VipItemClickListener implements View.OnClickListener {
    final VipItemAdapter adapter;
    final int position;

    VipItemClickListener(VipItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Uc_VIpItemBean item = adapter.items.get(position);
        Navigator.getInstance().openVipDetail(item, position);
    }
}
