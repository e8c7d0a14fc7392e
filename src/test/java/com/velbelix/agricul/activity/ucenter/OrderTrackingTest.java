/*
 * Drives the order detail and tracking screens through the logged-in app and reads what each
 * screen shows as flattened text. Each test opens my orders at a tab holding a named product, taps
 * that row and waits until the detail has loaded its order number. It then compares the joined
 * texts of several views against one expected line. The shipped-order test finishes the detail
 * screen before tapping the tracking button in the same list row, then expands the parcel's route
 * inside the first step row.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.ordersWith;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapInRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An order's detail and tracking, from my orders: the lines, amounts and address of a shipped
 * order, its steps and its parcel's way; an unpaid order shows what is due, and the gift-card row
 * only when a gift card paid part.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {

    /**
     * Public and annotated with Rule, so JUnit runs the server's setup and teardown around every
     * test method.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** What one view of the screen shows (its texts, a blank between). */
    private static String shows(Activity screen, int id) {
        // Newlines inside the view become spaces and the ends are trimmed, so a view laid out on
        // several lines compares against a single-line expected string.
        return texts(screen.findViewById(id)).trim().replace('\n', ' ');
    }

    @Test
    public void aShippedOrdersDetailAndItsParcelsWay() {
        PullRefreshBaseListView shipped = ordersWith("待收货", "有机肥 40kg");
        tap(shipped, "有机肥 40kg");
        Uc_OrderDtlActivity detail = opened(Uc_OrderDtlActivity.class);
        // The detail arrives asynchronously; an empty order number means the answer is not shown
        // yet, and asserting earlier would read blank fields.
        waitFor(() -> shows(detail, R.id.orderSn).length() > 0);
        assertEquals("待签收", shows(detail, R.id.orderState));
        assertEquals("张农 13800000001 城关镇农资路1号 订单编号:YST20260005",
                shows(detail, R.id.nameTV) + " " + shows(detail, R.id.phoneTV) + " " + shows(detail, R.id.addressTV) + " " + shows(detail, R.id.orderSn));
        // 58.00 a bag times 2 gives the 116 checked as the goods amount below.
        assertEquals("有机肥 40kg 40kg/袋 58.00元 X2", shows(detail, R.id.product_list));
        // The sums agree: goods 116 minus the gift-card deduction 10.0 leaves 106 paid, and the
        // gift-card row is read because this order used one.
        assertEquals("在线支付 ¥116 礼券抵扣: 10.0 实付款: ¥106", shows(detail, R.id.payTypeTV) + " " + shows(detail, R.id.goodAmountTV)
                + " " + shows(detail, R.id.row_lq) + " " + shows(detail, R.id.paytitle) + " " + shows(detail, R.id.paymoney));
        detail.finish();

        // The order number selects the row whose tracking button is tapped.
        tapInRow(shipped, "YST20260005", "查看物流");
        Uc_OrderTrackActivity track = opened(Uc_OrderTrackActivity.class);
        ListView steps = (ListView) track.findViewById(R.id.listview);
        waitFor(() -> steps.getChildCount() > 0);
        assertEquals("订单编号:YST20260005 状态：已发货", shows(track, R.id.uc_order_code) + " " + shows(track, R.id.orderState));
        // newest first: shipped, paid, submitted
        assertEquals("卖家已发货，顺丰速运 SF1402318876 2026-11-19 09:10:00 物流单据号:SF1402318876 查看物流详情",
                texts(steps.getChildAt(0)).trim().replace('\n', ' '));
        // Only laid-out rows are children of the list, so later rows are built from the adapter
        // with no recycled view.
        assertEquals("订单已付款（在线支付），等待卖家发货 2026-11-18 08:32:10", texts(steps.getAdapter().getView(1, null, steps)).trim().replace('\n', ' '));
        assertEquals("订单已提交，等待付款 2026-11-18 08:30:00", texts(steps.getAdapter().getView(2, null, steps)).trim().replace('\n', ' '));
        // the parcel's way, newest first
        tap(track, "查看物流详情");
        // Looked up in the laid-out first row, because the tap expanded that on-screen row and not
        // an adapter copy.
        View parcel = steps.getChildAt(0).findViewById(R.id.logitemlist);
        // Waiting for exactly three entries avoids asserting on a partly filled route.
        waitFor(() -> ((android.view.ViewGroup) parcel).getChildCount() == 3);
        assertEquals("快件正在派送，派送员 李师傅 13700000021 2026-11-20 08:15:00 快件到达【郑州转运中心】 2026-11-19 21:40:00 "
                + "城关农资店已发货，顺丰速运已揽收 2026-11-19 09:10:00", texts(parcel).trim().replace('\n', ' '));
    }

    @Test
    public void anUnpaidOrderShowsWhatIsDueAndNoGiftCardRow() {
        PullRefreshBaseListView unpaid = ordersWith("待付款", "尿素 50kg");
        tap(unpaid, "尿素 50kg");
        Uc_OrderDtlActivity detail = opened(Uc_OrderDtlActivity.class);
        waitFor(() -> shows(detail, R.id.orderSn).length() > 0);
        assertEquals("待支付 订单已提交,等待买家付款", shows(detail, R.id.orderState) + " " + shows(detail, R.id.orderStateDetail));
        // With no gift card the due amount is the full 220.
        assertEquals("应付款: ¥220", shows(detail, R.id.paytitle) + " " + shows(detail, R.id.paymoney));
        // GONE, not INVISIBLE: the gift-card row takes no space at all.
        assertEquals(View.GONE, detail.findViewById(R.id.row_lq).getVisibility());
        assertEquals("付款", shows(detail, R.id.bottomBtn));
    }
}
