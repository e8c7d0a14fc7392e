/*
 * Merges one page of price data into the set-price fragment's list. When needReload is set by the
 * refresh listener, the list is cleared first. An empty page marks the end; otherwise rows are
 * appended and the last row's sort date becomes searchKey, the cursor for the next page. On error
 * the message is shown and the footer is reset.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

class CenterPriceListCallback extends ResponseCallback<List<CenterPriceBean>> {

    final Uc_SetPriceFragment fragment;

    CenterPriceListCallback(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<CenterPriceBean> centerPriceBean, String msg) {

        if (fragment.needReload) {
            fragment.goodsList.clear();
        }

        // With needReload true and an empty page, the list ends up empty and no-more is set.
        if (centerPriceBean == null || centerPriceBean.size() == 0) {
            fragment.setFooterState(LoadingFooter.State.TheEnd);
            fragment.priceListView.setNoMore(true);
        } else {
            fragment.goodsList.addAll(centerPriceBean);
            // Example: after rows dated A, B and C are appended, searchKey holds C's sort date.
            fragment.searchKey = fragment.goodsList.get(fragment.goodsList.size() - 1).getSortDate();
            fragment.priceAdapter.notifyDataSetChanged();
            fragment.setFooterState(LoadingFooter.State.Normal);
            fragment.priceListView.loadMoreComplete();
        }

        fragment.priceAdapter.notifyDataSetChanged();
        fragment.syncCheckBox();
    }

    @Override
    public boolean onError(int errorCode, String errMsg) {
        if (CollectionUtils.isNotBlank(errMsg)) {
            fragment.showError(errMsg);
        }
        // Resets the footer from Loading, which SetPriceRefreshListener checks before it starts
        // another load-more.
        fragment.setFooterState(LoadingFooter.State.Normal);
        fragment.priceListView.loadMoreComplete();
        return super.onError(errorCode, errMsg);
    }
}
