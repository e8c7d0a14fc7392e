package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.Screens.frame;
import static com.velbelix.agricul.Screens.nextScreen;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.AdDetail;
import com.velbelix.agricul.lrecyclerview.util.LRecyclerViewUtils;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The home tab as the main screen shows it after login: the banner of the user's area, the menu
 * buttons, the member shop's goods page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    static OtherHomeFragment home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtherHomeFragment) {
                return (OtherHomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The user scrolls the list to its end, where the next page loads. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void homeShowsTheAreaBannerAndPagesTheMemberShopsGoods() {
        MainActivity main = startLoggedIn("13800000001", "123456");
        OtherHomeFragment home = home(main);
        waitFor(() -> home.productAdapter.getItemCount() == 6);
        // the ads of the user's area (城关镇: 河南 and 郑州), not the one for 山东
        ViewPager pages = (ViewPager) home.banner.getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        // 城关农资店 sells 16 goods: two more pages, then the list says it is at its end
        scrollToEnd(home.recyclerView);
        waitFor(() -> home.productAdapter.getItemCount() == 12);
        scrollToEnd(home.recyclerView);
        waitFor(() -> home.productAdapter.getItemCount() == 16);
        scrollToEnd(home.recyclerView);
        waitFor(() -> LRecyclerViewUtils.getFooterState(home.recyclerView) == LoadingFooter.State.TheEnd);
        assertEquals(16, home.productAdapter.getItemCount());
        assertEquals("复合肥 40kg", home.productAdapter.getProducts().get(0).getTitle());

        // the member shop changes elsewhere (白沙农资店, 7 goods): a pull from the top shows its goods
        switchMemberShop("s02");
        home.recyclerView.scrollToPosition(0);
        frame();
        pull(home.recyclerView);
        waitFor(() -> home.productAdapter.getItemCount() == 6);
        scrollToEnd(home.recyclerView);
        waitFor(() -> home.productAdapter.getItemCount() == 7);
    }

    private static void switchMemberShop(String shopId) {
        boolean[] done = {false};
        ApiService.switchMemberShop(shopId, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** A finger drags the list down from its top and lets go. */
    static void pull(View list) {
        float[] ys = {100, 110, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], 10, ys[i], 0);
            list.onTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void eachMenuButtonOpensItsScreenWithWhatTheHomeFetched() {
        MainActivity main = startLoggedIn("13800000001", "123456");
        OtherHomeFragment home = home(main);
        waitFor(() -> home.productAdapter.getItemCount() == 6);
        int[] buttons = {R.id.home_categorys_btn, R.id.home_nong_btn, R.id.home_hot_btn, R.id.home_gift_btn,
                R.id.home_checkorder_btn, R.id.home_voucher_btn, R.id.home_member_btn, R.id.home_farming_btn};
        String[] screens = {"WholeProductActivity", "CategoryActivity", "BlastActivity", "GiftActivity",
                "Uc_MyOrderActivity", "Uc_MyCouponActivity", "Uc_Vip_MainActivity", "Uc_FarmingActivity"};
        // the first four get the ads of their location and the goods that go with them (hot, gift)
        String[] ads = {"全部分类", "农资直供", "爆款推荐", "节气礼品"};
        int[] goods = {0, 0, 7, 7};
        for (int i = 0; i < buttons.length; i++) {
            click(home.headView.findViewById(buttons[i]));
            Intent opened = nextScreen();
            assertEquals(screens[i], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (i < 4) {
                ArrayList<AdDetail> load = opened.getParcelableArrayListExtra("extra_load");
                assertEquals(ads[i], load.get(0).getAlt());
                assertEquals(goods[i], opened.getParcelableArrayListExtra("extra_products").size());
            }
        }
    }
}
