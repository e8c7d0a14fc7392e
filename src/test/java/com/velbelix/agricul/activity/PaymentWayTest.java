/*
 * Drives the buyer's payment-way screen end to end under Robolectric, against the shop server rule
 * and the payment gateway rule. payTheUnpaidOrder walks the logged-in buyer from the me tab to the
 * unpaid order's 付款 and returns the PaymentWayActivity, which each test then uses. The tests check
 * the calls the gateway recorded, by method name and field, and the dialog the app shows once a
 * payment screen's result is handed back to it. JUnit builds a new test instance, and so new rule
 * objects, for each test. One test changes the gateway's card-pay answer before paying.
 */
package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.payByCard;
import static com.velbelix.agricul.UserSteps.returnResult;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.upmp.UpmpActivity;
import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.UserSteps.GatewayRule;
import com.velbelix.agricul.activity.ucenter.Uc_MyOrderActivity;
import com.velbelix.agricul.activity.ucenter.Uc_OrderDtlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Paying the seeded buyer's unpaid order from my orders: its pay code gets the payment screen,
 * each channel starts the payment SDK (which MainActivity initialised) with the order's trade on
 * the gateway's stand-in, which answers unpaid: the app says so and the order stays unpaid. A test
 * that makes the gateway answer paid sees the order paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentWayTest {

    /**
     * Serves the shop API that the app's screens call during the test.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    /**
     * Its `gateway` records each call by method name with its fields, and answer() can replace the
     * reply for a method.
     */
    @Rule
    public final GatewayRule payments = new GatewayRule();
    /**
     * Kept as a field so that the first test can go back to the me tab after the payment screen
     * finishes.
     */
    private MainActivity main;

    /** From the start: 我的, 待付款, the unpaid order's detail, its 付款. */
    private PaymentWayActivity payTheUnpaidOrder() {
        // Starts MainActivity logged in as the buyer account; the later taps all begin from this
        // home screen.
        main = startAllowed("13800000001", "123456");
        tap(main, "我的");
        tap(main, "待付款");
        Uc_MyOrderActivity orders = opened(Uc_MyOrderActivity.class);
        // The order list loads asynchronously, so the row is polled for before it is tapped;
        // tapping earlier would find no row to tap.
        waitFor(() -> texts(orders).contains("杀虫剂 500ml"));
        tap(orders, "杀虫剂 500ml");
        Uc_OrderDtlActivity detail = opened(Uc_OrderDtlActivity.class);
        waitFor(() -> texts(detail).contains("付款"));
        tap(detail, "付款");
        // The payment-way screen is started by the detail's 付款, so next() takes it as the activity
        // started after that tap.
        PaymentWayActivity way = next(PaymentWayActivity.class);
        // The amount is the order's total as the screen formats it: a ¥ sign and two decimals.
        assertEquals("¥45.00", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        return way;
    }

    @Test
    public void anUnpaidAnswerLeavesTheOrderUnpaid() {
        PaymentWayActivity way = payTheUnpaidOrder();
        // no way chosen: the screen asks for one and stays
        tap(way, "确认支付");
        assertEquals("请选择支付方式", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));

        // Pays through the SDK's card flow; the text passed in is what the SDK screen is expected
        // to show as the trade name.
        PaymentActivity pay = payByCard(way, "订单YST20260003\n");
        assertTrue(texts(pay).contains("支付失败"));
        // The first recorded mpayCardPay call carries trade number T10001.
        assertEquals("T10001", payments.gateway.calls("mpayCardPay").get(0).get("tradeNo"));
        // The SDK title bar's right text closes its result page.
        click(pay.findViewById(com.dorrafen.superpayment.R.id.sp_view_titleBar_rightText_tv));
        // Delivers the SDK screen's result to `way`, which then shows the unpaid message checked
        // below.
        returnResult(way, pay);
        assertEquals("支付未完成：该交易尚未付款", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));

        // cancelled: back to the order, which my orders still shows unpaid
        tap(way, "<");
        assertTrue(way.isFinishing());
        tap(main, "待付款");
        Uc_MyOrderActivity orders = opened(Uc_MyOrderActivity.class);
        // orders(...) reads the rows of the list screen; the order number is still under 待付款.
        waitFor(() -> texts(orders(orders)).contains("订单编号：YST20260003"));
    }

    @Test
    public void aPaidAnswerShowsTheOrderPaid() {
        // Set before paying, because the mpayCardPay call happens inside payByCard; this makes the
        // app take its paid branch.
        payments.gateway.answer("mpayCardPay", fields -> Collections.singletonMap("tradeStatus", "success"));
        PaymentWayActivity way = payTheUnpaidOrder();
        PaymentActivity pay = payByCard(way, "订单YST20260003\n");
        assertTrue(texts(pay).contains("交易成功"));
        click(pay.findViewById(com.dorrafen.superpayment.R.id.sp_view_titleBar_rightText_tv));
        // the SDK offers to pay small sums without the password: 下次再说
        click(dialog().findViewById(com.dorrafen.superpayment.R.id.sp_pmt_finish_nexttime_btn));
        returnResult(way, pay);
        assertEquals("支付成功", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));

        // my orders opens on 待发货, which now holds the order
        Uc_MyOrderActivity orders = opened(Uc_MyOrderActivity.class);
        waitFor(() -> texts(orders(orders)).contains("订单编号：YST20260003"));
        assertTrue(way.isFinishing());
    }

    @Test
    public void theBuyersMemberCardAtTheOrdersShopShowsItsBalance() {
        // the order is of 城关农资店, where the buyer's card holds 200.00
        PaymentWayActivity way = payTheUnpaidOrder();
        // texts() returns the card's label and balance as one string joined by a newline.
        assertTrue(texts(way).contains("会员卡\n¥200.00"));
    }

    @Test
    public void unionPayAndWeChatGetTheTradeAndEndCancelled() {
        PaymentWayActivity way = payTheUnpaidOrder();
        tap(way, "银行卡");
        tap(way, "确认支付");
        // The bank-card channel starts UpmpActivity, which is taken with next().
        UpmpActivity upmp = next(UpmpActivity.class);
        // Returning that screen's result ends in the cancelled dialog checked next.
        returnResult(way, upmp);
        Dialog cancelled = dialog();
        assertEquals("用户取消支付", said(cancelled));
        // The first fast-pay call is the bank-card one, recorded with channel UNION.
        assertEquals("UNION", payments.gateway.calls("mpayFastPayOrder").get(0).get("payChannel"));
        click(cancelled.findViewById(R.id.btn_confirm));

        tap(way, "微信");
        tap(way, "确认支付");
        // The WeChat path opens no activity, so the test waits for a dialog other than the one
        // just dismissed, with content, before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != cancelled && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        assertEquals("用户取消支付", said(dialog()));
        // Index 1 is the second fast-pay call, the WeChat one.
        assertEquals("WEIXIN", payments.gateway.calls("mpayFastPayOrder").get(1).get("payChannel"));
        assertEquals("YOUR_WECHAT_APP_ID", payments.gateway.calls("mpayFastPayOrder").get(1).get("wxAppid"));
        // gateway.trade() looks up the trade by the number the call sent; its name holds the order
        // number.
        assertEquals("订单YST20260003", payments.gateway.trade(payments.gateway.calls("mpayFastPayOrder").get(1).get("tradeNo")).get("tradeName"));
    }

    @Test
    public void helpListsTheSupportedBanks() {
        PaymentWayActivity way = payTheUnpaidOrder();
        tap(way, "帮助");
        // 帮助 opens SupportBankActivity, whose list shows each bank with its two limits as separate
        // lines.
        SupportBankActivity banks = opened(SupportBankActivity.class);
        String shown = texts(banks);
        assertTrue(shown, shown.contains("中国农业银行\n2万\n5万\n中国银行\n49999\n10万\n"));
        // The bank list's adapter holds 10 rows.
        assertEquals(10, ((android.widget.ListView) banks.findViewById(R.id.support_bank_display)).getAdapter().getCount());
    }
}
