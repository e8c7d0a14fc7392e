package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.payByCard;
import static com.velbelix.agricul.UserSteps.returnResult;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.orders;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.UserSteps.GatewayRule;
import com.velbelix.agricul.activity.ucenter.Uc_AdrListActivity;
import com.velbelix.agricul.activity.ucenter.Uc_MyOrderActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderDtlActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Order submit, from the cart and from buying at once: the goods with their total, the delivery
 * address (the default, or one picked from the address list), the gift cards' part taken off, a
 * remark; submitting makes the order, unpaid, and its pay code opens the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();
    @Rule
    public final GatewayRule payments = new GatewayRule();

    /** The code of the order whose row in my orders' tab shows the goods, once the tab lists it. */
    private static String codeOf(PullRefreshBaseListView tab, String goods) {
        waitFor(() -> rows(tab.getRefreshableView()).toString().contains(goods));
        String row = rows(tab.getRefreshableView()).stream().filter(r -> r.contains(goods)).findFirst().get();
        Matcher code = Pattern.compile("订单编号：(YST\\d+)").matcher(row);
        assertTrue(row, code.find());
        return code.group(1);
    }

    @Test
    public void anOrderFromTheCartWithAPickedAddressAndARemark() {
        MainActivity main = startAllowed("13800000001", "123456");
        // eight bags of 复合肥 40kg into the cart, which the detail opens
        GoodDetailActivity detail = CartTest.openGoods(main, 0, "整体满意");
        tap(detail, "40kg/袋");
        ((EditText) detail.findViewById(R.id.good_detail_num)).setText("8");
        click(detail.findViewById(R.id.good_detail_add_cart));
        waitFor(() -> "1".equals(detail.countButton.getText().toString()));
        click(detail.findViewById(R.id.good_detail_contact));
        CartActivity cartScreen = opened(CartActivity.class);
        View cart = cartScreen.findViewById(R.id.cart_content);
        waitFor(() -> texts(cart).contains("复合肥 40kg 40kg/袋"));
        click(cart.findViewById(R.id.cart_pay_select_all));
        assertEquals("合计: ¥1024.00", CartTest.total(cart));
        click(cart.findViewById(R.id.checkout_cart));

        // the default address; the gift cards (40.00) pay their part of the 1024.00
        OrderSubmitActivity submit = next(OrderSubmitActivity.class);
        waitFor(() -> texts(submit).contains("张农  13800000001"));
        assertTrue(texts(submit).contains("河南省_郑州市_中牟县_城关镇\n丰收肥业化肥混批，2袋起订\n复合肥 40kg\n128.00\nX8\n¥1024.00\n应付金额:¥984.00 元"));
        // another address, from the address list (the order is settled again for it)
        click(submit.findViewById(R.id.order_submit_location_parent));
        Uc_AdrListActivity addresses = opened(Uc_AdrListActivity.class);
        waitFor(() -> texts(addresses).contains("白沙镇农资路1号"));
        Object settled = submit.accountOrder;
        tap(addresses, "河南省郑州市中牟县白沙镇白沙镇农资路1号");
        returnResult(submit, addresses);
        waitFor(() -> submit.accountOrder != settled);
        assertTrue(texts(submit).contains("河南省_郑州市_中牟县_白沙镇"));
        assertTrue(texts(submit).contains("应付金额:¥984.00 元"));
        ((EditText) submit.findViewById(R.id.order_submit_comment)).setText("周六上午送到");
        click(submit.findViewById(R.id.order_submit_bottom_submit));

        // the order is made: its pay code opens the payment for what is left to pay
        PaymentWayActivity way = next(PaymentWayActivity.class);
        assertEquals("¥984.00", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        // back on the main screen: the ordered goods have left the cart
        for (Activity above : new Activity[]{way, submit, cartScreen, detail}) {
            above.finish();
        }
        backTo(main);
        tap(main, "购物车");
        waitFor(() -> texts(main).contains("购物车是空的"));
        // my orders show it unpaid, with the address and the remark
        tap(main, "我的");
        tap(main, "待付款");
        PullRefreshBaseListView unpaid = orders(opened(Uc_MyOrderActivity.class));
        tapInRow(unpaid, codeOf(unpaid, "复合肥 40kg"), "复合肥 40kg");
        Uc_OrderDtlActivity order = opened(Uc_OrderDtlActivity.class);
        waitFor(() -> texts(order).contains("周六上午送到"));
        assertTrue(texts(order).contains("张农\n13800000001\n河南省郑州市中牟县白沙镇 白沙镇农资路1号"));
    }

    @Test
    public void aMadeOrderStaysUnpaidWhenItsPaymentIsNotMade() {
        MainActivity main = startAllowed("13800000001", "123456");
        // five bags of 复合肥 40kg, bought at once: 640.00, of which the gift cards pay 40.00
        GoodDetailActivity detail = CartTest.openGoods(main, 0, "整体满意");
        tap(detail, "40kg/袋");
        ((EditText) detail.findViewById(R.id.good_detail_num)).setText("5");
        click(detail.findViewById(R.id.good_detail_buy));
        OrderSubmitActivity submit = next(OrderSubmitActivity.class);
        waitFor(() -> texts(submit).contains("张农  13800000001"));
        assertTrue(texts(submit).contains("应付金额:¥600.00 元"));
        click(submit.findViewById(R.id.order_submit_bottom_submit));

        PaymentWayActivity way = next(PaymentWayActivity.class);
        assertEquals("¥600.00", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        PaymentActivity pay = payByCard(way, "订单YST");
        assertTrue(texts(pay).contains("支付失败"));
        click(pay.findViewById(com.dorrafen.superpayment.R.id.sp_view_titleBar_rightText_tv));
        returnResult(way, pay);
        assertEquals("支付未完成：该交易尚未付款", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));
        tap(way, "<");
        assertTrue(way.isFinishing());

        // still unpaid in my orders
        submit.finish();
        detail.finish();
        backTo(main);
        tap(main, "我的");
        tap(main, "待付款");
        Uc_MyOrderActivity orders = opened(Uc_MyOrderActivity.class);
        String code = codeOf(orders(orders), "复合肥 40kg");
        // the trade paid for was this order's
        assertEquals("订单" + code, payments.gateway.trade(payments.gateway.calls("mpayCardPay").get(0).get("tradeNo")).get("tradeName"));
        // and the gift cards' part went off their balance: a next order's two bags are due whole
        orders.finish();
        backTo(main);
        GoodDetailActivity again = CartTest.openGoods(main, 0, "整体满意");
        tap(again, "40kg/袋");
        ((EditText) again.findViewById(R.id.good_detail_num)).setText("2");
        click(again.findViewById(R.id.good_detail_buy));
        OrderSubmitActivity next = next(OrderSubmitActivity.class);
        waitFor(() -> texts(next).contains("张农  13800000001"));
        assertTrue(texts(next).contains("¥256.00\n应付金额:¥256.00 元"));
    }

    @Test
    public void anOrderTheGiftCardsPayWholeWaitsUnpaidForItsPaymentOfNothing() {
        MainActivity main = startAllowed("13800000001", "123456");
        // one bag of 玉米种子 1kg, 36.50: the gift cards (40.00) pay it whole
        GoodDetailActivity detail = CartTest.openGoods(main, 1, "玉米种子 1kg");
        click(detail.findViewById(R.id.good_detail_buy));
        OrderSubmitActivity submit = next(OrderSubmitActivity.class);
        waitFor(() -> texts(submit).contains("张农  13800000001"));
        assertTrue(texts(submit).contains("应付金额:¥0.00 元"));
        click(submit.findViewById(R.id.order_submit_bottom_submit));

        // its pay code opens the payment of what is left, and the order waits for it unpaid
        PaymentWayActivity way = next(PaymentWayActivity.class);
        assertEquals("¥0.00", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        for (Activity above : new Activity[]{way, submit, detail}) {
            above.finish();
        }
        backTo(main);
        tap(main, "我的");
        tap(main, "待付款");
        codeOf(orders(opened(Uc_MyOrderActivity.class)), "玉米种子 1kg");
    }

    @Test
    public void belowTheMinimumOrWithoutAnAddressNothingIsOrdered() {
        MainActivity main = startAllowed("13800000001", "123456");
        // the buyer has no address left
        int[] removed = {0};
        for (String id : new String[]{"a1", "a2"}) {
            ApiService.deleteAddress(id, new ResponseCallback<String>() {
                @Override
                public void onSuccess(String result, String msg) {
                    removed[0]++;
                }
            });
        }
        waitFor(() -> removed[0] == 2);
        GoodDetailActivity detail = CartTest.openGoods(main, 0, "整体满意");
        tap(detail, "40kg/袋");
        // one bag, where the factory's template takes two at least: refused, the detail stays
        Screens.forgetStarted();
        click(detail.findViewById(R.id.good_detail_buy));
        waitFor(() -> Screens.toasted("未达起订量：需2袋起订，1袋递增"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // two bags (256.00, the gift cards' 40.00 off); but there is no address to send them to
        ((EditText) detail.findViewById(R.id.good_detail_num)).setText("2");
        click(detail.findViewById(R.id.good_detail_buy));
        OrderSubmitActivity submit = next(OrderSubmitActivity.class);
        waitFor(() -> texts(submit).contains("添加收货地址"));
        assertTrue(texts(submit).contains("应付金额:¥216.00 元"));
        click(submit.findViewById(R.id.order_submit_bottom_submit));
        assertEquals("请选择收货地址", lastToast());
        assertFalse(submit.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
