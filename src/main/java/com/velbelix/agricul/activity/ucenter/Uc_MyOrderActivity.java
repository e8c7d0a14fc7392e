/*
 * A tabbed order list with five Uc_MyOrderFragment tabs for one order type. onCreate reads
 * order_type first, because hide() passes it to every tab. It then shows the screen's own title
 * bar in place of the shared one and gives both the back and close buttons a
 * MyOrderFinishClickListener. The search button passes the same order type on. Results that come
 * back to this activity are passed to the fragment of the visible tab.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.fragment.ucenter.Uc_MyOrderFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 个人中心——我的订单: one Uc_MyOrderFragment tab per order state. The "page" extra selects the
 * first visible tab, the "order_type" extra is handed to every tab.
 */
@ContentView(R.layout.activity_uc_myorder)
public class Uc_MyOrderActivity extends BusinessBaseActivity {

    @ViewInject(R.id.viewpagertab)
    SmartTabLayout tabLayout;
    @ViewInject(R.id.viewpager)
    ViewPager viewPager;
    @ViewInject(R.id.tv_title)
    private TextView titleText;
    @ViewInject(R.id.rl_title)
    private RelativeLayout ownTitleBar;
    @ViewInject(R.id.comment_title_bar_layout)
    private ViewGroup titleBarLayout;
    @ViewInject(R.id.btn_back)
    private View backButton;
    @ViewInject(R.id.close)
    private View closeButton;

    int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent; it must be read before hide() uses it.
        orderType = getIntent().getIntExtra("order_type", 0);
        hide();
        // The layout's own title bar is shown and the shared title bar layout hidden.
        ownTitleBar.setVisibility(View.VISIBLE);
        titleBarLayout.setVisibility(View.GONE);
        titleText.setText("我的订单");
        backButton.setOnClickListener(new MyOrderFinishClickListener(this));
        closeButton.setOnClickListener(new MyOrderFinishClickListener(this));
    }

    /**
     * 搜索
     */
    @Event(R.id.order_search)
    private void onSearchClick(View v) {
        // Opens the search screen for this order type with an empty second argument.
        Navigator.getInstance().openOrderSearch(orderType, "");
    }

    @Override
    public void hide() {
        super.hide();
        // Tab index = the fragment's "order_index": 0 全部, 1 待支付, 2 待发货, 3 待收货, 4 已完成.
        String[] titles = {"全部", "待支付", "待发货", "待收货", "已完成"};
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_index", i);
            bundle.putInt("order_type", orderType);
            creator.add(FragmentPagerItem.of(titles[i], Uc_MyOrderFragment.class, bundle));
        }
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create()));
        tabLayout.setViewPager(viewPager);
        // Defaults to the first tab; ViewPager clamps values outside 0..4 to that range.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment screen answers here (it is opened from this activity); the visible tab reloads.
        Uc_MyOrderFragment fragment = (Uc_MyOrderFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
