/*
 * Shows a points mall screen: a banner slideshow, the user's points balance and a grid of
 * redeemable items inside a pull-to-refresh scroll view. onCreate runs init, which wires the title
 * bar, the scroll listeners and the grid before loadData sends three independent requests (banner
 * ads, account summary and the first coupon page), each with a callback that receives this
 * activity. The grid's MallAdapter reads the activity's mallList directly. Callbacks that change
 * that list and notify the adapter therefore update the grid without rebinding. Event-bus messages
 * either reload all three sources or close the screen.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.IntegralMall;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.velbelix.agricul.view.SlideShowView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_mall)
public class IntegralMallActivity extends BusinessBaseActivity {

    @ViewInject(R.id.mall_slideshow)
    SlideShowView slideShow;
    @ViewInject(R.id.mall_scroll_parent)
    CommonPullToRefreshScrollView scrollParent;
    @ViewInject(R.id.mall_item_product_group_display)
    GridView productGrid;
    @ViewInject(R.id.mall_display_empty)
    TextView emptyView;
    @ViewInject(R.id.mall_total_integral)
    TextView totalIntegral;

    @ViewInject(R.id.integral_display_back)
    ImageButton backButton;

    MallAdapter adapter;

    /**
     * Passed by reference into MallAdapter, so the activity and the grid share one list; after
     * changing it, notifyDataSetChanged must be called on the adapter or the grid shows stale
     * rows.
     */
    List<IntegralMall> mallList = new ArrayList<>();

    int offset = 0;
    /**
     * Page number sent with the coupon request; the shown code never changes it, so loadData
     * always asks for page 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * setupGrid runs before loadData so the adapter and its list already exist when the requests
     * are sent.
     */
    private void init() {
        setupToolbar();
        setupScrollView();
        setupGrid();
        loadData();
    }

    private void setupToolbar() {
        initTitleBar();
        getTitleBar().setTitleText(getResources().getString(R.string.mall_title));
        getTitleBar().setLeftClickListener(new IntegralMallBackClickListener(this));
    }

    private void setupScrollView() {
        scrollParent.initView();
        scrollParent.setScrollListener(new IntegralMallScrollListener(this));
        scrollParent.setOnRefreshListener(new IntegralMallRefreshListener(this));
    }

    @Override
    public void loadData() {

        // The banner, balance and list requests are fired one after another without waiting, so
        // their callbacks can arrive in any order.
        ApiService.fetchAdsByLocation(context, "17", new IntegralMallBannerCallback(this));

        loadPointsBalance();

        ApiService.fetchCouponPage(true, page, new IntegralMallListCallback(this));
    }

    private void loadPointsBalance() {
        ApiService.fetchAccountSummary(new IntegralMallBalanceCallback(this));
    }

    @Event(R.id.integral_display_back)
    private void onBackClick(View view) {
        // With a null or empty adapter the click does nothing and the back button stays visible;
        // otherwise the scroll view returns to the top and the button is hidden.
        if (null != adapter && adapter.getCount() > 0) {
            scrollParent.getRefreshableView().smoothScrollTo(0, 0);
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    final void setupGrid() {
        productGrid.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // BOTH allows pulling from the top and from the bottom of the scroll view.
        scrollParent.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new MallAdapter(context, mallList, new IntegralMallExchangeAction(this));
        productGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on a background thread: "event_integral" repeats all three requests and
     * "event_main" closes this screen; any other type is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void handleAnyEvent(AnyEventType anyEventType) {
        switch (anyEventType.getEventType()) {
            case "event_integral":
                loadData();
                break;
            case "event_main":
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * Binds each IntegralMall to an item_mall row that shows its logo, title and required points,
     * and hands exchange presses to the OnExchangeListener given at construction.
     */
    public static class MallAdapter extends BaseAdapter {

        OnExchangeListener listener;
        private Context context;
        private List<IntegralMall> mallList;

        @Override
        public Object getItem(int i) {
            return getMall(i);
        }

        public MallAdapter(Context context, List<IntegralMall> mallList, OnExchangeListener listener) {
            this.context = context;
            this.mallList = mallList;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return mallList.size();
        }

        public IntegralMall getMall(int i) {
            return mallList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused as it is; only a null view causes a new row to be inflated.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_mall, viewGroup, false);
            }
            ImageView avator = (ImageView) ViewUtils.findCachedView(view, R.id.mall_item_avator);
            TextView desc = (TextView) ViewUtils.findCachedView(view, R.id.mall_item_desc);
            TextView needed = (TextView) ViewUtils.findCachedView(view, R.id.mall_item_needed);
            Button mallItemExchange = (Button) ViewUtils.findCachedView(view, R.id.mall_item_exchange);

            IntegralMall mall = getMall(i);

            ImageLoader.getInstance().displayImage(mall.getLogoImgUrl(), avator);

            desc.setText(mall.getTitle());
            // The bonus value fills the first placeholder of the mall_needed string pattern
            // through MessageFormat.
            needed.setText(MessageFormat.format(context.getString(R.string.mall_needed), mall.getBonus()));
            // A new listener is created on every bind so that it holds the mall at this position;
            // a recycled row therefore never acts on the item it showed before.
            mallItemExchange.setOnClickListener(new IntegralMallItemClickListener(this, mall));
            return view;
        }

        public interface OnExchangeListener {
            void onExchange(IntegralMall mall);
        }
    }
}
