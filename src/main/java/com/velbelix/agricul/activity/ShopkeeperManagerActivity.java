/*
 * Shopkeeper dashboard: showing the order counts, earnings and shop title from a FarmingAllBean
 * passed in the intent, plus an ad banner. onCreate runs initData, which sets up the title bar,
 * requests banner ads, reads the bean, fills the views through hide() and wires pull-to-refresh.
 * It then picks the banner background from manifest meta-data. Tapping an order area opens the
 * order list on the matching tab for the default shop. The bus events "event_shopkeeper_order" and
 * "event_update_shopkeeper" re-request shop data through loadShopInfo.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.FarmingAllBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.MessageFormat;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商家管理界面
 */
@ContentView(R.layout.activity_shopkeeper_manager)
public class ShopkeeperManagerActivity extends BusinessBaseActivity {
    @ViewInject(R.id.shopkeeper_manager_scroll_parent)
    CommonPullToRefreshScrollView scrollParent;
    @ViewInject(R.id.home_slideshow)
    ConvenientBanner banner;
    // 待付款订单数
    @ViewInject(R.id.shopkeeper_manager_no_pay_order)
    private TextView noPayOrderText;
    // 待发货订单数
    @ViewInject(R.id.shopkeeper_manager_no_deliver_order)
    private TextView noDeliverOrderText;
    // 待签收订单数
    @ViewInject(R.id.shopkeeper_manager_no_sign)
    private TextView noSignOrderText;
    // 已完成订单数
    @ViewInject(R.id.shopkeeper_manager_complete)
    private TextView completeOrderText;
    // 昨日收益
    @ViewInject(R.id.shopkeeper_manager_earnings_yesterday)
    private TextView earningsYesterdayText;
    // 今日收益
    @ViewInject(R.id.shopkeeper_manager_earnings_today)
    private TextView earningsTodayText;
    //设置价格-中心商店设置
    @ViewInject(R.id.btn_center_setprice)
    private TextView centerSetPriceButton;
    //设置价格-自主商店设置
    @ViewInject(R.id.btn_self_setprice)
    private TextView selfSetPriceButton;
    //设置价格 布局
    @ViewInject(R.id.btn_setprice)
    private LinearLayout setPriceLayout;
    FarmingAllBean farmingAllBean;
    private ApplicationInfo applicationInfo;
    // 清单 meta-data 中配置的轮播底图资源
    private int bannerResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent, so a missing entry leaves
            // bannerResId at 0; a NameNotFoundException also leaves it at its initial 0.
            bannerResId = applicationInfo.metaData.getInt("com.agricul.bannerload");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A non-zero meta-data resource wins; otherwise banner_default is used, so the banner
        // always has a background before any ads arrive.
        if (bannerResId != 0) {
            banner.setBackgroundResource(bannerResId);
        } else {
            banner.setBackgroundResource(R.drawable.banner_default);
        }
        banner.setScrollDuration(300);//设置切换时间
    }

    /**
     * 初始化系统数据
     */
    @Override
    public void initData() {
        setupTitleBar();
        // The ad request is only started here; its result goes to ShopkeeperManagerAdsCallback, so
        // the banner fills in asynchronously after onCreate returns.
        loadData();
        // The bean must be read before hide(), which dereferences it on its first statement to
        // fill every count and earnings view.
        farmingAllBean = (FarmingAllBean) getIntent().getSerializableExtra("extra_farming_all_bean");
        hide();
        initPullRefresh();
    }

    /**
     * 初始化标题栏
     */
    private void setupTitleBar() {
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.update_loation_title));
        getTitleBar().setBackClickListener(new ShopkeeperBackClickListener(this));
        getTitleBar().setRightIcon(R.drawable.shopkeeper_manager_share);
        // The right-hand share icon opens the shop QR flow through ShopQrClickListener.
        getTitleBar().setRightClickListener(new ShopQrClickListener(ShopkeeperManagerActivity.this));
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {
        scrollParent.initView();
        // Only pull-down from the top is enabled; ShopkeeperRefreshListener handles the refresh.
        scrollParent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollParent.setOnRefreshListener(new ShopkeeperRefreshListener(this));
    }

    /**
     * 加载轮播广告
     */
    @Override
    public void loadData() {
        // The location code "16" is passed to the server as-is.
        ApiService.fetchAdsByLocation(context, "16", new ShopkeeperManagerAdsCallback(this));
    }

    /**
     * Fetches the shopkeeper index again; FarmingAllCallback receives the response, and the event
     * handler below calls this after order or shop changes.
     */
    public void loadShopInfo() {
        ApiService.fetchKeeperIndex(new FarmingAllCallback(this));
    }

    @Override
    public void hide() {
        // MessageFormat inserts each count as argument 0 of the matching string-resource pattern.
        noPayOrderText.setText(MessageFormat.format(getString(R.string.farmingmanager_no_pay_order), farmingAllBean.getOrderStatistics().getWaitForPaymentCount()));
        noDeliverOrderText.setText(MessageFormat.format(getString(R.string.farmingmanager_no_deliver_order), farmingAllBean.getOrderStatistics().getWaitForShippingCount()));
        noSignOrderText.setText(MessageFormat.format(getString(R.string.farmingmanager_no_sign_in_order), farmingAllBean.getOrderStatistics().getWaitForReceivedCount()));
        completeOrderText.setText(MessageFormat.format(getString(R.string.farmingmanager_no_complete_order), farmingAllBean.getOrderStatistics().getCompletedCount()));
        earningsYesterdayText.setText(farmingAllBean.getOrderStatistics().getEarningsYesterday());
        earningsTodayText.setText(farmingAllBean.getOrderStatistics().getEarningsToday());
        // The title is replaced only when a nickname is found. Otherwise the default title from
        // setupTitleBar stays.
        String shopName = ShopDisplayUtils.findServerNickName(farmingAllBean.getDefaultShopId(), farmingAllBean.getShopList());
        // findServerNickName looks up the nickname of the default shop among the shop list.
        if (!TextUtils.isEmpty(shopName)) {
            getTitleBar().setTitle(shopName);
        }
        // With two or more shops the title gets a pull-down arrow and becomes clickable; with one
        // shop, none, or a null list the arrow is removed and clicks are disabled. The bounds are
        // set by hand because setCompoundDrawables draws a drawable only at its own bounds, here
        // 36 by 36 pixels.
        if (farmingAllBean != null && farmingAllBean.getShopList() != null && farmingAllBean.getShopList().size() > 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_pulldown);
            drawable.setBounds(0, 0, 36, 36);
            getTitleBar().getTitleView().setCompoundDrawables(null, null, drawable, null);
            getTitleBar().getTitleView().setClickable(true);
        } else {
            getTitleBar().getTitleView().setCompoundDrawables(null, null, null, null);
            getTitleBar().getTitleView().setClickable(false);
        }
        //判断店铺是否要进行设置价格操作
        boolean shopsetprice = farmingAllBean.isShopsetprice();
        boolean selfsetprice = farmingAllBean.isSelfsetprice();
        Log.i("222", shopsetprice + "--shopsetprice--" + "selfsetprice--" + selfsetprice);
        // Both flags true shows both buttons; only shopsetprice shows the center button; only
        // selfsetprice shows the self button; neither hides the whole price layout. The first
        // three branches leave setPriceLayout's visibility unchanged.
        if (shopsetprice && selfsetprice) {

            this.centerSetPriceButton.setVisibility(View.VISIBLE);
            this.selfSetPriceButton.setVisibility(View.VISIBLE);

        } else if (shopsetprice) {
            Log.i("222", shopsetprice + "--shopsetprice--" + selfsetprice);
            this.centerSetPriceButton.setVisibility(View.VISIBLE);
            this.selfSetPriceButton.setVisibility(View.GONE);
        } else if (selfsetprice) {
            Log.i("222", shopsetprice + "--selfsetprice--" + selfsetprice);
            this.centerSetPriceButton.setVisibility(View.GONE);
            this.selfSetPriceButton.setVisibility(View.VISIBLE);
        } else {
            this.setPriceLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 设置按钮
     */
    @Event(R.id.shopkeeper_manage_station)
    private void onSettingClick(View v) {
        Navigator.getInstance().openShopkeeperStation();
    }

    /**
     * 中心商店设置价格-按钮
     *
     * @param v
     */
    @Event(R.id.btn_center_setprice)
    private void onCenterSetPriceClick(View v) {
        // Argument 1 opens price setting for the center shop and 2 (in onSelfSetPriceClick) for
        // the shop's own pricing.
        Navigator.getInstance().openSetPrice(1);


    }

    /**
     * 自主商店设置价格-按钮
     *
     * @param v
     */
    @Event(R.id.btn_self_setprice)
    private void onSelfSetPriceClick(View v) {
        Navigator.getInstance().openSetPrice(2);


    }

    /**
     * 待付款区域
     */
    @Event(R.id.shopkeeper_manager_no_pay_layout)
    private void onNoPayOrderClick(View v) {
        // Indexes 0 to 3 match the tab order in ShopkeeperOrderActivity: pending payment, pending
        // shipment, pending receipt, completed.
        openOrders(0);
    }

    /**
     * 待发货区域
     */
    @Event(R.id.shopkeeper_manager_no_deliver_layout)
    private void onNoDeliverOrderClick(View v) {
        openOrders(1);
    }

    /***
     * 待签收区域
     */
    @Event(R.id.shopkeeper_manager_no_sign_layout)
    private void onNoSignOrderClick(View v) {
        openOrders(2);
    }

    /**
     * 已完成区域
     */
    @Event(R.id.shopkeeper_manager_complete_layout)
    private void onCompleteOrderClick(View v) {
        openOrders(3);
    }

    /**
     * 打开订单界面
     *
     * @param order_index 第几个tab
     */
    private void openOrders(int order_index) {
        // Nothing opens while the bean is null, since the default shop id comes from it.
        if (farmingAllBean != null) {
            Navigator.getInstance().openShopkeeperOrders(order_index, farmingAllBean.getDefaultShopId());
        }
    }

    /**
     * Runs on a background thread, so it only starts network requests and does not touch views
     * directly; any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    @Override
    public void handleAnyEvent(AnyEventType eventType) {
        switch (eventType.getEventType()) {
            case "event_shopkeeper_order":
                loadShopInfo();
                break;
            case "event_update_shopkeeper":
                loadShopInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ShareSDK is stopped only after the base class has finished its own teardown.
        ShareSDK.stopSDK(this);
    }

    /**
     * 轮播图适配类
     */
    class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        /**
         * Created in createView and reused by UpdateUI, so the banner must call createView before
         * UpdateUI for each holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String imagePath) {
            DisplayImageOptions options;
            // The same placeholder serves for loading, empty URI and failure: the manifest
            // resource when one was found, otherwise banner_loading. The rest of the options are
            // identical, with images cached in memory and on disk and decoded as RGB_565.
            if (bannerResId != 0) {
                options = new DisplayImageOptions.Builder().showImageOnLoading(bannerResId) //设置图片下载期间显示的图片
                        .showImageForEmptyUri(bannerResId) //设置图片Uri为空或是错误的时候显示的图片
                        .showImageOnFail(bannerResId) //设置图片加载/解码过程中错误时候显示的图片
                        .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                        .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                        .considerExifParams(true)//通过JNI图片像素(仅在本地文件中使用)
                        .imageScaleType(ImageScaleType.EXACTLY) //设置图片以如何的编码方式显示
                        .bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型 (RGB_565 ARGB_8888等)
                        .build();
            } else {
                options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_loading) //设置图片下载期间显示的图片
                        .showImageForEmptyUri(R.drawable.banner_loading) //设置图片Uri为空或是错误的时候显示的图片
                        .showImageOnFail(R.drawable.banner_loading) //设置图片加载/解码过程中错误时候显示的图片
                        .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                        .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                        .considerExifParams(true)//通过JNI图片像素(仅在本地文件中使用)
                        .imageScaleType(ImageScaleType.EXACTLY) //设置图片以如何的编码方式显示
                        .bitmapConfig(Bitmap.Config.RGB_565) //设置图片的解码类型 (RGB_565 ARGB_8888等)
                        .build();
            }
            ImageLoader.getInstance().displayImageWithOptionsReversed(imageView, options, imagePath);
        }
    }
}
