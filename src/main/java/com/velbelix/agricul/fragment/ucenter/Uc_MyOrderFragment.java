/*
 * Shows one tab of orders in a pull-to-refresh list and handles the row actions the adapter
 * reports. Arguments pick the status filter and the request endpoint; loadOrders sends the current
 * page, and OrderListCallback appends the reply and adjusts the pull mode. Pull-up raises page
 * before loading; refreshList resets it to 0 and clears the rows. Delete, receipt and
 * delay-receipt each open a two-button dialog whose confirm listener sends a request that ends in
 * refreshList, for receipts only after the reward dialog.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.UcOrderAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.CommentListBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.view.PullRefreshBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_uc_myorder)
public class Uc_MyOrderFragment extends BusinessBaseFragment implements UcOrderAdapter.OrderAdapterListener {

    @ViewInject(R.id.listview)
    PullRefreshBaseListView listView;

    @ViewInject(R.id.nodataView)
    LinearLayout noDataView;

    /**
     * Tab index from the arguments; loadOrders maps 0 to 4 to a status list.
     */
    private int orderIndex;
    /**
     * Picks which list request loadOrders sends, 0 to 3.
     */
    private int orderType;
    /**
     * Both default to an empty string when absent from the arguments; shopId is sent only for
     * order type 3.
     */
    private String keyword,shopId;

    /**
     * Built in onViewCreated; refreshList and OrderListCallback read it, so neither may run before
     * the view exists.
     */
    UcOrderAdapter adapter;
    /**
     * Page number sent with each list request, starting at 0. PullRefreshListener raises it before
     * a pull-up load, OrderListCallback lowers it on error, refreshList resets it.
     */
    int page;
    /**
     * Last non-null list reply; OrderListCallback reads its pageIndex to decide the pull mode.
     */
    Uc_OrderListBean orderListBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle;
        // missing int keys read as 0, which means the all-orders tab and the first endpoint.
        orderIndex = getArguments().getInt("order_index");
        Log.e("222",orderIndex+"---po");
        orderType = getArguments().getInt("order_type");
        keyword = getArguments().getString("keyword", "");
        shopId = getArguments().getString("shop_id", "");

        adapter = new UcOrderAdapter(getActivity());
        adapter.setOrderType(orderType);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setAutoReleaseRefresh(new Handler());
        // Both directions are on until the first reply; OrderListCallback then narrows it to
        // pull-down on the last page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        // The first load uses page 0 with no rows, the same state refreshList sets up.
        loadOrders();
    }

    private int pendingIndex = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Resets to page 0 and empties the rows before loading, so OrderListCallback's addAll rebuilds
     * the list from scratch. Every confirmed dialog action and result code 5 end here.
     */
    final void refreshList() {
        page = 0;
        adapter.getOrders().clear();
        loadOrders();
    }


    final void loadOrders() {
        // The default matches case 0, so an orderIndex outside 0 to 4 loads the full status list.
        String status = "1,2,7,3,8,4,5,6,99";
        switch (orderIndex) {
            case 0://全部
                status = "1,2,7,3,8,4,5,6,99";
                break;
            case 1://待支付
                status = "1";
                break;
            case 2://待发货
                status = "2,7";
                break;
            case 3://待收货
                status = "3,8";
                break;
            case 4://已完成
                status = "4,5,6,99";
                break;
        }
        Log.i("TAG",status);
        ResponseCallback<Uc_OrderListBean> callback = new OrderListCallback(this);
        // An orderType outside 0 to 3 sends no request, so no OrderListCallback runs for this
        // load.
        switch (orderType) {
            case 0:
                ApiService.fetchUserOrders(keyword,status, page, callback);
                break;
            case 1:
                ApiService.fetchUserOrdersByKey(keyword, status, page, callback);
                break;
            case 2:
                ApiService.fetchUserOrdersByState(keyword,status, page, callback);
                break;
            case 3:
                // Only this shop request takes shopId; the other three send keyword, status and
                // page.
                ApiService.fetchShopOrdersList(shopId,keyword,status,page,callback);
                break;

        }
    }

    //删除
    @Override
    public void showDeleteDialog(final Uc_OrderListBean.ListBean order) {
        // One DialogHelper goes to both button listeners, so either button can dismiss the same
        // dialog; the confirm listener also carries the order.
        final DialogHelper dialog = new DialogHelper();
        dialog.showNoTitleTwoButtonDialog(getActivity(), "您确定要删除此订单吗？", "确定", "取消", new DeleteClickListener(this, dialog, order), new CancelDeleteClickListener(this, dialog));
    }

    @Override
    public void showReceiptDialog(final Uc_OrderListBean.ListBean order) {
        final DialogHelper dialog = new DialogHelper();
        // Same pattern as the delete dialog; confirming leads to the reward message rather than
        // straight to a refresh.
        dialog.showNoTitleTwoButtonDialog(getActivity(), "您确定已经收到货物吗？", "确定", "取消", new ReceiptClickListener(this, dialog, order), new CancelReceiptClickListener(this, dialog));
    }

    @Override
    public void showAutoReceiptDialog(final Uc_OrderListBean.ListBean order) {
        final DialogHelper dialog = new DialogHelper();
        // Same two-button pattern; confirming sends the delay request and then refreshes the list.
        dialog.showNoTitleTwoButtonDialog(getActivity(), "系统自动收货时间将为您延迟5天，如果5天之内未收到货请致电示例商城", "确定", "取消", new AutoReceiptClickListener(this, dialog, order), new CancelAutoReceiptClickListener(this, dialog));
    }

    @Override
    public void remindSeller(final Uc_OrderListBean.ListBean order) {
        // No dialog and no refresh: the pay-code reply goes straight to the navigator.
        ResponseCallback<String> callback = new RemindCallback(this);
        ApiService.fetchOrderPayCode(order.getOrderId(), callback);
    }

    /**
     * A row tap opens the order's detail.
     */
    public void onOrderClick(Uc_OrderListBean.ListBean order) {
        Navigator.getInstance().openOrderDetail(order.getOrderId());
    }

    @Override
    public void trackOrder(Uc_OrderListBean.ListBean order) {
        //订单跟踪
        Navigator.getInstance().openOrderTrack(order.getOrderId(), order.getCode());
    }

    @Override
    public void openOrderComments(Uc_OrderListBean.ListBean order) {
        String orderId = order.getOrderId();
        // CommentListCallback appends the reply's goods to this list before opening the screen.
        final List comments = new ArrayList();
        loadCommentList(orderId, comments, order);
    }

    private void loadCommentList(String orderId, List<CommentListBean> comments, Uc_OrderListBean.ListBean order) {
        ApiService.fetchCommentList(orderId, new CommentListCallback(this, comments, order));
    }

    /**
     * Sends one request per goods entry, and all replies fill the shared list, each at its goods'
     * place. CommentDetailCallback opens the screen only after every entry has answered. An empty goods
     * list sends nothing and opens nothing. One failed request means the screen never opens.
     */
    @Override
    public void loadAllGoodsComments(Uc_OrderListBean.ListBean order) {
        final String orderId = order.getOrderId();
        // one place per goods, in the goods' order, whatever order the replies come in
        final List<CommentDetailBean> comments = new ArrayList<>(Collections.<CommentDetailBean>nCopies(order.getGoodsList().size(), null));
        for (int i = 0; i < order.getGoodsList().size(); i++) {
            Uc_OrderListBean.ListBean.GoodsListBean goodsListBean = order.getGoodsList().get(i);
            String goodsSpecificationId = goodsListBean.getGoodsSpecificationId();
            loadGoodsComment(orderId, goodsSpecificationId, comments, order, i);
        }
    }

    /**
     * Each request carries its own callback and slot number but shares the list, so replies may
     * arrive in any order.
     */
    private void loadGoodsComment(String orderId, String goodsSpecId, List<CommentDetailBean> comments, Uc_OrderListBean.ListBean order, int position) {
        ApiService.fetchCommentDetail(orderId, goodsSpecId, new CommentDetailCallback(this, comments, order, position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 reloads from page 0; any other code leaves the list as it is.
        if (resultCode == 5) {
            refreshList();
        }
    }


}
