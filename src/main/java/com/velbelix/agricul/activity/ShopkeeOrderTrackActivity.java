/*
 * Shows the tracking history of one shop order. The order and shop ids come from the launch
 * arguments, initView binds an OrderTrackAdapter to the list, and initData then requests the track
 * from ApiService with OrderTrackCallback. initView runs first, so the adapter exists before the
 * request is sent.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.OrderTrackAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_ordertrack)
public class ShopkeeOrderTrackActivity extends BusinessBaseActivity {

    @ViewInject(R.id.uc_order_code)
    TextView orderCodeText;

    @ViewInject(R.id.orderState)
    TextView orderStateText;

    @ViewInject(R.id.listview)
    NormalListView orderList;
    OrderTrackAdapter trackAdapter;
    private String orderId;
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("订单跟踪");
        orderId = getStringArg("order_id");
        shopId = getStringArg("shop_id");
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        trackAdapter = new OrderTrackAdapter(this);
        orderList.setAdapter(trackAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The shop id goes first and the order id second in this call.
        ApiService.fetchOrderTrack(shopId, orderId, new OrderTrackCallback(this));
    }
}
