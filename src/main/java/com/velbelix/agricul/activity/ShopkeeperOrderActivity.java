/*
 * Order list for a shopkeeper, split into four tabs (pending payment, pending shipment, pending
 * receipt, completed), each a ShopkeeperOrderFragment. hide() builds the tabs from the
 * "serviceShopId" and "page" extras, and onCreate then swaps the common title bar for this
 * screen's own. The search button passes orderIndex and the shop id to the search screen. Activity
 * results are forwarded to the fragment on the current tab.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.fragment.ShopkeeperOrderFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商家中心——订单
 */
@ContentView(R.layout.activity_uc_myorder)
public class ShopkeeperOrderActivity extends BusinessBaseActivity {
    /**
     * Argument keys under which each tab fragment gets its tab index and shop id.
     */
    public static final String KEY_ORDER_INDEX = "order_index";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_SHOP_ID = "uc_shop_id";
    @ViewInject(R.id.viewpagertab)
    SmartTabLayout tabLayout;
    @ViewInject(R.id.viewpager)
    ViewPager viewPager;
    private int orderIndex;
    private String serviceShopId;

    @ViewInject(R.id.tv_title)
    private TextView titleText;

    @ViewInject(R.id.rl_title)
    private RelativeLayout ownTitleBar;

    @ViewInject(R.id.comment_title_bar_layout)
    private ViewGroup titleBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the tabs before the title views are switched; both rely on views the layout
        // provides.
        hide();
        ownTitleBar.setVisibility(View.VISIBLE);
        titleBarLayout.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.shopkeeper_order_title));
        // orderIndex is fixed at 3 here and nothing in this class changes it, so search always
        // receives 3 whichever tab is showing.
        orderIndex = 3;
    }

    /**
     * 搜索
     */
    @Event(R.id.order_search)
    private void onTopRightClick(View v) {
        Navigator.getInstance().openOrderSearch(orderIndex, serviceShopId);
    }

    /**
     * 关闭
     */
    @Event(R.id.close)
    private void onCloseClick(View v) {
        // Opens the shopkeeper manager screen and finishes this one.
        Navigator.getInstance().openShopkeeperManager();
        finish();
    }

    /**
     * 返回
     */
    @Event(R.id.btn_back)
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void hide() {
        super.hide();
        // May be null when the extra is absent; that null is then passed on to every tab.
        this.serviceShopId = getIntent().getStringExtra("serviceShopId");
        // The four bundles differ only in the tab index, 0 to 3, which matches the tab order below
        // and the indexes ShopkeeperManagerActivity sends.
        Bundle bundle1 = new Bundle();
        bundle1.putInt(KEY_ORDER_INDEX, 0);
        bundle1.putString(KEY_SHOP_ID, serviceShopId);
        Bundle bundle2 = new Bundle();
        bundle2.putInt(KEY_ORDER_INDEX, 1);
        bundle2.putString(KEY_SHOP_ID, serviceShopId);
        Bundle bundle3 = new Bundle();
        bundle3.putInt(KEY_ORDER_INDEX, 2);
        bundle3.putString(KEY_SHOP_ID, serviceShopId);
        Bundle bundle4 = new Bundle();
        bundle4.putInt(KEY_ORDER_INDEX, 3);
        bundle4.putString(KEY_SHOP_ID, serviceShopId);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(FragmentPagerItem.of("待支付", ShopkeeperOrderFragment.class, bundle1))
                        .add(FragmentPagerItem.of("待发货", ShopkeeperOrderFragment.class, bundle2))
                        .add(FragmentPagerItem.of("待签收", ShopkeeperOrderFragment.class, bundle3))
                        .add(FragmentPagerItem.of("已完成", ShopkeeperOrderFragment.class, bundle4))
                        .create());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The "page" extra picks the starting tab; without it the first tab (pending payment)
        // opens.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    private void initLayout() {
    }

    private void initListeners() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("运行", "onactivityresult");
        // For a fragment pager adapter, instantiateItem returns the fragment already attached at
        // that position, so the result reaches the tab the user is looking at.
        ShopkeeperOrderFragment fragment = (ShopkeeperOrderFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);
    }


}
