/*
 * Handles one page of gift card validity results: it stops the refresh, records the total and
 * appends the page to the adapter. On error it steps pageIndex back by one, so the next pull up
 * asks for the same page again.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_LqValidBean;

class GiftcardValidCallback extends ResponseCallback<Uc_LqValidBean> {

    final Uc_Giftcard_ValidityActivity activity;

    GiftcardValidCallback(final Uc_Giftcard_ValidityActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Uc_LqValidBean lqBean, String msg) {
        // The same listView.onRefreshComplete() call is made on the error path, so both outcomes reach it.
        activity.listView.onRefreshComplete();
        activity.totalCount = lqBean.getTotal();
        // addItems appends rather than replaces, so a pull-down refresh relies on
        // GiftcardRefreshListener having cleared the list first.
        activity.adapter.addItems(lqBean.getList());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        activity.pageIndex--;
        activity.listView.onRefreshComplete();
        return super.onError(errorCode, errorMsg);
    }
}
