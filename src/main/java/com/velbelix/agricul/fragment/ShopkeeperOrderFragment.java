/*
 * Shows one tab of a shopkeeper's orders as a pull-to-refresh list. The fragment reads its tab
 * index, keyword and shop id from its arguments, maps the tab index to a status code, and asks
 * ApiService for one page of orders; ShopkeeperOrderCallback receives the reply. Pulls in either
 * direction go to ListRefreshListener. A bus event of type "event_shopkeeper_order" or an activity
 * result of 202 clears the adapter's items and fetches again from page 1. Row buttons call back
 * here to open a logistics input dialog or the order-tracking screen.
 */
package com.velbelix.agricul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ShopkeeperOrderAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.ShopkeeperOrderDetail;
import com.velbelix.agricul.bean.normal.ShopkeeperOrderListBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.LogisticsDialog;
import com.velbelix.agricul.view.PullRefreshBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The fragment registers itself as the adapter's listener, so the deliver, track and item taps
 * from each row arrive in the methods below.
 */
@ContentView(R.layout.fragment_uc_myorder)
public class ShopkeeperOrderFragment extends BusinessBaseFragment implements ShopkeeperOrderAdapter.ShopkeeperOrderListener {

    @ViewInject(R.id.nodataView)
    LinearLayout noDataView;
    @ViewInject(R.id.listview)
    PullRefreshBaseListView listView;
    ShopkeeperOrderAdapter adapter;
    /**
     * Tab position from the arguments. Values 0 to 3 pick a status in loadOrders, and any other
     * value falls back to the done status.
     */
    private int orderIndex;
    private String keyword;
    String shopId;
    ShopkeeperOrderListBean orderListBean;
    private String pendingStatus;
    /**
     * One-based page number sent with every fetch. Both reload paths set it back to 1 before
     * fetching.
     */
    int pageNumber = 1;
    // 后台订单状态编码
    public static final String STATUS_WAIT_PAY = "1";
    public static final String STATUS_WAIT_SEND = "2";
    public static final String STATUS_WAIT_GET = "3";
    public static final String STATUS_DONE = "5";

    public ShopkeeperOrderFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("运行", "onviewcreated");
        // getArguments() has to be non-null here, so the fragment must be created with a Bundle. A
        // missing "order_index" reads as 0, the waiting-for-payment tab, and a missing keyword or
        // shop id reads as an empty string.
        orderIndex = getArguments().getInt("order_index");
        keyword = getArguments().getString("keyword", "");
        shopId = getArguments().getString("uc_shop_id", "");

        adapter = new ShopkeeperOrderAdapter(getActivity());
        adapter.setListener(this);
        adapter.setShopId(shopId);
        listView.setAdapter(adapter);
        // The no-argument Handler binds to the looper of the thread running onViewCreated, which
        // is the main thread.
        listView.setAutoReleaseRefresh(new Handler());
        // BOTH turns on both pull-down and pull-up; ListRefreshListener decides what each one
        // does.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ListRefreshListener(this));

        loadOrders();
    }

    final void reload() {
        pageNumber = 1;
        // The old rows are dropped before the fetch so that page 1 of the new result does not sit
        // on top of stale items.
        adapter.getItems().clear();
        loadOrders();
    }

    /**
     * For example, orderIndex 2 gives status "3". The adapter is told "3", and the request then
     * carries shopId, keyword, "3" and the current pageNumber.
     */
    final void loadOrders() {
        String orderStatus;
        switch (orderIndex) {
            case 0:
                orderStatus = STATUS_WAIT_PAY;
                break;
            case 1:
                orderStatus = STATUS_WAIT_SEND;
                break;
            case 2:
                orderStatus = STATUS_WAIT_GET;
                break;
            case 3:
                orderStatus = STATUS_DONE;
                break;
            default:
                orderStatus = STATUS_DONE;
                break;
        }
        // The null check only covers a call made before onViewCreated has built the adapter; the
        // request is still sent in that case.
        if (adapter != null) {
            adapter.setOrderState(orderStatus);
        }
        ShopkeeperOrderCallback shopkeeperOrderCallback = new ShopkeeperOrderCallback(this);
        ApiService.fetchShopkeeperOrders(this.shopId, this.keyword, orderStatus, this.pageNumber, shopkeeperOrderCallback);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(ShopkeeperOrderDetail shopkeeperOrderDetail) {

    }

    @Override
    public void onDeliverClick(final ShopkeeperOrderDetail shopkeeperOrderDetail) {
        // Each tap builds a fresh dialog. LogisticsInputListener is given both this fragment and
        // the order the input belongs to.
        LogisticsDialog logisticsDialog = new LogisticsDialog();
        logisticsDialog.showLogisticsDialog(new LogisticsInputListener(this, shopkeeperOrderDetail));
    }

    @Override
    public void onTrackClick(ShopkeeperOrderDetail shopkeeperOrderDetail) {
        // Tracking needs both the order id and the order code of the tapped row.
        Navigator.getInstance().openOrderTrack(shopkeeperOrderDetail.getOrderId(),shopkeeperOrderDetail.getOrderCode());
    }

    /**
     * Delivered on the main thread. Only the "event_shopkeeper_order" type triggers a full
     * reload from page 1; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShopOrderEvent(AnyEventType event) {
        switch (event.getEventType()) {
            case "event_shopkeeper_order":
                reload();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 202 empties the list and fetches again. Like reload(), it resets
        // pageNumber to 1.
        if (resultCode == 202) {
            Log.e("数据", "运行到了onactivityresult");
            pageNumber = 1;
            adapter.getItems().clear();
            loadOrders();
        }
    }
}
