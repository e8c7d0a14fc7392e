package com.velbelix.agricul;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.cache.SharedPrefs;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/**
 * The setup that the tests against the shop's stand-in server share: xUtils' Application and
 * click throttle reset, the server started and the app pointed at it, a user logged in, and a
 * bounded wait that runs the main looper.
 */
public final class ShopTestSupport {

    private ShopTestSupport() {
    }

    /** xUtils keeps the first test's Application: this test's takes its place. */
    public static void resetXUtilsApplication() throws Exception {
        Field f = org.xutils.x.Ext.class.getDeclaredField("app");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * xUtils drops an @Event click within 300 ms of the last one (kept in a static): an earlier
     * test's click must not swallow this test's.
     */
    public static void resetClickThrottle() throws Exception {
        Field click = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler").getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
    }

    /** Starts the shop's stand-in server on a free port and points ApiEndpoints at it. */
    public static ShopServer startShopServer() throws IOException {
        ShopServer server = new ShopServer();
        ApiEndpoints.setBaseUrl(server.start(0));
        return server;
    }

    /** Logs the seeded buyer in, waits for the answer and stores its token. */
    public static LoginResultBean logIn() {
        final LoginResultBean[] login = {null};
        ApiService.login("13800000001", "123456", new ResponseCallback<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result, String msg) {
                login[0] = result;
            }
        });
        waitFor(() -> login[0] != null && login[0].getToken() != null);
        SharedPrefs.putString2("token", login[0].getToken());
        return login[0];
    }

    /** Runs the main looper until done holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier done) {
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
}
