/*
 * Shows an order search screen whose title bar carries a search field and a "搜索" text button in
 * place of the search image. The order type (0 when the launching intent has no order_type extra)
 * and the shop id are read from the intent once, in onCreate. They are handed to the button's
 * click listener, OrderSearchClickListener, together with this activity.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_uc_order_search)
public class Uc_OrderSearchActivity extends BusinessBaseActivity {

    /**
     * 订单查询
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        getTitleBar().showSearchBar();
        hide();

        int orderType = getIntent().getIntExtra("order_type", 0);
        String shopId = getIntent().getStringExtra("shop_id");

        getTitleBar().hideRightImage(); // 不要搜索 图片
        getTitleBar().setRightText("搜索"); // 搜索Text按钮
        getTitleBar().setRightClickListener(new OrderSearchClickListener(this, orderType, shopId));
    }

    @Override
    public void hide() {
        super.hide();

    }

    @Override
    public void loadData() {
        super.loadData();

    }
}
