/*
 * Shows the tracking history of one order. onCreate reads the order id and order code from the
 * launch arguments and shows the code as "订单编号:" followed by the code, or nothing when it is
 * absent. hide() then binds an OrderTrackAdapter, and loadData() asks ApiService for that order's
 * track, with OrderTrackCallback receiving the result.
 */
package com.velbelix.agricul.activity.ucenter;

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
public class Uc_OrderTrackActivity extends BusinessBaseActivity {
    @ViewInject(R.id.listview)
    NormalListView orderListView;
    @ViewInject(R.id.uc_order_code)
    TextView orderCodeText;
    @ViewInject(R.id.orderState)
    TextView orderStateText;
    /**
     * Set once in onCreate and reused by every loadData() call, so each reload fetches the same
     * order.
     */
    private String orderId;
    OrderTrackAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("订单跟踪");
        orderId = getStringArg("order_id");
        String orderCode = getStringArg("order_code");
        orderCodeText.setText(orderCode != null ? String.format("订单编号:%s", orderCode) : "");
        // hide() creates the adapter before loadData() starts the fetch, so the track callback always
        // has a list to fill.
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        // Each run of hide() binds a new adapter in place of any previous one.
        orderAdapter = new OrderTrackAdapter(this);
        orderListView.setAdapter(orderAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchUserOrderTrack(orderId, new OrderTrackCallback(this));
    }
}
