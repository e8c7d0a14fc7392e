/*
 * Checks that the signed-in main screen's home grid makes its first two adapter positions fill
 * both columns. The test installs a user, builds MainActivity with an empty product list, and runs
 * the main looper. It then finds the home fragment among the attached fragments and reads the span
 * sizes from its GridLayoutManager.
 */
package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.ShopTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;

import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.bean.dbbean.UserDBBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The home tab's two-column product grid: the wrapped adapter's refresh header and head view
 * (positions 0 and 1) span both columns.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void headersSpanTheGrid() {
        // signed in as LoginCallback does it
        UserDBBean.setInstance(RuntimeEnvironment.getApplication(), new UserDBBean(logIn()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putParcelableArrayListExtra("extra_products", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main looper, so the fragments exist before they
        // are listed.
        shadowOf(Looper.getMainLooper()).idle();
        OtherHomeFragment home = null;
        // The last matching fragment wins; if none matches, home stays null and the span lookup
        // below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OtherHomeFragment) {
                home = (OtherHomeFragment) fragment;
            }
        }
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanSizeLookup();
        // A span of 2 takes the whole row of the two-column grid, so both headers sit on their own
        // rows.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(1));
    }
}
