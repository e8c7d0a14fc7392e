package com.velbelix.agricul.activity;

import static com.velbelix.agricul.ShopTestSupport.logIn;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.resetXUtilsApplication;
import static com.velbelix.agricul.ShopTestSupport.startShopServer;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/**
 * The recharge of a free amount against the shop's stand-in server: it is ordered as a recharge
 * and its pay code goes to the payment check.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        resetXUtilsApplication();
        resetClickThrottle();
        server = startShopServer();
        logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFreeAmountRechargeHandsItsPayCodeOn() {
        final String[] checked = {null};
        server.on(ApiEndpoints.payMethodPath, r -> {
            checked[0] = r.str("payCode");
            throw new ShopServer.Failure(400, "stop here");
        });
        ChargeActivity screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        ((RadioButton) screen.findViewById(R.id.charge_select_goods)).setChecked(true);
        ((EditText) screen.findViewById(R.id.charge_phone_input)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.charge_goods_amount)).setText("30");

        screen.findViewById(R.id.charge_submit).performClick();
        waitFor(() -> checked[0] != null);
        assertEquals("RC10001", checked[0]);
    }
}
