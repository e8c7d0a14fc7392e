/*
 * Shows one product passed in through the "extra_good" intent extra: a photo slide show, title,
 * prices, shipping and freight text, spec choices, a quantity stepper, comment data and an HTML
 * detail section. onCreate runs initScreen, which binds the product through loadData and
 * bindGoodInfo, wires the title bar and scroll view, and sends itself message 1 so the introduce
 * tab gets checked a second later. Each onResume posts cart and comment events to EventBus, which
 * handleAnyEvent turns into ApiService requests answered by callback objects built with this
 * activity. The quantity field, minQuantity, the selected spec and inStock together decide what
 * the buy and cart buttons send through Navigator.
 */
package com.velbelix.agricul.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.SelectAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.bean.normal.CommentAllType;
import com.velbelix.agricul.bean.normal.CommentType;
import com.velbelix.agricul.bean.normal.ProductDetailBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.config.Constant;
import com.velbelix.agricul.photo.SessionState;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.ScreenUtils;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.velbelix.agricul.view.FNRadioGroup;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.velbelix.agricul.view.SlideShowView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.SoftReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品详情页面
 */
@ContentView(R.layout.activity_good_detail)
public class GoodDetailActivity extends BusinessBaseActivity {

    public static final String TAG = "GoodDetailActivity";

    /**
     * One second. initScreen sends message 1 after this delay, and onMessageSuccess answers it by
     * checking the introduce tab.
     */
    private final static long DELAY_MILLIS = 1000;

    @ViewInject(R.id.home_scroll_parent)
    private CommonPullToRefreshScrollView scrollParent;
    @ViewInject(R.id.good_detail_up)
    private ImageView upArrow;
    @ViewInject(R.id.good_detail_share)
    private TextView shareText;
    @ViewInject(R.id.good_detail_slideshow)
    private SlideShowView slideShow;
    @ViewInject(R.id.good_detail_selectors_parent)
    private ViewGroup selectorsParent;
    @ViewInject(R.id.good_detail_selectors_display)
    ListView selectorsDisplay;
    @ViewInject(R.id.good_detail_title)
    private TextView titleText;
    @ViewInject(R.id.good_detail_sub_title)
    private TextView subTitleText;
    @ViewInject(R.id.good_detail_cost_price)
    private TextView costPriceText;
    @ViewInject(R.id.good_detail_station_price)
    private TextView stationPriceText;
    @ViewInject(R.id.good_detail_retail_price)
    private TextView retailPriceText;
    @ViewInject(R.id.good_detail_sale_number)
    private TextView saleNumberText;
    @ViewInject(R.id.good_detail_ship_address)
    private TextView shipAddressText;
    @ViewInject(R.id.good_detail_delivery_time)
    private TextView deliveryTimeText;
    @ViewInject(R.id.good_detail_shop_name)
    private TextView shopNameText;
    @ViewInject(R.id.good_detail_arrival_parent)
    private ViewGroup arrivalParent;
    @ViewInject(R.id.good_detail_arrival_freight_fee)
    private TextView freightFeeText;
    @ViewInject(R.id.good_detail_arrival_freight_fee_notes)
    private TextView freightFeeNotesText;
    @ViewInject(R.id.good_detail_add_cart)
    private Button addCartButton;

    @ViewInject(R.id.home_display_back)
    ImageButton displayBack;

    // QuantitySelector
    @ViewInject(R.id.good_detail_num)
    EditText numEdit;

    // mixBuy
    @ViewInject(R.id.good_mix_desc)
    private ImageView mixDescImage;

    // More
    @ViewInject(R.id.good_detail_params)
    private RadioGroup paramsGroup;
    @ViewInject(R.id.good_detail_good_more)
    private TextView goodMore;

    @ViewInject(R.id.good_detail_params_introduce)
    private RadioButton paramsIntroduceButton;

    @ViewInject(R.id.good_detail_html)
    LinearLayout htmlLayout;

    @ViewInject(R.id.good_detail_count)
    Button countButton;

