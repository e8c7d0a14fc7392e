/*
 * Starts the order detail screen directly with an order_id extra after logging in, and waits for
 * the server's answer to fill it. One test opens shipped order o5001, confirms receipt, dismisses
 * the reward notice and waits for the state to read 已完成 with the bottom button hidden. The other
 * makes the pay method endpoint record the payCode it gets and fail with 400, then fetches order
 * o5003 again to check that its status is still 1.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.logIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ShopServer;

/**
 * The buyer's order detail against the shop's stand-in server: a shipped order offers 确认收货;
 * confirming it signs the order for, and the screen reloads it as finished. An unpaid order's 付款
 * asks for its pay code and hands it to the payment check; the order stays.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Before
    public void setUp() throws Exception {
        logIn();
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Uc_OrderDtlActivity.class).putExtra("order_id", "o5001");
        Uc_OrderDtlActivity screen = Robolectric.buildActivity(Uc_OrderDtlActivity.class, intent).setup().get();
        final TextView state = (TextView) screen.findViewById(R.id.orderState);
        Button bottom = (Button) screen.findViewById(R.id.bottomBtn);
        // The detail loads asynchronously; the state text reading 待签收 shows it has arrived, and
        // the bottom button reads 确认收货 for that state.
        waitFor(() -> "待签收".equals(state.getText().toString()));
        assertEquals("确认收货", bottom.getText().toString());
        assertEquals("订单编号:YST20260001", ((TextView) screen.findViewById(R.id.orderSn)).getText().toString());

        bottom.performClick();
        // The bottom button's tap opens the confirmation dialog, which is the latest dialog at
        // this point.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        // the reward notice, then the order is read again
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "已完成".equals(state.getText().toString()));
        // A finished order offers no bottom action, so the button is hidden.
        assertEquals(android.view.View.GONE, bottom.getVisibility());
    }

    @Test
    public void payingAnUnpaidOrderHandsItsPayCodeOn() {
        // One-element array so the endpoint lambda can hand out the pay code it receives.
        final String[] checked = {null};
        server.on(ApiEndpoints.payMethodPath, r -> {
            checked[0] = r.str("payCode");
            // Failing with 400 stops the payment flow once the pay code has been recorded, so no
            // payment goes ahead.
            throw new ShopServer.Failure(400, "stop here");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Uc_OrderDtlActivity.class).putExtra("order_id", "o5003");
        Uc_OrderDtlActivity screen = Robolectric.buildActivity(Uc_OrderDtlActivity.class, intent).setup().get();
        final Button bottom = (Button) screen.findViewById(R.id.bottomBtn);
        // The button reads 付款 once the unpaid order has loaded; tapping earlier would act on an
        // empty screen.
        waitFor(() -> "付款".equals(bottom.getText().toString()));

        bottom.performClick();
        waitFor(() -> checked[0] != null);
        // PC10001 is the pay code the server gives for order o5003, handed on unchanged.
        assertEquals("PC10001", checked[0]);
        final String[] state = {null};
        ApiService.fetchUserOrderDetail("o5003", new ResponseCallback<Uc_OrderDetailBean>() {
            @Override
            public void onSuccess(Uc_OrderDetailBean order, String msg) {
                state[0] = String.valueOf(order.getOrderStatus());
            }
        });
        waitFor(() -> state[0] != null);
        // Reading the order again shows status 1, the same status it had when the screen offered
        // 付款, so the failed check left the order as it was.
        assertEquals("1", state[0]);
    }
}
