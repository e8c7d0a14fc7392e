package com.velbelix.agricul;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.agricul.activity.LoginActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.WelcomeActivity;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LoginResultBean;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/**
 * The setup that the tests against the shop's stand-in server share: xUtils' Application and
 * click throttle reset, the server started and the app pointed at it, a user logged in, and a
 * bounded wait that runs the main looper; and a user's way through the app: from its launcher
 * through the login screen to the main screen, then each screen that the app opens.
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

    /**
     * The shop's stand-in server of one test (a test's @Rule): before the test, xUtils' Application
     * and click throttle are reset and the server starts with the app pointed at it; after the
     * test, it stops, and what the app still had on its way (answers, pictures) is let land while
     * the test's application stands, not at the next test's start: the main looper runs until it
     * stays empty for 100 ms.
     */
    public static final class ShopServerRule extends ShopServer implements TestRule {
        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    resetXUtilsApplication();
                    resetClickThrottle();
                    ApiEndpoints.setBaseUrl(start(0));
                    try {
                        test.evaluate();
                    } finally {
                        stop();
                        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 100; Thread.sleep(5)) {
                            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                                shadowOf(Looper.getMainLooper()).idle();
                                quiet = System.currentTimeMillis();
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * The user's step with no network: the server is down until the app has shown the failure, then
     * it is back (on a new port the app is pointed at).
     */
    public static void withNoNetwork(ShopServer server, org.junit.function.ThrowingRunnable step) throws IOException {
        int toasts = ShadowToast.shownToastCount();
        server.stop();
        try {
            step.run();
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        ApiEndpoints.setBaseUrl(server.start(0));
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
        SharedPrefs.putString("token", login[0].getToken());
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

    /**
     * Starts the app from its launcher as on a later start (the guide seen before) and waits out the
     * welcome splash; the screen it opens next is the login screen, or the main screen when a token
     * is stored.
     */
    public static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefs.putBoolean("first", false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(activityClass(launch), launch).setup();
        opened(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Starts the app as launch() does, nobody logged in: the login screen. */
    public static LoginActivity startAtLogin() {
        launch();
        return opened(LoginActivity.class);
    }

    /** Starts the app at the login screen and logs in there; returns the main screen that opens. */
    public static MainActivity startLoggedIn(String phone, String password) {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = startAtLogin();
        ((EditText) login.findViewById(R.id.mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return opened(MainActivity.class);
    }

    /**
     * Shows the screen that the app started last, as Android would (the screens started before it
     * are dropped, and so are the system's permission requests); it must be of the given class.
     */
    public static <T extends Activity> T opened(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        // Robolectric hands the started screens back newest first
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = last == null && next.getComponent() != null ? next : last;
        }
        assertTrue("no screen was opened", last != null);
        assertTrue("opened " + last.getComponent().getClassName(), type.getName().equals(last.getComponent().getClassName()));
        T screen = Robolectric.buildActivity(type, last).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The text of the last toast the app showed ("" when none). */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
