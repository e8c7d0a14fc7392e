/*
 * Lists the goods of one bundle template for a given factory, so the user can pick items to add to
 * the cart together. Template id, factory id and the current cart items come from the intent.
 * Results from loadData and from the pull-to-refresh listener go to callbacks that receive this
 * activity, and showProducts then rebuilds the list or shows the empty view. The buy button sends
 * the adapter's selected items to the cart.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.MixBuyAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.MixBuyProductBean;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.velbelix.agricul.view.YstCart;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 搭配购买
 * 界面
 */
@ContentView(R.layout.activity_mix_buy_good)
public class MixBuyGoodActivity extends BusinessBaseActivity {
    /**
     * UI元素
     */
    @ViewInject(R.id.mix_buy_good_desc)
    TextView descText;

    @ViewInject(R.id.mix_buy_good_display)
    private ListView listView;
    @ViewInject(R.id.mix_buy_good_display_empty)
    private TextView emptyView;

    @ViewInject(R.id.mix_buy_good_scroll_parent)
    CommonPullToRefreshScrollView scrollView;

    /**
     * 组件
     */
    MixBuyAdapter adapter;
    /**
     * Starts empty, so showProducts shows the empty view until results are put in.
     */
    List<MixBuyProductBean> mixBuyProducts = new ArrayList<>();
    /**
     * Cart items from the intent's "list" extra, passed to each new adapter; null when the extra
     * is absent.
     */
    private ArrayList<YstCart.CartGood> cartGoods;

    /**
     * 实例属性
     */
    String cursor = "";                                     //游标
    /**
     * Null if the launching intent lacks the extra, since getStringExtra overwrites this default.
     */
    String templateId = "";                                 //搭配模板ID
    String factoryId = "";                                  //所属的厂商id

    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        templateId = getIntent().getStringExtra("extra_template_id");
        factoryId = getIntent().getStringExtra("extra_factory_id");
        cartGoods = (ArrayList<YstCart.CartGood>) getIntent().getSerializableExtra("list");
        // Runs after the intent extras are read, because loadData sends templateId and factoryId.
        initViews();
    }

    /**
     * 初始化页面元素
     */
    private void initViews() {
        setupTitleBar();
        initRefresh();
        loadData();
    }

    /**
     * 头部组件初始化
     */
    private void setupTitleBar() {
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.mix_buy_good_title));
        getTitleBar().setBackClickListener(new MixBuyBackClickListener(this));
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        scrollView.init();

        //可以上拉和下拉刷新
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // The listener holds this activity, and pull-down and pull-up both go to it.
        scrollView.setOnRefreshListener(new MixBuyRefreshListener(this));
    }

    /**
     * 刷新产品
     */
    final void reloadProducts() {
        // Resetting the cursor fetches from the start, and the result goes to the refresh callback
        // rather than the one used by loadData.
        cursor = "";
        ApiService.fetchTemplateGoods(templateId, factoryId, cursor, new MixBuyRefreshCallback(this));
    }

    @Override
    public void loadData() {
        // Uses the current cursor, which starts as an empty string, so the first call loads from
        // the start.
        ApiService.fetchTemplateGoods(templateId, factoryId, cursor, new MixBuyInfoCallback(this));
    }

    /**
     * 显示产品
     */
    final void showProducts() {
        if (mixBuyProducts != null && mixBuyProducts.size() > 0) {
            // A new adapter is built on each call, so the cart items and list contents always come
            // from the current mixBuyProducts.
            adapter = new MixBuyAdapter(context, mixBuyProducts);
            adapter.setCartGoods(cartGoods);
            listView.setAdapter(adapter);

            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            descText.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            descText.setVisibility(View.GONE);
        }
    }

    @Event(R.id.mix_buy_good_pay)
    private void onBuyClick(View v) {
        // adapter stays null until a non-empty product list has been shown, so a tap before that
        // does nothing.
        if (adapter == null) {
            return;
        }
        // Sends the adapter's selected items as JSON with "1"; the reply goes to
        // MixBuySubmitCallback.
        ApiService.addToCart(adapter.getSelectedJson(), "1", new MixBuySubmitCallback(this));
    }
}
