/*
 * Runs the presenters that start a payment against a GatewayServer started on its own port for
 * each test. Each test passes one Outcome as both the result callback and the progress control,
 * starts the presenter, and blocks in Outcome.await until a result or error is handed on.
 * Assertions then read what the presenters stored in DataCache and the request fields the gateway
 * recorded per service name. setUp must run in order: start the gateway, initialise PluginConfig,
 * point it at the gateway's URL, then clear the cache so no value from an earlier test remains.
 */
package com.dorrafen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.GatewayServer;

/**
 * The presenter chains that start a payment, run against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentStartPresentersTest {

    private GatewayServer gateway;
    private final Outcome outcome = new Outcome();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; url() gives the address the presenters must
        // use.
        gateway = GatewayServer.start(0);
        // PluginConfig must be initialised before getInstance is used on the next line.
        PluginConfig.init(RuntimeEnvironment.getApplication(), "release", "PARTNER1", "0123456789abcdef");
        PluginConfig.getInstance().setUrl(gateway.url());
        // Presenters keep their results in this shared cache, so assertions such as the null
        // trade_info need it empty at the start.
        DataCache.getInstance().clear();
    }

    @After
    public void tearDown() {
        gateway.stop();
    }

    @Test
    public void tradeQueryLoadsConfigTradeUserAndCardsThenHandsOnSuccess() throws Exception {
        DataCache.getInstance().put("userType", "INNER");
        new TradeQueryPresenter(null, outcome, outcome).getTradeQuery("T100", "U1", "INNER");
        outcome.await();

        assertTrue(outcome.succeeded);
        // Although the chain makes four requests, loading is hidden exactly once.
        assertEquals(1, outcome.hidden);
        assertEquals("WAIT_PAY", ((TradeInfo) DataCache.getInstance().get("trade_info")).getTradeStatus());
        assertEquals("0", ((QueryPartnerConfig) DataCache.getInstance().get("partnerConfig")).getSingleMaxAmount());
        assertEquals("U1", ((UserInfo) DataCache.getInstance().get("user_info")).getUserId());
        QueryBindCard cards = (QueryBindCard) DataCache.getInstance().get("bindCard");
        assertEquals("P1", cards.getDefaultPactNo());
        assertEquals("P1", cards.getCardList().get(0).getPactNo());
        // The first recorded card-list request carries the partner id and a sign field.
        Map<String, String> sent = gateway.calls("queryMpayBindCardList").get(0);
        assertEquals("DEDUCT", sent.get("bizType"));
        assertEquals(PluginConfig.getInstance().getPartnerId(), sent.get("partnerId"));
        assertNotNull(sent.get("sign"));
    }

    @Test
    public void tradeQueryRefusesAPaidTradeAndOneAboveTheLimit() throws Exception {
        // Answers with the gateway's own record of the trade, copied and then marked finished.
        gateway.answer("queryMpayTradeInfo", f -> {
            Map<String, Object> paid = new LinkedHashMap<String, Object>(gateway.trade(f.get("tradeNo")));
            paid.put("tradeStatus", "TRADE_FINISHED");
            return paid;
        });
        new TradeQueryPresenter(null, outcome, outcome).getTradeQuery("T200", "U1", "INNER");
        outcome.await();
        // A refused status comes back as error code 100 with this error code name.
        assertEquals("TradeStatusIllegal", outcome.error.getErrorCode());
        assertEquals(100, outcome.error.getCode());

        // A new Outcome is needed because the first one is already done.
        Outcome overLimit = new Outcome();
        // Restores the normal trade answer, then sets the partner limit below the trade amount.
        gateway.answer("queryMpayTradeInfo", f -> new LinkedHashMap<String, Object>(gateway.trade(f.get("tradeNo"))));
        gateway.partnerConfig().put("singleMaxAmount", "5.00");
        new TradeQueryPresenter(null, overLimit, overLimit).getTradeQuery("T201", "U1", "INNER");
        overLimit.await();
        assertTrue(overLimit.error.getMessage().contains("5.00"));
        // The refused trade is not cached, and the chain stops before the user query.
        assertNull(DataCache.getInstance().get("trade_info"));
        assertTrue(gateway.calls("queryMpayUserInfo").isEmpty());
    }

    @Test
    public void anUnreachableGatewayEndsTheChainWithATransportError() throws Exception {
        // Stopping the gateway first makes the request fail to connect.
        gateway.stop();
        new TradeQueryPresenter(null, outcome, outcome).getTradeQuery("T202", "U1", "INNER");
        outcome.await();

        // A code other than 100 separates this failure from a business refusal; loading is still
        // hidden once.
        assertTrue(outcome.error.getCode() != 100);
        assertEquals(1, outcome.hidden);
    }

    @Test
    public void userInfoPresenterLoadsTheUserAndBoundCards() throws Exception {
        // UserInfoPresenter takes the user id and type from the cache, not from arguments.
        DataCache.getInstance().put("PARTNER_USER_ID", "U2");
        DataCache.getInstance().put("userType", "OUTER");
        new UserInfoPresenter(null, outcome, outcome).queryUserInfo();
        outcome.await();

        assertTrue(outcome.succeeded);
        assertEquals("OUTER", gateway.calls("queryMpayUserInfo").get(0).get("userType"));
        assertEquals(1, ((QueryBindCard) DataCache.getInstance().get("bindCard")).getCardList().size());
    }

    @Test
    public void payBankOrderChecksTheTradeThenPlacesTheChannelOrder() throws Exception {
        PayBankOrderInfo info = new PayBankOrderInfo();
        info.setPayChannel("UNION");
        new PayBankOrderPresenter(null, outcome, outcome).startPay("T300", null, info);
        outcome.await();

        assertTrue(outcome.succeeded);
        // The forward info expected here is the trade number with TN in front.
        assertEquals("TNT300", ((FastPaySDKPayResult) DataCache.getInstance().get("FAST_PAY_SDK_PAY_RESULT")).getForwardInfo());
        assertEquals("UNION", gateway.calls("mpayFastPayOrder").get(0).get("payChannel"));
    }

    @Test
    public void confirmSignGoesOnToTheUserWhenOnlyThePasswordWasNotSet() throws Exception {
        // Even with this failure answered, the chain is expected to go on and query the user.
        gateway.answer("mpayBindCardConfirm", f -> GatewayServer.failure("PASSWORD_SET_FAIL", "password not set"));
        DataCache.getInstance().put("PARTNER_USER_ID", "U3");
        DataCache.getInstance().put("userType", "INNER");
        new BindCardConfirmPresenter(null, outcome, outcome).confirmSign("P1", "123456");
        outcome.await();

        assertTrue(outcome.succeeded);
        assertEquals("U3", gateway.calls("queryMpayUserInfo").get(0).get("userId"));
    }

    /** Records what a presenter hands on. */
    static class Outcome implements ResultCallback<Void>, ProgressControl {
        /**
         * volatile so the await loop sees a write made on another thread.
         */
        volatile boolean done;
        boolean succeeded;
        ApiError error;
        /**
         * Counts hideLoading calls; tests expect exactly one.
         */
        int hidden;

        @Override
        public void onSuccess(Void result) {
            succeeded = true;
            done = true;
        }

        @Override
        public void onFailure(ApiError e) {
            error = e;
            done = true;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
            hidden++;
        }

        /**
         * Each turn runs the main looper's queued tasks, so posted callbacks are delivered, then
         * sleeps 10 ms. After 10 s without a result the assertion fails.
         */
        void await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("the presenter handed nothing on", done);
        }
    }
}
