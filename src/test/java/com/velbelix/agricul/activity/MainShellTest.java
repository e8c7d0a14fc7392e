package com.velbelix.agricul.activity;

import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.launch;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.startShopServer;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.fragment.CartFragment;
import com.velbelix.agricul.fragment.MsgFragment;
import com.velbelix.agricul.fragment.OtherHomeFragment;
import com.velbelix.agricul.fragment.Uc_HomeFagment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/**
 * The main screen's shell after login: the four tabs, the unread mark on the messages tab, the
 * tabs that need a login, and back twice to leave.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();
    /** The server as it started again in a test. */
    private ShopServer again;

    @After
    public void tearDown() {
        if (again != null) {
            again.stop();
        }
    }

    /** The class of the one tab page on screen. */
    private static Class<?> shownTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static int messagesIcon(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_tab_msg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFourTabsSwitchAndShowTheirPages() {
        MainActivity main = startLoggedIn("13800000001", "123456");
        assertEquals(OtherHomeFragment.class, shownTab(main));
        tap(main, R.id.home_tab_msg);
        assertEquals(MsgFragment.class, shownTab(main));
        tap(main, R.id.home_tab_cart);
        assertEquals(CartFragment.class, shownTab(main));
        tap(main, R.id.home_tab_personal);
        assertEquals(Uc_HomeFagment.class, shownTab(main));
        TextView phone = (TextView) main.findViewById(R.id.user_phone);
        waitFor(() -> "13800000001".equals(phone.getText().toString()));
        tap(main, R.id.home_tab_main);
        assertEquals(OtherHomeFragment.class, shownTab(main));
    }

    @Test
    public void theMessagesTabIsMarkedWhileAMessageIsUnread() {
        MainActivity main = startLoggedIn("13800000001", "123456");
        waitFor(() -> messagesIcon(main) == R.drawable.main_bottom_tab_msg_has_normal);
        tap(main, R.id.home_tab_msg);
        assertEquals(R.drawable.main_bottom_tab_msg_has_foucus, messagesIcon(main));
    }

    @Test
    public void aTabThatNeedsALoginAsksForIt() throws Exception {
        // logged in before; the server has started again since and knows the session no more
        startLoggedIn("13800000001", "123456");
        server.stop();
        again = startShopServer();
        // the app starts again with the stored token: the first call the server refuses ends it
        launch();
        MainActivity main = opened(MainActivity.class);
        waitFor(() -> SharedPrefs.getString("token", "").isEmpty());

        tap(main, R.id.home_tab_personal);
        opened(LoginActivity.class);
        assertEquals(OtherHomeFragment.class, shownTab(main));
        tap(main, R.id.home_tab_msg);
        opened(LoginActivity.class);
        assertEquals(OtherHomeFragment.class, shownTab(main));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = startLoggedIn("13800000001", "123456");
        // the user looks at the home tab first: its answers (and what they show) have come
        long looked = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > looked);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
