/*
 * Loads the detail HTML for the value chosen in a SelectAdapter list; null or empty selections are
 * ignored.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;

import com.velbelix.agricul.adapter.SelectAdapter;

class GoodDetailWebLinkListener implements SelectAdapter.OnSelectListener {

    final GoodDetailActivity activity;

    GoodDetailWebLinkListener(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSelect(String data) {
        if(!TextUtils.isEmpty(data)) {
            activity.loadDetailHtml(data);
        }
    }
}
