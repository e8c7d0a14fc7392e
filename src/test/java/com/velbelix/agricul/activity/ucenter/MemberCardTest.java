/*
 * Drives the member-card screens reached from the me tab against the server rule, with the gateway
 * rule behind the payment SDK. memberCards opens the card list and waits for its rows; firstCard
 * and rechargeDialog build on it, so each test reaches a card's detail the same way. The tests
 * follow a recharge of 100 through the payment way screen and the SDK to an unpaid answer, the
 * amount checks of the recharge dialog, the flow list's paging after a load fails with no network,
 * and a flow row that has no amount.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.payByCard;
import static com.velbelix.agricul.UserSteps.returnResult;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.texts;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.scrollStopsAtTheEnd;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.google.gson.JsonParser;
import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.UserSteps.GatewayRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.PaymentWayActivity;
import com.velbelix.agricul.api.ApiEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member cards from the me tab's 会员卡: a card's detail, its recharge by the amount dialog and
 * its payment through the payment SDK, which answers unpaid, and its flows and recharge records.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    /**
     * Serves the app's requests in every test; server.on swaps one endpoint's answer for a single
     * test, as in aFlowWithoutAnAmountShowsWithoutOne.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    @Rule
    public final GatewayRule payments = new GatewayRule();
    /**
     * JUnit makes a new instance for each test, so main is null at each test's start and is kept
     * only between memberCards calls within one test.
     */
    private MainActivity main;

    /** The me tab's member cards, loaded. */
    private ListView memberCards() {
        // The first call starts and logs in the app; later calls go back to the same main screen
        // with backTo, so one test never logs in twice.
        if (main == null) {
            main = meTab();
        } else {
            backTo(main);
        }
        tapEntry(main, "会员卡");
        final ListView list = (ListView) opened(Uc_Vip_MainActivity.class).findViewById(R.id.listview);
        // The cards load asynchronously; reading rows before the count is above zero would see an
        // empty adapter.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    /** Opens the detail of the first member card, 城关农资店. */
    private Uc_Vip_DtlActivity firstCard() {
        ListView list = memberCards();
        // Clicks a fresh view built by the adapter for position 0, which is the first card.
        click(list.getAdapter().getView(0, null, list));
        return opened(Uc_Vip_DtlActivity.class);
    }

    /**
     * Taps the recharge button only while the screen has no recharge dialog, so later calls type
     * into the same dialog; each call types the amount, confirms and returns the dialog that
     * UserSteps.dialog gives.
     */
    private static Dialog rechargeDialog(Uc_Vip_DtlActivity card, String amount) {
        if (card.rechargeDialog == null) {
            click(card.findViewById(R.id.btn_recharge));
        }
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.input_str)).setText(amount);
        click(dialog.findViewById(R.id.btn_confirm));
        return dialog;
    }

    @Test
    public void aRechargeGoesToPaymentAndUnpaidLeavesTheBalance() {
        ListView list = memberCards();
        // Each row joins the shop name and its balance with a blank, as rows builds it.
        assertEquals("[城关农资店 ¥200, 东关农资店 ¥80]", rows(list).toString());
        click(list.getAdapter().getView(0, null, list));
        Uc_Vip_DtlActivity card = opened(Uc_Vip_DtlActivity.class);
        assertEquals("城关农资店", ((TextView) card.findViewById(R.id.shopname)).getText().toString());

        Dialog dialog = rechargeDialog(card, "100");
        // The dialog closes only when the amount is accepted; the payment way screen starts after
        // that.
        waitFor(() -> !dialog.isShowing());
        PaymentWayActivity way = next(PaymentWayActivity.class);
        // The amount typed into the dialog carries over: "100" is shown as ¥100.
        assertEquals("¥100", ((TextView) way.findViewById(R.id.payway_confirm_money)).getText().toString());
        PaymentActivity pay = payByCard(way, "会员卡充值 城关农资店");
        assertTrue(texts(pay).contains("支付失败"));
        // Leaving the SDK screen by its title bar's right text; returnResult then hands that
        // screen's result back to the payment way screen.
        click(pay.findViewById(com.dorrafen.superpayment.R.id.sp_view_titleBar_rightText_tv));
        returnResult(way, pay);
        assertEquals("支付未完成：该交易尚未付款", said(dialog()));

        // the payment answered unpaid: the recharge waits for it and the balance stays
        backTo(card);
        click(card.findViewById(R.id.row_vip_recharge_flow));
        final ListView records = (ListView) opened(Uc_Vip_RecharglistActivity.class).findViewById(R.id.listview);
        // Five records, the new one first; the pattern ends right after 处理时间:, so the pending
        // record has nothing after that label.
        waitFor(() -> records.getAdapter().getCount() == 5);
        assertTrue(rows(records).get(0), rows(records).get(0).matches("\\+100.00 待支付 .+ 处理时间:"));
        // A fresh trip to the card list shows the first card's balance unchanged at ¥200.
        assertEquals("城关农资店 ¥200", rows(memberCards()).get(0));
    }

    @Test
    public void theRechargeAmountMustBeGivenAboveZeroAndAtMostFiftyThousand() {
        Uc_Vip_DtlActivity card = firstCard();
        // An empty amount is refused before any number check.
        Dialog dialog = rechargeDialog(card, "");
        assertEquals("请输入金额", lastToast());
        // A negative amount gets the same message as zero.
        rechargeDialog(card, "-5");
        assertEquals("充值金额不能为0", lastToast());
        rechargeDialog(card, "0");
        assertEquals("充值金额不能为0", lastToast());
        // One cent above 50000 is refused, so 50000 is the largest amount allowed.
        rechargeDialog(card, "50000.01");
        assertEquals("充值金额不能大于5万", lastToast());
        // All four calls went through the dialog from the first call, which is still showing after
        // every refusal.
        assertTrue(dialog.isShowing());
        // No started activity is pending after the four refusals, so no payment screen opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFlowsPageAtTheirEnd() throws Exception {
        Uc_Vip_DtlActivity card = firstCard();
        click(card.findViewById(R.id.row_vip_flow));
        final ListView flows = (ListView) opened(Uc_Vip_FlowlistActivity.class).findViewById(R.id.listview);
        // The first page holds ten flows.
        waitFor(() -> flows.getCount() == 10);
        assertEquals("消费 -30.00 余额:200.00 备注:门店购物 2026-10-12 11:00:00", rows(flows).get(0));
        // Scrolling to the end with no network fails the next page's load, and the count stays at
        // ten.
        withNoNetwork(server, () -> scrollStopsAtTheEnd(flows));
        scrollStopsAtTheEnd(flows);
        // The second scroll loads the two remaining flows, 10 + 2 = 12.
        waitFor(() -> flows.getCount() == 12);
    }

    @Test
    public void aFlowWithoutAnAmountShowsWithoutOne() {
        // One flow whose JSON has no amount field; its row then drops the amount that the row in
        // theFlowsPageAtTheirEnd shows as -30.00.
        server.on(ApiEndpoints.ystMemberFlowPath, r -> JsonParser.parseString(
                "[{flowType:'消费',accountBalance:'200.00',notes:'门店购物',createdDate:'2026-10-12 11:00:00'}]"));
        Uc_Vip_DtlActivity card = firstCard();
        click(card.findViewById(R.id.row_vip_flow));
        final ListView flows = (ListView) opened(Uc_Vip_FlowlistActivity.class).findViewById(R.id.listview);
        waitFor(() -> flows.getCount() == 1);
        assertEquals("消费 余额:200.00 备注:门店购物 2026-10-12 11:00:00", rows(flows).get(0));
    }
}
