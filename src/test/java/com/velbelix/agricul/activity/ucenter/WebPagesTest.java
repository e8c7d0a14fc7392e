package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.GiftActivity;
import com.velbelix.agricul.activity.GoodDetailActivity;
import com.velbelix.agricul.fragment.Uc_WebFragment;
import com.velbelix.agricul.view.BottomMenu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The web pages the app opens: the farming screen's tabs, each with its own page, and an ad's page,
 * served by the shop, in the web screen, whose page can open a goods' detail and close the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    private static String loaded(WebView page) {
        return shadowOf(page).getLastLoadedUrl();
    }

    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void theFarmingTabsShowTheirOwnPages() {
        startLoggedIn("13800000001", "123456").findViewById(R.id.home_farming_btn).performClick();
        Uc_FarmingActivity farming = next(Uc_FarmingActivity.class);
        assertEquals("[农技展示, 农技问答, 农技课堂, 农场]", texts(farming).subList(texts(farming).size() - 4, texts(farming).size()).toString());
        // it starts on 农场; 农技课堂 shows its own page in place of it
        waitFor(() -> farming.farmMenu.isMenuSelected());
        BottomMenu course = (BottomMenu) farming.findViewById(R.id.btn_farm_tec);
        course.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(course.isMenuSelected() && !farming.farmMenu.isMenuSelected());
        Uc_WebFragment farm = farming.farmMenu.getmFragment();
        Uc_WebFragment tech = course.getmFragment();
        assertTrue(tech.isVisible() && farm.isHidden());
        // each tab's page loads the url the screen gave it, and the two are not the same page
        String farmUrl = farm.getArguments().getString("url");
        String techUrl = tech.getArguments().getString("url");
        assertEquals(farmUrl, loaded((WebView) farm.getView()));
        assertEquals(techUrl, loaded((WebView) tech.getView()));
        assertNotEquals(farmUrl, techUrl);
        // a download from a secure link is handed to a viewer
        String file = farmUrl.replaceFirst("^http:", "https:") + ".apk";
        forgetStarted();
        shadowOf((WebView) farm.getView()).getDownloadListener().onDownloadStart(file, "", "", "", 0);
        assertEquals(file, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // back on 农场's first page leaves the screen
        farming.farmMenu.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        farming.onBackPressed();
        assertTrue(farming.isFinishing());
    }

    @Test
    public void anAdsPageOpensInTheWebScreenWithItsBridges() throws Exception {
        startLoggedIn("13800000001", "123456").findViewById(R.id.home_gift_btn).performClick();
        GiftActivity gifts = next(GiftActivity.class);
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) gifts.findViewById(R.id.gift_slideshow)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        // the second ad is a picture only: a tap on it opens nothing
        banner.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        forgetStarted();
        banner.getChildAt(1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        banner.setCurrentItem(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        banner.getChildAt(0).performClick();
        Uc_WebViewActivity web = next(Uc_WebViewActivity.class);
        WebView page = (WebView) web.findViewById(R.id.webview);
        assertEquals(web.url, loaded(page));
        assertTrue(web.url.endsWith("/files/ad-7.html"));
        assertEquals(200, status(web.url));

        // the page's script opens a goods' detail, and closes the screen
        ((WebAppInterface) shadowOf(page).getJavascriptInterface("xnbBridge")).openItemView("sp02");
        assertTrue(texts(next(GoodDetailActivity.class)).contains("玉米种子 1kg"));
        ((Uc_WebViewActivity.BackBridge) shadowOf(page).getJavascriptInterface("dianBridge")).getback();
        assertTrue(web.isFinishing());
    }
}
