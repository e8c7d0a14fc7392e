package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import com.velbelix.agricul.R;
import com.velbelix.agricul.UserSteps;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's way to the screens of the me tab: the app started and logged in as the seeded buyer,
 * the me tab shown, its entries tapped; and what a screen or dialog shows, read as its texts.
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
        MainActivity main = UserSteps.startAllowed(phone, "123456");
        click(main.findViewById(R.id.home_tab_personal));
        return main;
    }

    /** The user goes back to an earlier screen: it comes to the front again. */
    static void backTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the me tab's function grid that has this title. */
    static void tapFunction(MainActivity main, String title) {
        GridView grid = (GridView) main.findViewById(R.id.mainfun_gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getAdapter().getItem(i).toString().contains("text=" + title)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + title + " in the grid");
    }

    /** Taps a view, as a user does: not within xUtils' 300 ms of the last tap. */
    static void click(View v) {
        try {
            resetClickThrottle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that shows this text. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " on the screen");
        }
        click(v);
    }

    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts of a view and its children, in order. */
    static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The dialog shown last. */
    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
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
            rows.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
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
                shadowOf(Looper.getMainLooper()).idle();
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

    /** Scrolls my orders to the order (by its code) and taps the button of its row that shows the text. */
    public static void tapInRow(PullRefreshBaseListView orders, String code, String button) {
        ListView list = orders.getRefreshableView();
        for (int i = headers(list); i < list.getAdapter().getCount(); i++) {
            if (code.equals(((Uc_OrderListBean.ListBean) list.getAdapter().getItem(i)).getCode())) {
                list.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                UserSteps.tap(list.getChildAt(i - list.getFirstVisiblePosition()), button);
                return;
            }
        }
        throw new AssertionError("no order " + code + " in " + rows(list));
    }

    /** The user scrolls a pull-to-refresh list to its end, pulls it up further and lets go. */
    static void pullUpAtTheEnd(PullToRefreshBase<? extends AbsListView> list) {
        list.getRefreshableView().setSelection(list.getRefreshableView().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float[] ys = {1000, 980, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, i * 50L, actions[i], 100, ys[i], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls a list to its end: the scroll comes to rest with the last row in view. */
    static void scrollStopsAtTheEnd(AbsListView list) throws Exception {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        ((AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
