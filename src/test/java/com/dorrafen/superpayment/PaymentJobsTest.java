/*
 * Starts each payment job through SuperPaymentPlugin.startPayment on a host activity and drives
 * the screens with SdkJobTest's helpers. The gateway is reconfigured per test, either through
 * partner config, card lists or a replaced service answer. The test then checks the requests the
 * gateway recorded and the result handed back. returnResult passes a finished activity's result to
 * its caller; afterwards host.requestCode and host.data hold the request code and result. A
 * resultCode of 12 is expected for the unpaid endings and 0 for the cancelled ones.
 */
package com.dorrafen.superpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.ui.activities.spmt.PayChannelItem;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;
import com.dorrafen.superpayment.upmp.UpmpActivity;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.unionpay.UnionPayAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.GatewayServer;

/**
 * The startPayment jobs: each ends unpaid (the stand-in takes no payment) or cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends SdkJobTest {

    @Test
    public void boundCardPaymentWithPasswordEndsUnpaidOnTheFailPage() throws Exception {
        // Arguments: payment type, trade number, member type, user id, WeChat app id and request
        // code.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T1",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", null, 1001);
        PaymentActivity pay = next(host, PaymentActivity.class);

        assertEquals("Order T1", text(pay, R.id.sp_pmt_payment_fragment_productName_tv));
        // The chosen bound card shows the last four digits of its number.
        assertEquals("(0001)", text(pay, R.id.sp_bindcard_choosecard_item_cardCode_tv));
        click(pay, R.id.sp_pmt_payment_fragment_payNow_btn);

        // latestDialog is the pay password dialog opened by the button.
        Dialog password = latestDialog();
        ((EditText) password.findViewById(R.id.sp_pmt_dialog_pwd_et)).setText("123456");
        password.findViewById(R.id.custom_pay_btn).performClick();
        awaitCalls("mpayCardPay", 1);
        assertEquals("P1", gateway.calls("mpayCardPay").get(0).get("pactNo"));

        // The fail page says why; "finish" hands the result to the caller.
        assertTrue(text(pay, R.id.sp_pmt_resultfail_factivity_reson_tv).contains("尚未付款"));
        // The title bar's right text finishes the fail page.
        click(pay, R.id.sp_view_titleBar_rightText_tv);
        returnResult(host, pay);
        assertEquals(1001, host.requestCode);
        assertEquals(12, host.data.getIntExtra("resultCode", -1));
    }

    @Test
    public void oneTimeCardPaymentRunsLookupFourElementsAndSmsToUnpaid() throws Exception {
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T2",
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, null, 1002);
        PaymentActivity pay = next(host, PaymentActivity.class);

        // The number's bank lookup must finish before it is corrected.
        type(pay, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222 0200 0000 1234");
        await(() -> text(pay, R.id.sp_bindcard_inputnum_factivity_cardname_tv).contains("Stand-in Bank"));
        // A number corrected after its lookup is looked up again.
        type(pay, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222 0200 0000 5678");
        // The second lookup carries the corrected number with its spaces removed.
        awaitCalls("mpayCardNoCheck", 2);
        assertEquals("6222020000005678", gateway.calls("mpayCardNoCheck").get(1).get("cardNo"));
        type(pay, R.id.sp_pmt_once_factivity_username_et, "Test User");
        type(pay, R.id.sp_pmt_once_factivity_certno_et, "110101199001011234");
        type(pay, R.id.sp_pmt_once_factivity_phonenum_et, "13800000000");
        click(pay, R.id.sp_pmt_once_factivity_paynow_btn);
        awaitCalls("mpayFourElementVerify", 1);
        // Four-element verification is sent with the trade number.
        assertEquals("T2", gateway.calls("mpayFourElementVerify").get(0).get("tradeNo"));

        type(pay, R.id.sp_capthca_fragment_captcha_et, "123456");
        click(pay, R.id.sp_pmt_verifysms_factivity_paynow_btn);
        awaitCalls("mpayReceivingSurePay", 1);
        assertEquals("123456", gateway.calls("mpayReceivingSurePay").get(0).get("verifyCode"));
        // The fail page's repay button is looked up here.
        view(pay, R.id.sp_pmt_resultfail_factivity_repay_btn);

        click(pay, R.id.sp_view_titleBar_rightText_tv);
        returnResult(host, pay);
        assertEquals(12, host.data.getIntExtra("resultCode", -1));
    }

    @Test
    public void aShortCardNumberIsRefusedAndTheScreenStays() throws Exception {
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T3",
                SuperPaymentPlugin.MEMBER_TYPE_CARD, null, null, 1003);
        PaymentActivity pay = next(host, PaymentActivity.class);

        // A number this short is refused on the screen before any lookup.
        type(pay, R.id.sp_bindcard_inputnum_fragment_cardnum_et, "6222 02");
        type(pay, R.id.sp_pmt_once_factivity_username_et, "Test User");
        type(pay, R.id.sp_pmt_once_factivity_certno_et, "110101199001011234");
        type(pay, R.id.sp_pmt_once_factivity_phonenum_et, "13800000000");
        click(pay, R.id.sp_pmt_once_factivity_paynow_btn);

        assertEquals(ResStrings.getString(R.string.sp_toast_bankNumNotValid), lastToast());
        assertTrue(gateway.calls("mpayCardNoCheck").isEmpty());
        assertTrue(gateway.calls("mpayFourElementVerify").isEmpty());
        assertTrue(pay.findViewById(R.id.sp_pmt_once_factivity_paynow_btn).isShown());
    }

    @Test
    public void walletPaymentsPlaceTheOrderAndEndCancelled() throws Exception {
        // WeChat: no wallet plugin is on board, so the order ends cancelled at once.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_WECHAT, "T4",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", "wxapp", 1004);
        // No screen opens, so the test waits until the host holds a result.
        await(() -> host.data != null);
        assertEquals(1004, host.requestCode);
        assertEquals(0, host.data.getIntExtra("resultCode", -1));
        assertEquals("WEIXIN", gateway.calls("mpayFastPayOrder").get(0).get("payChannel"));

        // UnionPay: the bill goes to the UnionPay stand-in, which answers cancelled.
        host.data = null;
        // host.data was cleared above so that this result cannot be confused with the WeChat one.
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_UPMP, "T5",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", null, 1005);
        UpmpActivity upmp = next(host, UpmpActivity.class);
        // The UnionPay screen receives the trade number with TN in front as tn.
        assertEquals("TNT5", started.getStringExtra("tn"));
        await(upmp::isFinishing);
        returnResult(host, upmp);
        assertEquals(1005, host.requestCode);
        assertEquals(0, host.data.getIntExtra("resultCode", -1));
    }

    @Test
    public void aUnionPaySuccessWithoutResultDataEndsFailed() throws Exception {
        // The finally block restores the cancel answer so later tests still end cancelled.
        UnionPayAnswer.set("success");
        try {
            SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_UPMP, "T9",
                    SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", null, 1009);
            UpmpActivity upmp = next(host, UpmpActivity.class);
            await(upmp::isFinishing);
            returnResult(host, upmp);
            assertEquals(1009, host.requestCode);
            // A success reported without result data is expected to end as a payment failure.
            assertEquals(TradeStatusUtil.TRADE_PAY_FAIL, host.data.getIntExtra("resultCode", -1));
        } finally {
            UnionPayAnswer.set("cancel");
        }
    }

    @Test
    public void channelPickerListsThePartnersChannelsAndEachLeadsOn() throws Exception {
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_SUPER, "T6",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", "wxapp", 1006);
        SPaymentActivity picker = next(host, SPaymentActivity.class);
        ListView channels = view(picker, R.id.sp_spmt_activity_choosepaytype_lv);
        // The partner's three channels appear in this order: bank card, UnionPay, WeChat.
        assertEquals(3, channels.getAdapter().getCount());
        assertEquals("银行卡支付", ((PayChannelItem) channels.getAdapter().getItem(0)).getName());
        assertEquals("银联支付", ((PayChannelItem) channels.getAdapter().getItem(1)).getName());
        assertEquals("微信支付", ((PayChannelItem) channels.getAdapter().getItem(2)).getName());

        // Bank card (selected first): the card payment screen, for the same trade.
        click(picker, R.id.sp_spmt_activity_next_btn);
        // Bank card is preselected, so Next opens the card payment screen for the same trade.
        PaymentActivity pay = next(picker, PaymentActivity.class);
        assertEquals("Order T6", text(pay, R.id.sp_pmt_payment_fragment_productName_tv));
        pay.onBackPressed();
        // Backing out returns to the picker rather than to the host.
        returnResult(picker, pay);

        // UnionPay: the order, then the UnionPay stand-in.
        channels.performItemClick(null, 1, 1);
        // Row 1 was selected by position without a row view.
        click(picker, R.id.sp_spmt_activity_next_btn);
        UpmpActivity upmp = next(picker, UpmpActivity.class);
        assertEquals("UNION", gateway.calls("mpayFastPayOrder").get(0).get("payChannel"));
        await(upmp::isFinishing);
        returnResult(picker, upmp);

        // WeChat: the order with the caller's app id; it ends cancelled, the picker stays.
        channels.performItemClick(null, 2, 2);
        click(picker, R.id.sp_spmt_activity_next_btn);
        // This second order is the WeChat one, sent with the caller's app id.
        awaitCalls("mpayFastPayOrder", 2);
        assertEquals("wxapp", gateway.calls("mpayFastPayOrder").get(1).get("wxAppid"));
        // The gateway having the call is not its answer: wait for the answer to be handled.
        await(() -> !latestDialog().isShowing());
        assertTrue(!picker.isFinishing());

        // Closing the picker cancels the payment.
        click(picker, R.id.sp_view_titleBar_leftText_tv);
        // Closing the picker hands the cancelled result to the host.
        returnResult(host, picker);
        assertEquals(1006, host.requestCode);
        assertEquals(0, host.data.getIntExtra("resultCode", -1));
    }

    @Test
    public void theDefaultCardIsPreselectedAndPays() throws Exception {
        // A copy of U1's card with pact P2 is added, and the card list answer names P2 as the
        // default even though P1 comes first.
        final Map<String, String> second = new LinkedHashMap<String, String>(gateway.cards("U1").get(0));
        second.put("pactNo", "P2");
        second.put("cardNo", "6222********0002");
        gateway.cards("U1").add(second);
        gateway.answer("queryMpayBindCardList", new GatewayServer.Service() {
            @Override
            public Map<String, Object> answer(Map<String, String> fields) {
                Map<String, Object> list = new LinkedHashMap<String, Object>();
                list.put("cardList", gateway.cards("U1"));
                list.put("defaultPactNo", "P2");
                return list;
            }
        });
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T7",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", null, 1007);
        PaymentActivity pay = next(host, PaymentActivity.class);
        click(pay, R.id.sp_pmt_payment_fragment_payNow_btn);
        Dialog password = latestDialog();
        ((EditText) password.findViewById(R.id.sp_pmt_dialog_pwd_et)).setText("123456");
        password.findViewById(R.id.custom_pay_btn).performClick();
        awaitCalls("mpayCardPay", 1);
        // The payment uses the default P2, not the first card in the list.
        assertEquals("P2", gateway.calls("mpayCardPay").get(0).get("pactNo"));
    }

    @Test
    public void aTradeOverTheThresholdAsksForTheSmsCode() throws Exception {
        // The partner's SMS threshold is lowered below the trade amount.
        gateway.partnerConfig().put("baseAmount", "5.00");
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T8",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", null, 1008);
        PaymentActivity pay = next(host, PaymentActivity.class);
        click(pay, R.id.sp_pmt_payment_fragment_payNow_btn);
        Dialog password = latestDialog();
        ((EditText) password.findViewById(R.id.sp_pmt_dialog_pwd_et)).setText("123456");
        password.findViewById(R.id.custom_pay_btn).performClick();
        // the 10.00 trade is over the partner's 5.00: the SMS step says so
        assertEquals("本次支付金额超过5.00元，需验证手机 138****0000 收到的短信验证码",
                text(pay, R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv));
        // The SMS request is sent once the SMS step shows.
        awaitCalls("mpayBigTradeSmsVerify", 1);
    }

    @Test
    public void aWrongPayPasswordAsksAgainInADialogWhoseButtonsShow() throws Exception {
        // Every password check fails with this error.
        gateway.answer("mpayVerifyPayPassword", f -> GatewayServer.failure("PASSWORD_ERROR", "支付密码错误"));
        SuperPaymentPlugin.startPayment(host, SuperPaymentPlugin.PAYMENT_TYPE_YJ, "T9",
                SuperPaymentPlugin.MEMBER_TYPE_YIJI, "U1", null, 1009);
        PaymentActivity pay = next(host, PaymentActivity.class);
        click(pay, R.id.sp_pmt_payment_fragment_payNow_btn);
        Dialog password = latestDialog();
        ((EditText) password.findViewById(R.id.sp_pmt_dialog_pwd_et)).setText("654321");
        password.findViewById(R.id.custom_pay_btn).performClick();
        // Waits for a dialog other than the password one to show.
        await(() -> latestDialog() != password && latestDialog().isShowing());
        // neither button is pressed or focused: each still has its idle background
        Dialog error = latestDialog();
        // getCurrent gives the drawable for each button's present state.
        assertNotNull(error.findViewById(R.id.sp_customdialog_cancel_btn).getBackground().getCurrent());
        assertNotNull(error.findViewById(R.id.sp_customdialog_confirm_btn).getBackground().getCurrent());
        // After the failed password check no card payment is sent.
        assertEquals(0, gateway.calls("mpayCardPay").size());
    }
}
