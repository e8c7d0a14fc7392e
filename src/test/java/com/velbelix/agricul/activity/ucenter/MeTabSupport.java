package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.UserSteps;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A user's way to the screens of the me tab: the app started and logged in (the seeded buyer, or
 * another seeded user), the me tab shown, its entries tapped; and the rows its lists show.
 */
public final class MeTabSupport {

    private MeTabSupport() {
    }

    /** Starts the app logged in as the seeded buyer, its permissions allowed; the main screen shows its home tab. */
    static MainActivity loggedIn() {
        return UserSteps.startAllowed("13800000001", "123456");
    }

    /** Starts the app logged in as the seeded buyer and shows the me tab. */
    static MainActivity meTab() {
        return meTab("13800000001");
    }

    /** Starts the app logged in as the seeded user of this phone (password 123456), its permissions allowed, and shows the me tab. */
    static MainActivity meTab(String phone) {
        return meTab(UserSteps.startAllowed(phone, "123456"));
    }

    /** The main screen shows its me tab. */
    public static MainActivity meTab(MainActivity main) {
        click(main.findViewById(R.id.home_tab_personal));
        return main;
    }

    /** The titles of the me tab's function grid. */
    public static List<String> entries(MainActivity main) {
        GridView grid = (GridView) main.findViewById(R.id.mainfun_gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((Map<?, ?>) grid.getAdapter().getItem(i)).get("text").toString());
        }
        return titles;
    }

    /** Taps the entry of the me tab's function grid that has this title. */
    public static void tapEntry(MainActivity main, String title) {
        GridView grid = (GridView) main.findViewById(R.id.mainfun_gridview);
        int i = entries(main).indexOf(title);
        assertTrue("no " + title + " in the grid", i >= 0);
        grid.performItemClick(grid.getChildAt(i), i, i);
        idle();
    }

    /** The header rows of a list (a pull-to-refresh list has one). */
    private static int headers(AbsListView list) {
        return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
    }

    /** The rows of a list (its header and footer rows left out), each row's texts joined by a blank. */
    public static List<String> rows(AbsListView list) {
        List<String> rows = new ArrayList<>();
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        for (int i = headers(list); i < list.getAdapter().getCount() - footers; i++) {
            rows.add(String.join(" ", Screens.texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** Taps the first row of a list that shows this text. */
    static void tapRow(AbsListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                int position = i + headers(list);
                list.performItemClick(list.getChildAt(position), position, position);
                idle();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    /** The list of my orders' tab that shows. */
    public static PullRefreshBaseListView orders(Uc_MyOrderActivity screen) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) pager.getAdapter();
        return (PullRefreshBaseListView) pages.getPage(pager.getCurrentItem()).getView().findViewById(R.id.listview);
    }

    /** My orders from the buyer's me tab entry, once its tab shows the text (an order's code or goods). */
    static PullRefreshBaseListView ordersWith(String entry, String shown) {
        UserSteps.tap(meTab(), entry);
        Uc_MyOrderActivity screen = opened(Uc_MyOrderActivity.class);
        waitFor(() -> UserSteps.texts(screen).contains(shown));
        return orders(screen);
    }

    /** Scrolls my orders to the order (by its code) and taps the button of its row that shows the text. */
    public static void tapInRow(PullRefreshBaseListView orders, String code, String button) {
        ListView list = orders.getRefreshableView();
        for (int i = headers(list); i < list.getAdapter().getCount(); i++) {
            if (code.equals(((Uc_OrderListBean.ListBean) list.getAdapter().getItem(i)).getCode())) {
                list.setSelection(i);
                Screens.frame();
                UserSteps.tap(list.getChildAt(i - list.getFirstVisiblePosition()), button);
                return;
            }
        }
        throw new AssertionError("no order " + code + " in " + rows(list));
    }

    /** The user scrolls a list to its end: the scroll comes to rest with the last row in view. */
    static void scrollStopsAtTheEnd(AbsListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        ((AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
    }
}
