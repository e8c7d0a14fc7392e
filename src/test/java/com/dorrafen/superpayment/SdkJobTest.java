package com.dorrafen.superpayment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.GatewayServer;

/**
 * Runs the SDK's jobs from their SuperPaymentPlugin calls against the gateway stand-in: a host
 * activity starts them, and each screen the SDK starts is run in turn.
 */
public abstract class SdkJobTest {

    protected GatewayServer gateway;
    protected Host host;
    /** The intent of the screen that next() ran last. */
    protected Intent started;
    private final Map<Activity, Intent> intents = new HashMap<Activity, Intent>();

    /** The caller: records what reaches its onActivityResult. */
    public static class Host extends FragmentActivity {
        public int requestCode = -1;
        public Intent data;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    @Before
    public void startGateway() throws Exception {
        Field f = org.xutils.x.Ext.class.getDeclaredField("app");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
        gateway = GatewayServer.start(0);
        SuperPaymentPlugin.init(RuntimeEnvironment.getApplication(), "release", "PARTNER1", "0123456789abcdef");
        // init takes effect once a process; another test may have run it with other settings.
        PluginConfig.getInstance().setPartnerId("PARTNER1");
        PluginConfig.getInstance().setPartnerKey("0123456789abcdef");
        PluginConfig.getInstance().setUrl(gateway.url());
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            // Delayed posts (the card lookup's, the SMS countdown's) come due as the clock moves.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", false);
    }

    /** Waits for the screen the activity starts next, and runs it. */
    protected <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        started = shadowOf(from).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName(), started.getComponent().getClassName().equals(type.getName()));
        T screen = Robolectric.buildActivity(type, started).setup().get();
        intents.put(screen, started);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Hands a finished screen's result back to the activity that started it for one. */
    protected void returnResult(Activity from, Activity screen) {
        assertTrue("the screen is still open", screen.isFinishing());
        shadowOf(from).receiveResult(intents.get(screen), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a view of this id is shown in the activity. */
    protected static <V extends View> V view(final Activity activity, final int id) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id) != null;
            }
        });
        @SuppressWarnings("unchecked")
        V v = (V) activity.findViewById(id);
        return v;
    }

    protected static void click(Activity activity, int id) throws Exception {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) throws Exception {
        TextView v = view(activity, id);
        v.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) throws Exception {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the gateway has received this many calls of a service. */
    protected void awaitCalls(final String service, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gateway.calls(service).size() >= count;
            }
        });
    }
}
