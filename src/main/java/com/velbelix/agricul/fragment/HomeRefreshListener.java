package com.velbelix.agricul.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.utils.PermissionUtils;

/**
 * Pull down reloads the list from its start; pull up asks for the next page (restricted users
 * get their area's goods, which come in one piece).
 */
class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.reloadGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (PermissionUtils.isRestrictedUser(UserDBBean.getInstance(fragment.context))) {
            fragment.scrollParent.onRefreshNoMoreData();
        } else {
            fragment.pageIndex++;
            ApiService.fetchPagedItems(false, fragment.pageIndex, new HomePagedCallback(fragment));
        }
    }
}
