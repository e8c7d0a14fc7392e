package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.nextScreen;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.Screens.window;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.fragment.PictrueFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A goods' detail, opened from the home's grid: its specs and prices, the quantity, adding to the
 * cart, buying now, sharing, its comments and its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** Logs in and taps the home's first goods (复合肥 40kg, two specs, eight comments). */
    public static GoodDetailActivity openFirstGoods() {
        return CartTest.openGoods(startLoggedIn("13800000001", "123456"), 0, "整体满意");
    }

    @Test
    public void specsQuantityAndAddingToTheCart() throws Exception {
        GoodDetailActivity detail = openFirstGoods();
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("复合肥 40kg", "进货价¥128.0", "建议售价¥148.0", "已售：320",
                "40kg/袋", "20kg/袋", "商品评价（8）", "质量好(6)", "价格贵(1)", "139****0017", "2袋起订，1袋递增")));
        assertEquals(View.GONE, detail.countButton.getVisibility());

        // 40kg/袋, two of them, into the cart: the cart count shows 1
        click(withText(detail, "40kg/袋"));
        // an emptied quantity: + puts back the least that can be bought
        detail.numEdit.setText("");
        click(detail.findViewById(R.id.numeric_increase));
        assertEquals("1", detail.numEdit.getText().toString());
        click(detail.findViewById(R.id.numeric_increase));
        assertEquals("2", detail.numEdit.getText().toString());
        click(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> detail.countButton.getVisibility() == View.VISIBLE);
        assertEquals("1", detail.countButton.getText().toString());
        assertTrue(toasted("已加入购物车"));

        // 20kg/袋 has no price: the detail says so, and buying it fails here, the cart stays as it was
        click(withText(detail, "20kg/袋"));
        waitFor(() -> texts(detail).contains("暂无货"));
        click(detail.findViewById(R.id.good_detail_add_cart));
        assertTrue(toasted("购买失败"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", detail.countButton.getText().toString());

        // 40kg/袋 again: its prices show and it goes into the cart
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
        click(withText(detail, "40kg/袋"));
        waitFor(() -> texts(detail).contains("建议售价¥148.0"));
        click(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> toasted("已加入购物车"));
    }

    @Test
    public void theCartTakesNoMoreThanTheStock() throws Exception {
        // 杀虫剂 500ml: three in stock
        GoodDetailActivity detail = CartTest.openGoods(startLoggedIn("13800000001", "123456"), 2, "已售：95");
        click(detail.findViewById(R.id.numeric_increase));
        click(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> "1".equals(detail.countButton.getText().toString()) && detail.countButton.getVisibility() == View.VISIBLE);
        // two more would be four: refused, nothing is said added
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
        click(detail.findViewById(R.id.good_detail_add_cart));
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertTrue(!toasted("已加入购物车"));
        // the third one still fits, in the same line
        detail.numEdit.setText("1");
        click(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> toasted("已加入购物车"));
        assertEquals("1", detail.countButton.getText().toString());
    }

    @Test
    public void buyingNowHandsTheChoiceToTheOrderOrToLoginFirst() throws Exception {
        GoodDetailActivity detail = openFirstGoods();
        click(withText(detail, "40kg/袋"));
        click(detail.findViewById(R.id.numeric_increase));
        click(detail.findViewById(R.id.good_detail_buy));
        Intent submit = nextScreen();
        assertEquals(OrderSubmitActivity.class.getName(), submit.getComponent().getClassName());
        // the order submit gets the choice settled by the shop: two bags
        assertEquals("256.00", ((AccountOrder) submit.getSerializableExtra("extra_account_order")).getTotalAmount());
        assertEquals("2", ((AccountOrderSubmit) submit.getSerializableExtra("extra_submit")).getGoods().get("sp01"));

        // logged out meanwhile: buying opens the login screen, which carries the choice on
        SharedPrefs.putString("token", "");
        click(detail.findViewById(R.id.good_detail_buy));
        Intent login = nextScreen();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2", ((AccountOrderSubmit) login.getSerializableExtra("extra_submit")).getGoods().get("sp01"));
    }

    @Test
    public void sharingHandsOnTheTitleAndLinkAndThePicturesOpenLarge() throws Exception {
        GoodDetailActivity detail = openFirstGoods();
        click(detail.findViewById(R.id.good_detail_favorite));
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
        click(pictures.getChildAt(1));
        Intent shown = nextScreen();
        assertEquals(ShowBigPictrueActivity.class.getName(), shown.getComponent().getClassName());
        ActivityController<ShowBigPictrueActivity> big = Robolectric.buildActivity(ShowBigPictrueActivity.class, shown).setup();
        android.support.v4.view.ViewPager large = (android.support.v4.view.ViewPager) big.get().findViewById(R.id.show_big_viewpager);
        assertEquals(2, large.getAdapter().getCount());
        assertEquals(1, large.getCurrentItem());

        // turned, the screen is made anew from what it saved: its pictures come back
        big.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager turned = (android.support.v4.view.ViewPager) big.get().findViewById(R.id.show_big_viewpager);
        assertEquals(1, turned.getCurrentItem());
        for (android.support.v4.app.Fragment page : big.get().getSupportFragmentManager().getFragments()) {
            assertTrue(((PictrueFragment) page).getArguments().getString("imagePath").startsWith("http"));
        }
    }
}
