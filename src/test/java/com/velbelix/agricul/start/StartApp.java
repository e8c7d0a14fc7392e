/*
 * Runs the app's start path under Robolectric against an in-process ShopServer and prints what it
 * sees rather than asserting it. start brings the server up with port argument 0, points
 * ApiEndpoints at the returned base URL and stops the server in a finally block. run builds the
 * launcher activity, prints its visible texts, then looks for the next started activity, first
 * after setup, then after pager button taps, then after a wait. It follows at most three screens,
 * and the helpers walk the view tree depth-first to find, click or print views.
 */
package com.velbelix.agricul.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.api.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ShopServer;

/**
 * The app's start under Robolectric, its host: the README's start command runs this. The shop's
 * stand-in server (stubs/standin/ShopServer) runs in-process on loopback and the app is pointed
 * at it. It starts the manifest's launcher with the manifest's Application, as Android would,
 * prints what each screen shows and follows the start path as a user would: the guide's pages
 * (their buttons), the welcome screen (its splash time), and the screen that one opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer();
        String baseUrl = server.start(0);
        // Set before run builds any activity, so screens that load data during start already use
        // this base URL.
        ApiEndpoints.setBaseUrl(baseUrl);
        System.out.println("shop stand-in server: " + baseUrl);
        // The finally block stops the server even when a screen throws.
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        PackageManager pm = app.getPackageManager();
        // activities can be null, so the count printed is 0 in that case.
        ActivityInfo[] declared = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        System.out.println("declared activities: " + (declared == null ? 0 : declared.length));
        Intent next = pm.getLaunchIntentForPackage(app.getPackageName());
        // Null when no activity is marked as launcher; the run then ends after printing the
        // counts.
        if (next == null) {
            System.out.println("no launcher activity in the build yet");
            return;
        }
        // next carries the intent found in the previous round; a round that finds no started
        // activity ends the loop, and three rounds are the most it runs.
        for (int screen = 0; screen < 3 && next != null; screen++) {
            // Builds the class named by the intent, with that intent, through setup to a visible
            // state, then idles the main looper so posted work runs before texts are read.
            Activity shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView());
            // First checks whether the screen started another activity by itself during setup.
            next = shadowOf(app).getNextStartedActivity();
            ViewPager pager = find(shown.getWindow().getDecorView(), ViewPager.class);
            // Only while nothing has started: taps the first clickable view of the shown page, at
            // most once per page, lets 500 ms pass after each tap, and stops as soon as an
            // activity starts. For example, a three-page guide whose last button starts the next
            // screen needs three taps.
            for (int page = 0; next == null && pager != null && page < pager.getAdapter().getCount(); page++) {
                System.out.println("  taps the button of page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
                clickFirst(pageOnScreen(pager));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                next = shadowOf(app).getNextStartedActivity();
            }
            // Still nothing started: lets 1000 ms pass on the main looper for delayed starts such
            // as a splash timer, then checks once more.
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("next activity: " + (next == null ? "none" : next.getComponent().getClassName()));
        }
    }

    /**
     * With pages as wide as the pager and no page margin, page i sits at left i times the width,
     * so the child at currentItem times width is the shown page; for example, item 1 of a 400 px
     * pager sits at left 400. Falls back to the pager itself when no child matches.
     */
    private static View pageOnScreen(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        return pager;
    }

    /**
     * Depth-first, in child order: clicks the first view that has a click listener and is shown,
     * and returns performClick's result. A view with a listener that is not shown is passed over,
     * but its children are still searched.
     */
    private static boolean clickFirst(View v) {
        if (v.hasOnClickListeners() && v.isShown()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Stops at the first child whose subtree reports a click; a false result keeps the
                // search going.
                if (clickFirst(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search returning the first view, the root included, that is an instance of type,
     * or null if none is.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Prints every non-empty TextView text in tree order and skips any view that is not VISIBLE
     * together with its whole subtree; button labels print too, since Button extends TextView.
     */
    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