    /**
     * Read from the "extra_good" intent extra in initScreen. Most methods use it without a null
     * check, so the extra has to be set when the activity starts.
     */
    ProductDetailBean good;

    ArrayList<SoftReference<Drawable>> drawableRefs = new ArrayList<SoftReference<Drawable>>();
    SelectAdapter specAdapter;
    /**
     * Passed to openComment, and read by handleAnyEvent for "event_comment_first", which uses only
     * the mark of its first entry.
     */
    ArrayList<CommentType> comments = new ArrayList<CommentType>();
    /**
     * Handed unchanged to openComment with the comment list; it is never set in this class.
     */
    CommentAllType commentAll;

    @ViewInject(R.id.good_detail_comment_selects)
    FNRadioGroup commentSelects;
    @ViewInject(R.id.good_detail_comment_title)
    TextView commentTitle;
    @ViewInject(R.id.good_detail_comment_parent)
    ViewGroup commentParent;

    private ApplicationInfo appInfo;
    private final int defaultMode = 0x01;
    /**
     * Drawable resource id read from the "com.agricul.dataload" meta-data entry; it stays 0 when
     * the entry is absent, and renderHtml then falls back to R.drawable.data_loading.
     */
    private int dataLoadingRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//界面
        super.onCreate(savedInstanceState);
        // initScreen runs before the meta-data is read, so anything it does right away sees
        // dataLoadingRes as 0.
        initScreen();
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            dataLoadingRes = appInfo.metaData.getInt("com.agricul.dataload");
        }
    }

    /**
     * good must be read first, because loadData and bindGoodInfo use it. initParamListener has to
     * register before message 1 arrives, since checking the introduce tab only does anything
     * through that listener.
     */
    private void initScreen() {//基本配置
        good = (ProductDetailBean) getIntent().getSerializableExtra("extra_good");
        setupTitleBar();//顶部
        loadData();
        initPullToRefresh();
        initParamListener();
        sendMessageWithLong(getHandler(), 1, DELAY_MILLIS);//延迟
    }

    private void initPullToRefresh() {
        // Pull-to-refresh is turned off with Mode.DISABLED, so the view is used only as a scroll
        // container with a scroll listener bound to this activity.
        scrollParent.init();
        scrollParent.setMode(PullToRefreshBase.Mode.DISABLED);
        scrollParent.setScrollListener(new GoodDetailScrollListener(this));
    }

    private void setupTitleBar() {//顶部
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(
                R.string.good_detail_title));
        // The left button goes back, and the right button shows the home icon; each handler is a
        // listener object built with this activity.
        getTitleBar().setLeftClickListener(new GoodDetailBackClickListener(this));
        getTitleBar().setRightImageResource(R.drawable.good_detail_home);
        getTitleBar().setRightClickListener(new GoodDetailAddCartClickListener(this));
    }

    public void initParamListener() {
        paramsGroup.setOnCheckedChangeListener(new GoodDetailParamsCheckListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After taking focus for the slide show, each resume posts three events; handleAnyEvent
        // maps them to refreshCart, refreshComments and loading the first comment page.
        slideShow.setFocusable(true);
        slideShow.setFocusableInTouchMode(true);
        slideShow.requestFocus();

        // 购物车数量
        EventBus.getDefault().post(new AnyEventType("event_cart"));
        // 评论
        EventBus.getDefault().post(new AnyEventType("event_comment"));
        // 首次评论
        EventBus.getDefault().post(new AnyEventType("event_comment_first"));

    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        // Only message 1 is handled; any other what value passes through after the base class has
        // seen it.
        switch (msg.what) {
            case 1:
                paramsIntroduceButton.setChecked(true);
                break;
        }
    }

    @Override
    public void loadData() {
        // Without a photo map the slide show is left as laid out, with no images and no click
        // listener.
        if (good.getPhotoList() != null) {
            slideShow.setImageUrlsByStrings(good.getPhotoList().values());
            slideShow.buildViews(AppEnter.initGalleryFinal());
            slideShow.setViewClickListener(new GoodDetailSlideShowListener(this));
        }
        bindGoodInfo(good);
        // A null spec map hides the selector section and leaves specAdapter null, which makes
        // getSelectedSpecId fall back to the product's own goodsSpecId.
        if (good.getSpecTypeMap() != null) {
            selectorsParent.setVisibility(View.VISIBLE);
            specAdapter = new SelectAdapter(this, good.getSpecTypeMap(),
                    good.getSpecDescMap(), new GoodDetailWebLinkListener(this));
            selectorsDisplay.setAdapter(specAdapter);
            // The layout-change listener is added only when a spec list exists.
            selectorsDisplay.addOnLayoutChangeListener(new GoodDetailLayoutChangeListener(this));
        } else {
            selectorsParent.setVisibility(View.GONE);
        }
    }

    public void loadDetailHtml(String id) {
        // The spec fetch is keyed by the id given, and its result goes to a callback object tied
        // to this activity.
        ApiService.fetchGoodsSpec(id, new GoodDetailDataCallback(this));
    }


    private void bindGoodInfo(ProductDetailBean good) {
        // Each piece of shipping and shop text is put into a red font tag and turned into styled
        // text with Html.fromHtml, so only the value is colored.
        titleText.setText(good.getTitle());
        subTitleText.setText(good.getSubTitle());
        updatePrice();
        shipAddressText.setText(Html.fromHtml(String.format(
                "发货地址: <font color='#ED4850'>%s</font>",
                good.getShipAddress())));
        deliveryTimeText.setText(Html.fromHtml(String.format(
                "预计发货时间: <font color='#ED4850'>%s</font>",
                good.getDeliveryTime())));
        shopNameText.setText(Html.fromHtml(String.format("本商品由 <font color='#ED4850'>%s</font> 销售并提供服务。",
                good.getShopName())));

        // 物流费用
        if (TextUtils.isEmpty(good.getArrivalFreightFee()) && TextUtils.isEmpty(good.getArrivalFreightFeeNotes())) {
            // The freight section is hidden only when fee and notes are both empty; otherwise each
            // non-empty value fills its own text, and an empty one leaves its text as it was.
            arrivalParent.setVisibility(View.GONE);
        } else {
            arrivalParent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(good.getArrivalFreightFee())) {
                freightFeeText.setText(MessageFormat.format(getResources().getString(R.string.good_detail_freight_fee), good.getArrivalFreightFee()));
            }
            if (!TextUtils.isEmpty(good.getArrivalFreightFeeNotes())) {
                freightFeeNotesText.setText(good.getArrivalFreightFeeNotes());
            }
        }

        // Only the exact string "true" counts as mix-buy; null or any other value takes the
        // single-item branch.
        if ("true".equals(good.getMixBuy())) {
            goodMore.setVisibility(View.VISIBLE);
            // The mix-buy hint is filled only when both moq and ioq are non-empty; otherwise it
            // shows with its layout text.
            if (!TextUtils.isEmpty(good.getMoq()) && !TextUtils.isEmpty(good.getIoq())) {
                goodMore.setText(MessageFormat.format(getString(R.string.good_detail_good_more), good.getMoqDesc(), good.getIoqDesc()));
            }
        } else {
            goodMore.setVisibility(View.GONE);
            mixDescImage.setVisibility(View.GONE);

            // In the single-item branch the quantity field starts at moq, and minQuantity becomes
            // moq as an int, e.g. "5" gives 5, while null or "5件" throws NumberFormatException and
            // gives 1.
            numEdit.setText(good.getMoq());
            try {
                minQuantity = Integer.parseInt(good.getMoq());
            } catch (NumberFormatException nfe) {
                minQuantity = 1;
            }
        }
        // Added after the setText above, so filling in the starting quantity does not run the
        // watcher. bindGoodInfo runs once per loadData, so the watcher is added once.
        numEdit.addTextChangedListener(quantityWatcher);
        shareText.setVisibility(View.GONE);
    }

    /**
     * 更新显示的价格
     */
    final void updatePrice() {
        //现金价格
        if (good.getGoodsPrice() != null
                && (good.getGoodsPrice().getCostPrice() > 0
                || good.getGoodsPrice().getStationPrice() > 0
                || good.getGoodsPrice().getRetailPrice() > 0)) {
            // Any one of the three prices above zero counts as in stock, e.g. cost 0, station
            // 12.5, retail 0 gives inStock true; a null price object or all three at or below zero
            // shows the out-of-stock text in the cost field and hides the other two.
            inStock = true;
            stationPriceText.setVisibility(View.VISIBLE);
            retailPriceText.setVisibility(View.VISIBLE);
            ShopDisplayUtils.bindSimplePriceTexts(context, good.getGoodsPrice(),
                    costPriceText, stationPriceText, retailPriceText);
        } else {
            costPriceText.setText("暂无货");
            stationPriceText.setVisibility(View.GONE);
            retailPriceText.setVisibility(View.GONE);
            inStock = false;
        }
        // The sold count is refreshed on each price update, whatever the stock state.
        saleNumberText.setText(Html.fromHtml(String.format("已售：<font color='#ED4850'>%s</font>", good.getSaleNumber())));

    }

    @Event(R.id.good_detail_buy)
    private void onBuyClick(View view) {//立即购买
        // Both buy buttons check inStock first, so an out-of-stock product only shows a toast.
        if (!inStock) {
            AppUtils.showShortToastRes(R.string.good_detail_buy_fail);
        } else {
            // A quantity of exactly "0" is raised to 1 before it is stored on the product and
            // sent.
            if ("0".equals(numEdit.getText().toString().trim()))
                numEdit.setText("1");
            good.setNumber(numEdit.getText().toString().trim());
            // When specs exist but none is chosen, getSelectedSpecId has already shown a toast and
            // the order is dropped.
            String specId = getSelectedSpecId();
            if (specAdapter != null && TextUtils.isEmpty(specId))
                return;
            AccountOrderSubmit submit = new AccountOrderSubmit();
            // The order holds a single entry, spec id mapped to the quantity text, e.g. {"123":
            // "3"}.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(specId, numEdit.getText().toString().trim());
            submit.setGoods(map);
            submit.setUsedGiftCard("true");

            Navigator nav = Navigator.getInstance();
            // Logged-in users go straight to order submission; others go to login carrying the
            // same submit object.
            if (SessionState.LoginChecker.isLoggedIn()) {
                nav.submitOrder(submit);
            } else {
                nav.openLoginWithSubmit(submit);
            }
        }

    }

    @Event(R.id.home_display_back)
    private void scrollToTop(View view) {
        // Scrolls the inner scroll view back to the top and hides the back-to-top button until
        // something shows it again.
        scrollParent.getRefreshableView().smoothScrollTo(0, 0);
        displayBack.setVisibility(View.INVISIBLE);
    }

    @Event(R.id.numeric_increase)
    private void increaseCount(View view) {
        int number;
        try {
            // Text that is not an integer, such as an empty field, is reset to minQuantity instead
            // of being stepped.
            number = Integer.parseInt(numEdit.getText().toString().trim());
        } catch (NumberFormatException nfe) {
            numEdit.setText(minQuantity + "");
            return;
        }
        // Steps up by the product's increment value with no upper limit, e.g. 5 with an increment
        // of 3 becomes 8.
        number += good.getIoqValue();
        numEdit.setText(number + "");
    }

    /**
     * Lower bound for decreaseCount and the reset value for unreadable input; 1 unless
     * bindGoodInfo parsed moq in the single-item branch.
     */
    private int minQuantity = 1;

    @Event(R.id.numeric_decrease)
    private void decreaseCount(View view) {
        int number;
        try {
            number = Integer.parseInt(numEdit.getText().toString().trim());
        } catch (NumberFormatException nfe) {
            numEdit.setText(minQuantity + "");
            return;
        }
        // Steps down by the increment but never below minQuantity, e.g. minimum 5, increment 3 and
        // current 7 gives max(4, 5) = 5; at or below the minimum nothing changes.
        if (number > minQuantity) {
            number = Math.max(number - good.getIoqValue(), minQuantity);
            numEdit.setText(number + "");
        }
    }

    @Event(R.id.good_detail_favorite)
    private void onFavoriteClick(View view) {
        // Sends the product's goodsSpecId to the share endpoint, with the result going to a
        // callback bound to this activity.
        ApiService.fetchGoodsShare(good.getGoodsSpecId(),new GoodDetailShareCallback(this));
    }

    /**
     * 图文详情按钮
     *
     * @param view
     */
    @Event(R.id.good_detail_arrow)
    private void toggleHtml(View view) {
        // htmlVisible starts true, so the first tap hides the detail section and shows the down
        // arrow.
        if (htmlVisible) {
            htmlVisible = false;
            upArrow.setImageResource(R.drawable.good_detail_down);
            htmlLayout.setVisibility(View.GONE);
        } else {
            htmlVisible = true;
            upArrow.setImageResource(R.drawable.good_detail_up);
            htmlLayout.setVisibility(View.VISIBLE);
        }
    }

    @Event(R.id.good_detail_contact)
    private void onContactClick(View v) {
        Navigator nav = Navigator.getInstance();
        // This handler opens the cart screen through Navigator.
        nav.openCart();
    }

    /**
     * Written by updatePrice and read by both buy handlers; true until updatePrice first runs.
     */
    private boolean inStock = true;

    /**
     * Created with the activity on the main thread, so tasks posted here run on the main thread.
     */
    Handler delayHandler = new Handler();

    TextWatcher quantityWatcher = new GoodDetailQuantityWatcher(this);

    Runnable pendingTask = new GoodDetailQuantityFixer(this);

    @Event(R.id.good_detail_add_cart)
    private void onDelayedBuyClick(View view) {
        if (!inStock) {
            AppUtils.showShortToastRes(R.string.good_detail_buy_fail);
        } else {
            // With delayBeforeAdd set, the add-to-cart task waits 1.5 seconds; otherwise it is
            // posted with no delay and runs after the current click finishes.
            int delay = delayBeforeAdd ? 1500 : 0;
            delayHandler.postDelayed(new GoodDetailAddToCartTask(this), delay);
        }

    }

    boolean delayBeforeAdd = false;

    @Event(R.id.good_detail_mix_buy)//更多商品 选购更多
    private void onAddTemplateClick(View view) {
        Navigator nav = Navigator.getInstance();
        // Opens the mix-buy screen for the product's template and factory ids.
        nav.openMixBuyGood(good.getTemplateId(), good.getFactoryId());

    }

    /**
     * 加入购物车按钮
     *
     * @param view
     */
    @Event(R.id.good_detail_cart_bottom)
    private void onAddToCartClick(View view) {
        // 提交最小数量
        if ("0".equals(numEdit.getText().toString().trim()))
            numEdit.setText("1");

        // Opens the comment screen with the goods id, the comment data, the chosen spec and the
        // quantity; getSelectedSpecId may show its toast here but navigation still happens.
        Navigator nav = Navigator.getInstance();
        nav.openComment(good.getGoodsId(), commentAll, comments, getSelectedSpecId(), numEdit.getText().toString().trim());
    }

    /**
     * With specs, the adapter's selected key is returned and an empty one also shows a toast;
     * without specs the product's own spec id is used.
     */
    public String getSelectedSpecId() {
        String result;
        if (specAdapter != null) {
            result = specAdapter.getSelectedKey();
            if (TextUtils.isEmpty(result)) {
                AppUtils.showShortToastRes(R.string.good_detail_no_select);
                return result;
            }
        } else {
            result = good.getGoodsSpecId();
        }
        return result;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void handleAnyEvent(AnyEventType event) {
        // Subscribed in BackgroundThread mode, so events posted from the main thread, as onResume
        // does, are handled off the UI thread.
        switch (event.getEventType()) {
            case "event_main":
                finish();
                break;
            case "event_cart":
                refreshCart();
                break;
            case "event_comment":
                refreshComments();
                break;
            case "event_comment_first":
                // The first comment page loads only when comments holds at least one entry, using
                // that entry's mark as the offset.
                if (comments != null && comments.size() > 0) {
                    loadCommentPage(good.getGoodsId(), comments.get(0).getMark());
                }
                break;
            default:
                break;
        }
    }

    public void refreshCart() {
        ApiService.fetchCartCount(new GoodDetailCartCountCallback(this));
    }

    public void refreshComments() {
        ApiService.fetchCommentCounts(good.getGoodsId(), new GoodDetailCommentTypeCallback(this));
    }

    public void loadCommentPage(String goodsId, int offset) {
        // The offset is passed with an empty string as the third argument.
        ApiService.fetchComments(goodsId, offset, "", new GoodDetailFirstCommentCallback(this));
    }

    /**
     * Tracks whether the HTML detail section is open; toggleHtml flips it.
     */
    private boolean htmlVisible = true;

    void renderHtml(LinearLayout htmlLayout, final String html) {
        Log.e("html数据", html);
        // Clears the activity's detail container and fills it from the HTML string, with images
        // loaded through ImageLoader and text shown as TextViews.
        this.htmlLayout.removeAllViews();
        DisplayImageOptions displayOpts;
        // Placeholder, empty-URI and failure images all use the meta-data drawable when it was
        // found, otherwise the bundled loading drawable.
        if (dataLoadingRes != 0) {
            displayOpts = new DisplayImageOptions.Builder().showImageOnLoading(dataLoadingRes)
                    .showImageForEmptyUri(dataLoadingRes).showImageOnFail(dataLoadingRes).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            displayOpts = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.data_loading)
                    .showImageForEmptyUri(R.drawable.data_loading).showImageOnFail(R.drawable.data_loading).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        Document doc = Jsoup.parse(html);
        // getAllElements lists the document root, html, head, body and then each nested element in
        // document order.
        for (int i = 0; i < doc.getAllElements().size(); i++) {
            Element element = doc.getAllElements().get(i);
            if (!element.toString().equals("")) {
                // Any element whose markup contains "img" takes this branch, but only one with its
                // own non-empty src adds an image, so wrapping elements such as body are skipped
                // here.
                if (element.toString().contains("img")) {
                    final String imageUrl = element.attr("src");
                    if (!imageUrl.equals("")) {
                        Log.e("图片数据", imageUrl);
                        // Each image gets a view as wide as the screen with wrap-content height,
                        // added in document order while the load finishes through the listener.
                        final ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils
                                .getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT));
                        ImageLoader.getInstance().loadImage(imageUrl, displayOpts, new GoodDetailImageLoadListener(GoodDetailActivity.this, imageView));
                        this.htmlLayout.addView(imageView);
                    }
                } else if (!element.text().equals("")) {
                    // Elements 0 and 1, the document root and html, never become text.
                    if (i > 1) {
                        // An element whose text equals the previous element's text is skipped; for
                        // "<p>abc</p>" the body (text "abc", after head's "") is added as a
                        // TextView and the inner p is skipped.
                        if (!doc.getAllElements().get(i - 1).text().equals(element.text())) {
                            System.out.println("文字数据" + element.toString());
                            final TextView textView = new TextView(this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils
                                    .getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Margins and text size come from dimension resources, and the size is
                            // applied in pixels because getDimension already returns pixels.
                            params.setMargins((int) getResources().getDimension(R.dimen.x12), (int) getResources().getDimension(R.dimen.y11), (int) getResources().getDimension(R.dimen.x12), (int) getResources().getDimension(R.dimen.y11));
                            textView.setLayoutParams(params);
                            textView.setTextColor(getResources().getColor(R.color.font_color_3));
                            textView.setText(Html.fromHtml(element.toString()));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x19));
                            this.htmlLayout.addView(textView);
                        }
                    }
                }
            }

        }
    }


    private Intent intent;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constant.REQUEST_PHONE://呼叫手机
                // The stored intent is started only when CALL_PHONE is granted; otherwise a
                // call-failed toast shows, and other request codes go to the base class.
                if (ActivityCompat.checkSelfPermission(GoodDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showShortToastRes(R.string.good_detail_call_fail);
                } else {
                    startActivity(intent);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
