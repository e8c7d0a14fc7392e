/*
 * Tests the home's gift and hot-sale goods lists and a service station's points mall, under
 * Robolectric against ShopServerRule. The paged lists are driven by pull(list, true) and by
 * waitFor on the activities' product collections. A pull made with no network shows that a failed
 * page is requested again by the next pull. The points-mall tests reach the mall through mall(),
 * choose an item through exchange(), which calls the adapter's exchange listener directly, and
 * then follow OrderSubmitActivity to its outcome. server.on replaces the address endpoint's answer
 * before the screens that ask for it are opened.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.window;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.entries;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonParser;
import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.ucenter.Uc_MyOrderActivity;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.IntegralMall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotions: gift goods, hot sale, and the points mall with its exchange. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /**
     * Serves the shop API; server.on in the tests overrides single endpoints on it.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void giftGoodsWithTheirBannerPageByPage() {
        // The home's gift button opens GiftActivity, taken next with next().
        startLoggedIn("13800000001", "123456").findViewById(R.id.home_gift_btn).performClick();
        GiftActivity gifts = next(GiftActivity.class);
        // The banner widget's first child is its ViewPager; the test waits for both banner pages
        // to load.
        ViewPager banner = (ViewPager) gifts.banner.getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // seven gift goods, six a page
        waitFor(() -> gifts.products.size() == 6);
        // The first page holds 6 of the 7 gift goods; pulling from the end loads page two with the
        // remaining 1.
        pull(gifts.refreshScrollView, true);
        waitFor(() -> gifts.products.size() == 7);
        pull(gifts.refreshScrollView, true);
        // A third pull finds nothing more, and the scroll view stops offering a refresh; the count
        // stays at 7.
        waitFor(() -> !gifts.refreshScrollView.canRefresh());
        assertEquals(7, gifts.products.size());
        assertTrue(texts(gifts).contains("滴灌带 100m"));
    }

    @Test
    public void hotSaleGoodsPageByPage() throws Exception {
        // The home's hot-sale button opens BlastActivity.
        startLoggedIn("13800000001", "123456").findViewById(R.id.home_hot_btn).performClick();
        BlastActivity hot = next(BlastActivity.class);
        waitFor(() -> hot.products.size() == 6);
        assertTrue(texts(hot).contains("复合肥 40kg"));
        // with no network the second page fails; the next pull asks for it again
        withNoNetwork(server, () -> pull(hot.productList, true));
        // The next pull asks for page two again and brings the seventh item.
        pull(hot.productList, true);
        waitFor(() -> hot.products.size() == 7);
        pull(hot.productList, true);
        waitFor(() -> !hot.productList.canRefresh());
        // Index 6 is the seventh product, the only one on page two.
        assertEquals("杀螨剂 500ml", hot.products.get(6).getTitle());
    }

    @Test
    public void thePointsMallExchangesWhatThePointsAllow() throws Exception {
        // the address list comes with the order screens: here it answers this user's one address
        server.on(ApiEndpoints.myAddressPath, r -> JsonParser.parseString(
                "[{id:'ad1',contactName:'王站长',contactPhone:'13800000003',address:'城关镇站前路8号',isDefault:1,"
                        + "street:{province:{name:'河南省'},city:{name:'郑州市'},county:{name:'中牟县'},street:{name:'城关镇'}}}]"));
        // a service station's 我的 tab has the points mall
        IntegralMallActivity mall = mall();
        // A pull from the end loads the mall's second page, taking the list from 6 to 8 items.
        pull(mall.scrollParent, true);
        waitFor(() -> mall.mallList.size() == 8);

        // 电动喷雾器 needs 5000 points: the mall says so and stays
        exchange(mall, "电动喷雾器");
        // Closing the shortage dialog leaves the mall open: no activity is queued to start.
        window("您的积分不足").findViewById(R.id.btn_confirm).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // 遮阳草帽 for 200: the order screen shows it, its submit makes the points order
        exchange(mall, "遮阳草帽");
        OrderSubmitActivity submit = next(OrderSubmitActivity.class);
        // The region names are joined with underscores once the address has loaded.
        waitFor(() -> texts(submit).contains("河南省_郑州市_中牟县_城关镇"));
        assertTrue(texts(submit).containsAll(java.util.Arrays.asList("王站长  13800000003", "应付积分：200")));
        // The submit list's first adapter item is the exchanged IntegralMall itself, with a
        // quantity of 1.
        IntegralMall item = (IntegralMall) ((android.widget.ListView) submit.findViewById(R.id.order_submit_display)).getAdapter().getItem(0);
        assertEquals("遮阳草帽 1", item.getTitle() + " " + item.getNumber());
        click(submit.findViewById(R.id.order_submit_bottom_submit));
        window("购买成功").findViewById(R.id.btn_confirm).performClick();

        // my orders (to be shipped) holds it; the mall shows what is left of the points
        Uc_MyOrderActivity orders = next(Uc_MyOrderActivity.class);
        waitFor(() -> texts(orders).toString().contains("遮阳草帽"));
        // 1500 − 200 = 1300, which the mall shows with a thousands separator as 1,300.
        waitFor(() -> texts(mall).contains("我的积分：1,300"));
    }

    @Test
    public void anExchangeIsRefusedWhenThePointsWentMeanwhile() throws Exception {
        // A single default address with an empty street object is enough for this test's submit
        // screen.
        server.on(ApiEndpoints.myAddressPath, r -> JsonParser.parseString("[{id:'ad1',address:'城关镇站前路8号',isDefault:1,street:{}}]"));
        IntegralMallActivity mall = mall();
        exchange(mall, "雨衣雨裤套装");
        OrderSubmitActivity submit = next(OrderSubmitActivity.class);
        // Waits for the submit screen's address to load, so that submitting later is refused for
        // points and not for a missing address.
        waitFor(() -> submit.addressBean != null);

        // 1200 of the 1500 points go on another exchange in the meantime (another phone)
        boolean[] spent = {false};
        // Spends points through ApiService directly, outside the screens, on the mall's sixth
        // item; 1500 − 1200 leaves 300.
        ApiService.submitIntegralOrder(mall.mallList.get(5), "ad1", "", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                spent[0] = true;
            }
        });
        // The exchange from the submit screen must start only after the other spend has been
        // confirmed.
        waitFor(() -> spent[0]);
        click(submit.findViewById(R.id.order_submit_bottom_submit));
        window("积分不足").findViewById(R.id.btn_confirm).performClick();
        // The refused submit leaves the screen open.
        assertTrue(!submit.isFinishing());
    }

    /** The service station opens the points mall from its me tab: its points and first page shown. */
    private static IntegralMallActivity mall() {
        // Logs in as the service-station account and switches MainActivity to its me tab.
        MainActivity main = meTab(startLoggedIn("13800000003", "123456"));
        // The tab's grid of entries loads asynchronously, so the test waits for it and for the
        // 积分商城 entry.
        waitFor(() -> main.findViewById(R.id.mainfun_gridview) != null && entries(main).contains("积分商城"));
        // Called just before the tap, so the activity next() returns is the one that this tap
        // starts.
        forgetStarted();
        tapEntry(main, "积分商城");
        IntegralMallActivity mall = next(IntegralMallActivity.class);
        // The mall is ready once the 1,500 balance and the first page of 6 items are both shown.
        waitFor(() -> texts(mall).contains("我的积分：1,500") && mall.mallList.size() == 6);
        return mall;
    }

    private static void exchange(IntegralMallActivity mall, String title) throws Exception {
        // Searches only the items loaded so far, so the title must be on a page already fetched.
        for (int i = 0; i < mall.mallList.size(); i++) {
            IntegralMall item = mall.mallList.get(i);
            if (item.getTitle().equals(title)) {
                // The click throttle is reset before each exchange, because one test exchanges
                // twice in a row.
                resetClickThrottle();
                // Calls the adapter's exchange listener directly with the found item, as a tap on
                // its exchange button would.
                mall.adapter.listener.onExchange(item);
                return;
            }
        }
        // Reached only when no loaded item has the title.
        throw new AssertionError("no " + title);
    }
}
