/*
 * Checks the start path with assertions. launcher() requires the manifest's launcher to be
 * OtherGuideActivity, and welcomeRoutes builds WelcomeActivity from the intent the guide started
 * and returns what it starts after 1000 ms. The first-run test taps the shown page's guide button
 * until the guide finishes, then expects the stored first flag to be false and the route to reach
 * LoginActivity. The later-run test stores first as false plus a token, and expects the guide to
 * finish at once and the route to reach MainActivity.
 */
package com.velbelix.agricul.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.LoginActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.OtherGuideActivity;
import com.velbelix.agricul.activity.WelcomeActivity;
import com.velbelix.agricul.cache.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start path from the manifest's launcher: guide pages on the first run, their last button
 * opens the welcome screen, which routes to login (nobody logged in) or to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * JUnit applies this rule around every test in the class.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent launcher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the launcher is not the guide, since both tests start from it.
        assertEquals(OtherGuideActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    /** Opens the welcome screen and lets its splash time pass; returns the screen it opens. */
    private Intent welcomeRoutes(Intent toWelcome) {
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup();
        // 1000 ms of main-looper time lets the welcome screen's delayed work run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        Activity guide = Robolectric.buildActivity(OtherGuideActivity.class, launcher()).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_activity_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Nothing has been started yet, so on a first run the guide stays open after setup.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // A user pages through: each page's button, the last one opens the welcome screen.
        for (int page = 0; page < 3 && !guide.isFinishing(); page++) {
            // Each round clicks the shown page's button and lets 500 ms pass; the loop ends after
            // three rounds or once the guide is finishing, which its last button causes.
            clickPageButtons(pager);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(guide.isFinishing());
        // Read with a default of true, so the assertion passes only when false is stored under
        // first.
        assertFalse(SharedPrefs.getBoolean("first", true));
        Intent next = welcomeRoutes(shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunWithTokenSkipsTheGuideToMain() {
        // Stored before the guide is built, so its setup already sees a later run with a token
        // present.
        SharedPrefs.putBoolean("first", false);
        SharedPrefs.putString("token", "t-stored");
        Activity guide = Robolectric.buildActivity(OtherGuideActivity.class, launcher()).setup().get();
        // The guide finishes during setup, with no tap.
        assertTrue(guide.isFinishing());
        Intent next = welcomeRoutes(shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Clicks the guide button of the page on screen (the pager's current item). */
    private static void clickPageButtons(ViewPager pager) {
        // Picks the child at left currentItem times width, as StartApp.pageOnScreen does. If
        // several children match, the last one wins; with none, the whole pager is searched.
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                page = child;
            }
        }
        click(page == null ? pager : page);
    }

    /**
     * Searches depth-first for the view with id guide_activity_next_fir and clicks only that one,
     * ignoring other clickable views; returns false when the subtree holds no such view.
     */
    private static boolean click(View v) {
        if (v.getId() == R.id.guide_activity_next_fir) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
