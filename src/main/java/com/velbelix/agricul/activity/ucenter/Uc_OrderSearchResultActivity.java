/*
 * Shows order search results by hosting a Uc_MyOrderFragment in R.id.frameLayout. The order type,
 * keyword and shop id come from the launching intent. They are copied into the fragment's argument
 * bundle before the fragment is added, so the fragment reads them from its own arguments rather
 * than from the activity.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.fragment.ucenter.Uc_MyOrderFragment;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_uc_order_search_result)
public class Uc_OrderSearchResultActivity extends BusinessBaseActivity {

    /**
     * 订单查询结果
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        getTitleBar().setTitle("搜索结果");

        hide();

        int orderType = getIntent().getIntExtra("order_type", 0);
        String keyword = getIntent().getStringExtra("keyword");
        String shopId = getIntent().getStringExtra("shop_id");
        Bundle bd = new Bundle();
        bd.putInt("order_type", orderType);
        bd.putString("keyword", keyword);

        // A null or empty shop id is left out of the bundle entirely, so the fragment finds no
        // shop_id key at all instead of an empty value.
        if (!TextUtils.isEmpty(shopId)) {
            bd.putString("shop_id", shopId);
        }

        Uc_MyOrderFragment searchedOrderFt = new Uc_MyOrderFragment();
        searchedOrderFt.setArguments(bd);

        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, searchedOrderFt).commit();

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
