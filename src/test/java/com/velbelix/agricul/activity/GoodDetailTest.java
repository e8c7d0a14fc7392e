package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.frame;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.Screens.window;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.resetXUtilsApplication;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.startShopServer;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ShopServer;

/**
 * A goods' detail, opened from the home's grid: its specs and prices, the quantity, adding to the
 * cart, buying now, sharing, its comments and its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        resetXUtilsApplication();
        resetClickThrottle();
        server = startShopServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in and taps the home's first goods (复合肥 40kg, two specs, eight comments). */
    public static GoodDetailActivity openFirstGoods() {
        return openGoods(0, "整体满意");
    }

    /** Logs in and taps the home's goods at the index; waits for the detail to show the text. */
    static GoodDetailActivity openGoods(int index, String shown) {
        MainActivity main = startLoggedIn("13800000001", "123456");
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rlv_goods);
        // the refresh header and the head view come first
        waitFor(() -> grid.getAdapter().getItemCount() > 3);
        grid.scrollToPosition(2 + index);
        frame();
        forgetStarted();
        grid.findViewHolderForAdapterPosition(2 + index).itemView.performClick();
        GoodDetailActivity detail = next(GoodDetailActivity.class);
        // the comments load once the screen shows, the first one after the counts
        waitFor(() -> texts(detail).contains(shown));
        return detail;
    }

    private static void tap(View v) throws Exception {
        resetClickThrottle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void specsQuantityAndAddingToTheCart() throws Exception {
        GoodDetailActivity detail = openFirstGoods();
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("复合肥 40kg", "进货价¥128.0", "建议售价¥148.0", "已售：320",
                "40kg/袋", "20kg/袋", "商品评价（8）", "质量好(6)", "价格贵(1)", "139****0017", "2袋起订，1袋递增")));
        assertEquals(View.GONE, detail.countButton.getVisibility());

        // 40kg/袋, two of them, into the cart: the cart count shows 1
        tap(withText(detail, "40kg/袋"));
        tap(detail.findViewById(R.id.numeric_increase));
        assertEquals("2", detail.numEdit.getText().toString());
        tap(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> detail.countButton.getVisibility() == View.VISIBLE);
        assertEquals("1", detail.countButton.getText().toString());
        assertTrue(toasted("已加入购物车"));

        // 20kg/袋 has no price: the detail says so, and buying it fails here, the cart stays as it was
        tap(withText(detail, "20kg/袋"));
        waitFor(() -> texts(detail).contains("暂无货"));
        tap(detail.findViewById(R.id.good_detail_add_cart));
        assertTrue(toasted("购买失败"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", detail.countButton.getText().toString());
    }

    @Test
    public void theCartTakesNoMoreThanTheStock() throws Exception {
        // 杀虫剂 500ml: three in stock
        GoodDetailActivity detail = openGoods(2, "已售：95");
        tap(detail.findViewById(R.id.numeric_increase));
        tap(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> "1".equals(detail.countButton.getText().toString()) && detail.countButton.getVisibility() == View.VISIBLE);
        // two more would be four: refused, nothing is said added
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
        tap(detail.findViewById(R.id.good_detail_add_cart));
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertTrue(!toasted("已加入购物车"));
        // the third one still fits, in the same line
        detail.numEdit.setText("1");
        tap(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> toasted("已加入购物车"));
        assertEquals("1", detail.countButton.getText().toString());
    }

    @Test
    public void buyingNowHandsTheChoiceToTheOrderOrToLoginFirst() throws Exception {
        GoodDetailActivity detail = openFirstGoods();
        tap(withText(detail, "40kg/袋"));
        tap(detail.findViewById(R.id.numeric_increase));
        tap(detail.findViewById(R.id.good_detail_buy));
        Intent submit = waitForScreen("OrderSubmitActivity");
        // the order submit gets the choice settled by the shop: two bags
        assertEquals("256.00", ((AccountOrder) submit.getSerializableExtra("extra_account_order")).getTotalAmount());
        assertEquals("2", ((AccountOrderSubmit) submit.getSerializableExtra("extra_submit")).getGoods().get("sp01"));

        // logged out meanwhile: buying opens the login screen, which carries the choice on
        SharedPrefs.putString2("token", "");
        tap(detail.findViewById(R.id.good_detail_buy));
        Intent login = waitForScreen("LoginActivity");
        assertEquals("2", ((AccountOrderSubmit) login.getSerializableExtra("extra_submit")).getGoods().get("sp01"));
    }

    private static Intent waitForScreen(String name) {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().endsWith("." + name) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void sharingHandsOnTheTitleAndLinkAndThePicturesOpenLarge() throws Exception {
        GoodDetailActivity detail = openFirstGoods();
        tap(detail.findViewById(R.id.good_detail_favorite));
        View share = window("扫码查看商品");
        GridView platforms = (GridView) share.findViewById(R.id.share_gridview);
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        Intent chooser = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            chooser = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : chooser;
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("复合肥 40kg", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/files/goods-g01.html"));

        // the second picture, large
        android.support.v4.view.ViewPager pictures = (android.support.v4.view.ViewPager) detail.findViewById(R.id.viewPager);
        pictures.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        forgetStarted();
        tap(pictures.getChildAt(1));
        ShowBigPictrueActivity big = next(ShowBigPictrueActivity.class);
        android.support.v4.view.ViewPager large = (android.support.v4.view.ViewPager) big.findViewById(R.id.show_big_viewpager);
        assertEquals(2, large.getAdapter().getCount());
        assertEquals(1, large.getCurrentItem());
    }
}
