package com.velbelix.agricul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
        Field f = org.xutils.x.Ext.class.getDeclaredField("app");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        // xUtils drops an @Event click within 300 ms of the last one (kept in a static): an
        // earlier test's click must not swallow this test's
        Field click = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
        server = new ShopServer();
        ApiEndpoints.setBaseUrl(server.start(0));
        final String[] token = {null};
        ApiService.login("13800000001", "123456", new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                token[0] = result.getToken();
            }
        });
        waitFor(() -> token[0] != null);
        SharedPrefs.putString2("token", token[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue("timed out", done.getAsBoolean());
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
