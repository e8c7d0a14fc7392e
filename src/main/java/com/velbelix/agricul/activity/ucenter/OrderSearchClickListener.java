/*
 * Starts an order search from the title bar. An empty search text only logs a prompt. Otherwise
 * the result screen opens with the order type and keyword fixed when this listener was built, plus
 * the text typed at the moment of the click.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class OrderSearchClickListener implements View.OnClickListener {

    final Uc_OrderSearchActivity activity;
    final int type;
    final String keyword;

    OrderSearchClickListener(Uc_OrderSearchActivity activity, int type, String keyword) {
        this.activity = activity;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        if (activity.getTitleBar().getSearchText().length() == 0) {
            activity.logDebug("请输入搜索关键字");
        } else {
            Navigator.getInstance().openOrderSearchResult(type, keyword, activity.getTitleBar().getSearchText());
        }
    }
}
