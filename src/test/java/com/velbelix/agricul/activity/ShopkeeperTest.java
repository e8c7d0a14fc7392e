/*
 * Tests the shopkeeper screens as the KEEPER account, under Robolectric against ShopServerRule,
 * starting mostly from dashboard(), which logs in and taps 店员. The order tests open
 * ShopkeeperOrderActivity and reach each state's list through tab() and a single row through
 * row(). The dashboard shares the shop's link as a QR code, which qr() decodes with ZXing so the
 * link itself can be checked. Points are read through ApiService with points() before and after a
 * sign-off. The order search and the station switch are checked through the screens' visible text
 * lists. Expected dates are built from LocalDate.now(), so the server's seeded times count
 * relative to the current day.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.idle;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.ucenter.Uc_OrderSearchActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderSearchResultActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderTrackActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_PointsBalanceBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * The shopkeeper's side, as the service station 13800000003 (the keeper of 城关农资店 and 白沙农资店,
 * managing the first) reaches it from the home's 店员: the dashboard, the shop's orders with their
 * shipping, detail and tracking, the order search, the switch of the managed station, and the goods
 * on sale from the me tab's 最新上架.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopkeeperTest {

    /**
     * The service-station account that keeps two shops, logged in by every test except the
     * plain-buyer one.
     */
    private static final String KEEPER = "13800000003";

    /**
     * Used to read the activities the app has started, through shadowOf(app).
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Serves the shop API; withNoNetwork makes it unreachable for the length of one call.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** The keeper logs in and taps the home's 店员: the dashboard of the station managed now. */
    private static ShopkeeperManagerActivity dashboard() {
        // Shared start for most tests: log in, then take the dashboard that 店员 opens.
        MainActivity main = startAllowed(KEEPER, "123456");
        tap(main, "店员");
        return next(ShopkeeperManagerActivity.class);
    }

    /** What a QR code shows, read from the image view. */
    private static String qr(ImageView view) throws Exception {
        // The view's drawable must be a BitmapDrawable, or the cast fails.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The ARGB pixels are copied row by row, with the stride equal to the width, into one int
        // array for ZXing.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The pixels are binarised and decoded as a QR code; decode throws when no code is found,
        // which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The order list of a tab of the shop's orders. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase<ListView> tab(ShopkeeperOrderActivity orders, int position) {
        // The position is the tab's index in the pager: 1 is the to-ship list and 2 the to-sign
        // list in these tests.
        Fragment page = ((FragmentPagerItemAdapter) orders.viewPager.getAdapter()).getPage(position);
        return (PullToRefreshBase<ListView>) page.getView().findViewById(R.id.listview);
    }

    /** The row on the screen that shows the text (the list scrolled to it). */
    private static View row(PullToRefreshBase<ListView> list, String text) {
        ListView view = list.getRefreshableView();
        // The adapter position is the header count plus the index of the first row containing the
        // text. For example, with one header and a match at row 3, the position is 4. get() throws
        // when no row matches.
        int position = view.getHeaderViewsCount() + rows(view).indexOf(rows(view).stream().filter(r -> r.contains(text)).findFirst().get());
        // The list is scrolled to the position and one frame is laid out, so the row has a child
        // view.
        view.setSelection(position);
        Screens.frame();
        // Child indexes count from the first visible row. For example, position 4 with first
        // visible position 2 gives child 2.
        return view.getChildAt(position - view.getFirstVisiblePosition());
    }

    @Test
    public void theDashboardShowsTheStationsOrdersEarningsAndBannerAndTheShopAndKeeperAreSharedByQrCode() throws Exception {
        MainActivity main = startAllowed(KEEPER, "123456");
        tap(main, "店员");
        ShopkeeperManagerActivity dash = next(ShopkeeperManagerActivity.class);
        // The dashboard's visible texts, in order: the station name, yesterday's and today's
        // earnings, and each state's count with its label.
        assertEquals(Arrays.asList("<", "城关服务站", "切换站点", "昨日收益（元）", "今日收益（元）", "175.00", "378.00",
                "待付款（3）", "待付款", "待发货（7）", "待发货", "待收货（4）", "待签收", "已完成（10）", "已完成", "中心定价", "自主定价"),
                Screens.texts(dash));
        ViewPager banner = (ViewPager) dash.banner.getChildAt(0);
        // The banner's ViewPager fills asynchronously; the test waits for its two pages.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // the title bar's share: the shop's QR code, drawn by the app from the link the shop shares
        click(Screens.find(dash.getTitleBar(), ImageView.class, null));
        View sheet = Screens.window("扫码关注我的店铺");
        // The QR image is decoded back to the link that the shop shares.
        String link = qr((ImageView) sheet.findViewById(R.id.share_code));
        // Screens.read of that link gives text containing the shop's name.
        assertTrue(Screens.read(link).contains("城关农资店"));
        ((GridView) sheet.findViewById(R.id.share_gridview)).performItemClick(null, 0, 0);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("城关农资店", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the shop's slogan, a newline, then the same link that the QR code
        // holds.
        assertEquals("城关农资店：农资直供到村，扫码进店选购\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));

        // the keeper's own recommendation, from the me tab: its QR code reads the page that names him
        click(main.findViewById(R.id.home_tab_personal));
        tap(main, "推荐新农宝掌柜");
        View recommend = Screens.window("推荐店主");
        // The recommendation QR code's link reads as a page naming the station as the recommender.
        assertTrue(Screens.read(qr((ImageView) recommend.findViewById(R.id.share_code))).contains("城关服务站推荐您成为新农宝掌柜"));
    }

    @Test
    public void aPlainBuyersHomeHasNoWayToTheShopsScreens() {
        MainActivity buyer = startAllowed("13800000001", "123456");
        // The buyer's home has no view with the text 店员 at all.
        assertNull(Screens.find(buyer.getWindow().getDecorView(), TextView.class, "店员"));
    }

    @Test
    public void theShopsOrdersComeByStatePageByPageAndAPaidOneIsShipped() throws Exception {
        ShopkeeperManagerActivity dash = dashboard();
        tap(dash, "待发货（7）");
        ShopkeeperOrderActivity orders = next(ShopkeeperOrderActivity.class);
        // Tab 1 is the to-ship list that 待发货（7） opens on.
        PullToRefreshBase<ListView> toShip = tab(orders, 1);
        // newest first, six a page; the next page comes with a pull from the end
        waitFor(() -> rows(toShip.getRefreshableView()).size() == 6);
        // The first row is the newest order; its date is today, and the row joins number, state,
        // time, amount and both buttons.
        assertEquals("订单编号：YST20265103 待发货 " + LocalDate.now() + " 08:03:00 58.00 订单跟踪 发货",
                rows(toShip.getRefreshableView()).get(0));
        // The no-network pull leaves 6 rows; the following pull fetches the seventh.
        withNoNetwork(server, () -> Screens.pull(toShip, true));
        Screens.pull(toShip, true);
        waitFor(() -> rows(toShip.getRefreshableView()).size() == 7);
        assertTrue(rows(toShip.getRefreshableView()).get(6).startsWith("订单编号：YST20265108 待发货"));
        // an order passed on to the platform is shipped from there
        Button forwarded = (Button) row(toShip, "YST20265106").findViewById(R.id.deliver_btn);
        assertEquals("已转单", forwarded.getText().toString());
        assertFalse(forwarded.isEnabled());

        // the logistics number left out: the shop refuses, the screen says so, the order waits on
        click(row(toShip, "YST20265102").findViewById(R.id.deliver_btn));
        ((EditText) dialog().findViewById(R.id.shopkeeper_logistics_name)).setText("顺丰速运");
        click(dialog().findViewById(R.id.shopkeeper_dialog_confirm));
        // The reply dialog comes after the request; waiting for its content view keeps the
        // shipping dialog from being read instead.
        waitFor(() -> dialog().findViewById(R.id.content) != null);
        assertEquals("发货失败，是否重试？", said(dialog()));
        dialog().dismiss();
        // After the refusal the order is still in the to-ship rows.
        assertTrue(rows(toShip.getRefreshableView()).toString().contains("YST20265102"));

        click(row(toShip, "YST20265102").findViewById(R.id.deliver_btn));
        ((EditText) dialog().findViewById(R.id.shopkeeper_logistics_name)).setText("顺丰速运");
        ((EditText) dialog().findViewById(R.id.shopkeeper_logistics_order)).setText("SF3000000003");
        // With both fields filled, the shop accepts the shipment.
        click(dialog().findViewById(R.id.shopkeeper_dialog_confirm));
        waitFor(() -> dialog().findViewById(R.id.content) != null);
        assertEquals("发货成功", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));
        // the lists and the dashboard follow: one less to ship, one more to be signed for
        waitFor(() -> rows(toShip.getRefreshableView()).size() == 6 && !rows(toShip.getRefreshableView()).toString().contains("YST20265102"));
        tap(orders, "待签收");
        // Tab 2, the to-sign list, now holds it.
        waitFor(() -> rows(tab(orders, 2).getRefreshableView()).toString().contains("订单编号：YST20265102 待签收"));
        // The dashboard counts follow: to ship goes from 7 to 6, and to receive from 4 to 5.
        waitFor(() -> Screens.texts(dash).contains("待发货（6）") && Screens.texts(dash).contains("待收货（5）"));
    }

    /** The caller's points, as the app asks for them. */
    private static String points() {
        // A one-element array holds the answer, because the callback cannot assign a local
        // variable.
        String[] balance = {null};
        ApiService.fetchPointsBalance(new ResponseCallback<Uc_PointsBalanceBean>() {
            @Override
            public void onSuccess(Uc_PointsBalanceBean result, String msg) {
                balance[0] = result.getBalance();
            }
        });
        // Polls until the callback has stored the balance string, which callers parse as an int.
        waitFor(() -> balance[0] != null);
        return balance[0];
    }

    @Test
    public void aShippedOrdersDetailTracksItsLogisticsAndSigningForItEarnsPoints() {
        ShopkeeperManagerActivity dash = dashboard();
        tap(dash, "待收货（4）");
        ShopkeeperOrderActivity orders = next(ShopkeeperOrderActivity.class);
        // Tab 2 is the to-sign list that 待收货（4） opens on.
        PullToRefreshBase<ListView> toSign = tab(orders, 2);
        waitFor(() -> rows(toSign.getRefreshableView()).size() == 4);
        click(row(toSign, "YST20265109"));
        ShopkeeperOrderDtlActivity detail = next(ShopkeeperOrderDtlActivity.class);
        // The detail screen's texts are read only after the order detail has loaded.
        waitFor(() -> detail.orderDetail != null);
        // Two items at 40.00 each give the goods amount and paid amount of 80, with no voucher
        // deduction.
        assertEquals(Arrays.asList("<", "订单详情", "待签收", "卖家已经发货，等待买家签收", "李农", "13800000017", "城关镇农资路8号",
                "订单编号:YST20265109", "水稻种子 1kg", "1kg/袋", "40.00元", "X2", "在线支付", "商品金额:", "¥80", "礼券抵扣:", "0.0", "实付款:",
                "¥80", "确认收货"),
                Screens.texts(detail));

        // its tracking: the shipping with the logistics number, whose steps open below it
        click(detail.findViewById(R.id.bottomRightBtn));
        Uc_OrderTrackActivity track = next(Uc_OrderTrackActivity.class);
        ListView steps = (ListView) track.findViewById(R.id.listview);
        // The test waits for the three tracking steps to be laid out, and idle() lets the list
        // settle before its texts are read.
        waitFor(() -> steps.getChildCount() > 0 && steps.getAdapter().getCount() == 3);
        idle();
        // Yesterday at 08:09:00 is both the payment step's time and the order-submitted step's
        // time.
        String settled = LocalDate.now().minusDays(1) + " 08:09:00";
        assertEquals(Arrays.asList("<", "订单跟踪", "订单编号:YST20265109", "状态：已发货", "卖家已发货，中通快递 ZT2000000002",
                LocalDate.now().minusDays(1) + " 10:00:00", "物流单据号:ZT2000000002", "查看物流详情", "订单已付款（在线支付），等待卖家发货",
                settled), Screens.texts(track));
        // The third step's view is built straight from the adapter, since it may be laid out off
        // screen.
        assertEquals(Arrays.asList("订单已提交，等待付款", settled), Screens.texts(steps.getAdapter().getView(2, null, steps)));
        tap(track, "查看物流详情");
        // 查看物流详情 loads the parcel's own steps, which appear below that link.
        waitFor(() -> Screens.texts(track).contains("中通快递已揽收，运单号ZT2000000002"));
        List<String> parcel = Screens.texts(track);
        assertEquals("快件已到达中牟县城关镇网点，正在派送", parcel.get(parcel.indexOf("查看物流详情") + 1));

        // back on the detail, the keeper signs for the order: the signer is rewarded with 100 points
        int before = Integer.parseInt(points());
        click(detail.findViewById(R.id.bottomBtn));
        assertEquals(Arrays.asList("您确定已经收到货物吗？", "取消", "确定"), Screens.texts(dialog().getWindow().getDecorView()));
        // btnConfirm confirms the receipt question; the reward dialog then replaces it.
        click(dialog().findViewById(R.id.btnConfirm));
        waitFor(() -> dialog().findViewById(R.id.content) != null);
        assertEquals("恭喜您!\n主动签收商品获取100积分奖励.", said(dialog()));
        // Signing adds exactly 100 points to the before value.
        assertEquals(before + 100, Integer.parseInt(points()));
        // the detail shows the order as it is now
        click(dialog().findViewById(R.id.btn_confirm));
        // After the dialog closes, the detail reloads and shows the order as signed for.
        waitFor(() -> Screens.texts(detail).contains("买家已签收，已转入相关资金账户"));
    }

    /** What a search result screen shows once the shop answered: its orders' rows, or that there is none. */
    private static List<String> found(Uc_OrderSearchResultActivity result) {
        View frame = result.findViewById(R.id.frameLayout);
        // The result screen adds its list to the frame asynchronously, so the test waits for it
        // before reading it.
        waitFor(() -> Screens.find(frame, ListView.class, null) != null);
        ListView list = Screens.find(frame, ListView.class, null);
        // A search is finished when rows appear or the 暂无订单 text does.
        waitFor(() -> !rows(list).isEmpty() || Screens.find(frame, TextView.class, "暂无订单") != null);
        // Returns the rows, or the frame's texts when there are none, so an empty search yields
        // 暂无订单.
        return rows(list).isEmpty() ? Screens.texts(frame) : rows(list);
    }

    @Test
    public void theShopsOrdersAreSearchedByKeyword() {
        ShopkeeperManagerActivity dash = dashboard();
        // The order screen opened from 待付款（3） has the search button.
        tap(dash, "待付款（3）");
        ShopkeeperOrderActivity orders = next(ShopkeeperOrderActivity.class);
        click(orders.findViewById(R.id.order_search));
        Uc_OrderSearchActivity search = next(Uc_OrderSearchActivity.class);
        EditText keyword = Screens.find(search.getTitleBar(), EditText.class, null);
        // nothing typed: the screen asks for a keyword and stays
        tap(search, "搜索");
        // An empty keyword only raises a toast, and no result screen starts.
        assertEquals("请输入搜索关键字", lastToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        keyword.setText("大豆");
        tap(search, "搜索");
        Uc_OrderSearchResultActivity result = next(Uc_OrderSearchResultActivity.class);
        // The keyword matches product names across states. The second order holds two products,
        // joined by a newline in its row.
        assertEquals(Arrays.asList("订单编号：YST20265105 待发货 大豆种子 2kg", "订单编号：YST20260007 已完成 小麦种子 5kg\n大豆种子 2kg"), found(result));
        // none found says so
        keyword.setText("拖拉机");
        tap(search, "搜索");
        Uc_OrderSearchResultActivity none = next(Uc_OrderSearchResultActivity.class);
        // A keyword that matches nothing shows only 暂无订单.
        assertEquals(Arrays.asList("暂无订单"), found(none));
    }

    @Test
    public void theKeeperSwitchesTheStationHeManages() {
        ShopkeeperManagerActivity dash = dashboard();
        // 切换站点 opens the list of the keeper's stations.
        tap(dash, "切换站点");
        UpdateShopkeeperStationActivity stations = next(UpdateShopkeeperStationActivity.class);
        waitFor(() -> stations.adapter != null);
        idle();
        // the station managed now first
        assertEquals(Arrays.asList("<", "服务站", "城关农资店", "白沙农资店"), Screens.texts(stations));
        tap(stations, "白沙农资店");
        // Choosing another station finishes the list screen and toasts success.
        waitFor(stations::isFinishing);
        assertEquals("切换成功", lastToast());
        // the dashboard shows the station chosen, as the shop keeps it
        waitFor(() -> Screens.texts(dash).contains("白沙服务站"));
        assertEquals(Arrays.asList("<", "白沙服务站", "切换站点", "昨日收益（元）", "今日收益（元）", "0.00", "30.00",
                "待付款（0）", "待付款", "待发货（1）", "待发货", "待收货（0）", "待签收", "已完成（0）", "已完成", "中心定价", "自主定价"),
                Screens.texts(dash));
        tap(dash, "切换站点");
        UpdateShopkeeperStationActivity again = next(UpdateShopkeeperStationActivity.class);
        waitFor(() -> again.adapter != null);
        idle();
        // On reopening, the order flips: the newly chosen station now comes first.
        assertEquals(Arrays.asList("<", "服务站", "白沙农资店", "城关农资店"), Screens.texts(again));
    }

    @Test
    public void theMeTabsNewestGoodsAreTheManagedShopsGoodsPageByPage() throws Exception {
        MainActivity main = startAllowed(KEEPER, "123456");
        click(main.findViewById(R.id.home_tab_personal));
        tap(main, "最新上架");
        // The me tab's 最新上架 opens UploadProductActivity for the managed shop.
        UploadProductActivity upload = next(UploadProductActivity.class);
        // 城关农资店's goods, six a page
        waitFor(() -> upload.products.size() == 6);
        assertEquals(Arrays.asList("<", "上传的商品", "复合肥 40kg", "建议售价¥148.0", "进货价 ¥128.0", "已售:320"),
                Screens.texts(upload).subList(0, 6));
        // The failed pull leaves 6 goods. The retried pull gives 12, then 16, with 4 on the third
        // page.
        withNoNetwork(server, () -> Screens.pull(upload.gridView, true));
        Screens.pull(upload.gridView, true);
        waitFor(() -> upload.products.size() == 12);
        Screens.pull(upload.gridView, true);
        waitFor(() -> upload.products.size() == 16);
        Screens.pull(upload.gridView, true);
        // A further pull finds nothing, and the grid shows 没有更多数据了.
        waitFor(() -> Screens.find(upload.gridView, TextView.class, "没有更多数据了") != null);
        assertEquals(16, upload.products.size());
        // Index 15 is the last of the 16 goods.
        assertEquals("滴灌带 100m", upload.products.get(15).getTitle());
    }
}
