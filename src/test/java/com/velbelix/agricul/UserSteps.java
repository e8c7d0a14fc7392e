package com.velbelix.agricul;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.superpayment.PluginConfig;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.PaymentWayActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import standin.GatewayServer;

/**
 * What a user does on the screens, for the tests that run a job from the app's start: the start
 * with the permissions allowed, tapping what shows a text, reading what a screen or dialog shows,
 * and handing a closed screen's result back to the screen that started it.
 */
public final class UserSteps {

    private UserSteps() {
    }

    /** Starts the app with its permissions allowed (no permission screen comes up) and logs in. */
    public static MainActivity startAllowed(String phone, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        return ShopTestSupport.startLoggedIn(phone, password);
    }

    /**
     * Starts the payment gateway's stand-in where the SDK's release setting points (its fixed port:
     * one suite at a time on a machine), and lets the next MainActivity initialise the SDK afresh
     * (the SDK is initialised once a process).
     */
    public static GatewayServer startGateway() throws Exception {
        GatewayServer gateway = GatewayServer.start(GatewayServer.DEFAULT_PORT);
        for (Object[] reset : new Object[][]{{SuperPaymentPlugin.class, "initialized", false}, {PluginConfig.class, "instance", null}}) {
            Field f = ((Class<?>) reset[0]).getDeclaredField((String) reset[1]);
            f.setAccessible(true);
            f.set(null, reset[2]);
        }
        return gateway;
    }

    /** The payment gateway's stand-in of one test (a test's @Rule): started by startGateway, stopped after. */
    public static final class GatewayRule extends ExternalResource {
        public GatewayServer gateway;

        @Override
        protected void before() throws Exception {
            gateway = startGateway();
        }

        @Override
        protected void after() {
            gateway.stop();
        }
    }

    /**
     * Taps what shows the text on the screen: the view, or the button of the cell it labels; an
     * item of a list or grid is tapped as its row.
     */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View found = Screens.find(root, TextView.class, text);
        assertNotNull("nothing shows " + text, found);
        for (View v = found; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
            // a label beside its button (an icon over its name): the button
            for (int i = 0; v == found.getParent() && i < ((ViewGroup) v).getChildCount(); i++) {
                View button = ((ViewGroup) v).getChildAt(i);
                if (button.isShown() && button.hasOnClickListeners()) {
                    click(button);
                    return;
                }
            }
        }
        click(found);
    }

    /** Taps the screen's view with this id. */
    public static void tap(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** A tap on the view (xUtils would drop an @Event tap within 300 ms of the last: a user is slower). */
    public static void click(View v) {
        try {
            ShopTestSupport.resetClickThrottle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        idle();
    }

    /** The texts a view shows (Screens.texts), one line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (String text : Screens.texts(root)) {
            out.append(text).append('\n');
        }
        return out.toString();
    }

    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The dialog on top, once one shows. */
    public static Dialog dialog() {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Hands the result of a closed screen back to the screen that started it for one. */
    public static void returnResult(Activity from, Activity closed) {
        ShopTestSupport.waitFor(closed::isFinishing);
        shadowOf(from).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }

    /** The screen below comes back on top (the ones above it closed). */
    public static void backTo(Activity below) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On the payment screen: 易极付, 确认支付, then on the SDK's screen for the trade the bound card
     * with the pay password; returns the SDK's screen once it shows the trade's result.
     */
    public static PaymentActivity payByCard(PaymentWayActivity way, String tradeShown) {
        tap(way, "易极付");
        tap(way, "确认支付");
        PaymentActivity pay = Screens.next(PaymentActivity.class);
        ShopTestSupport.waitFor(() -> texts(pay).contains(tradeShown));
        click(pay.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_payment_fragment_payNow_btn));
        Dialog password = dialog();
        ((EditText) password.findViewById(com.dorrafen.superpayment.R.id.sp_pmt_dialog_pwd_et)).setText("123456");
        click(password.findViewById(com.dorrafen.superpayment.R.id.custom_pay_btn));
        ShopTestSupport.waitFor(() -> texts(pay).contains("交易结果"));
        return pay;
    }

    /** What an app dialog (AppDialog's) says. */
    public static String said(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }
}
