package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.Screens.find;
import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.UpdateMemberStationActivity;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.view.wheel.LoopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the home's goods come from: the member shop a shop member switches to, the area a
 * manager picks (province, city, county, street); the choice is kept and the home shows its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRegionTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    private static List<String> titles(List<ProductBean> goods) {
        List<String> titles = new ArrayList<>();
        goods.forEach(g -> titles.add(g.getTitle()));
        return titles;
    }

    @Test
    public void switchingTheMemberShopShowsItsGoods() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "123456");
        OtherHomeFragment home = HomeTabTest.home(main);
        waitFor(() -> home.productAdapter.getItemCount() == 6);
        assertTrue(titles(home.productAdapter.getProducts()).contains("尿素 50kg"));
        forgetStarted();
        click(withText(main.getWindow().getDecorView(), "城关农资店"));

        UpdateMemberStationActivity shops = next(UpdateMemberStationActivity.class);
        assertEquals("[<, 切换会员店, 城关农资店, 白沙农资店]", texts(shops.findViewById(android.R.id.content)).toString());
        withText(shops.getWindow().getDecorView(), "白沙农资店").performClick();
        waitFor(shops::isFinishing);
        assertTrue(toasted("切换成功"));

        // the home reloads from the shop now chosen: 白沙农资店's goods (蔬菜种子套装 only it sells)
        waitFor(() -> titles(home.productAdapter.getProducts()).contains("蔬菜种子套装"));
        assertEquals("白沙农资店", ((android.widget.TextView) main.findViewById(R.id.home_title)).getText().toString());
        assertTrue(!titles(home.productAdapter.getProducts()).contains("尿素 50kg"));
    }

    /** Taps a row of the area picker; returns the wheel that opens, turned by the given items. */
    private static Dialog wheel(Dialog picker, int row, int turn) {
        picker.findViewById(row).performClick();
        // the picker asks for the level's areas half a second after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        Dialog wheel = dialog();
        LoopView loop = find(wheel.getWindow().getDecorView(), LoopView.class, null);
        // the wheel shows seven items
        loop.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int item = loop.getMeasuredHeight() / 7;
        long time = SystemClock.uptimeMillis();
        float[] ys = {400, 400 - item * turn, 400 - item * turn};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            time += 1000;
            MotionEvent event = MotionEvent.obtain(0, time, actions[i], 10, ys[i], 0);
            loop.onTouchEvent(event);
            event.recycle();
        }
        return wheel;
    }

    private static List<String> groupTitles(OtherHomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (ProductGroup group : home.groupAdapter.getGroups()) {
            titles.addAll(titles(group.getGoods()));
        }
        return titles;
    }

    @Test
    public void pickingAStreetShowsTheGoodsSoldThere() {
        MainActivity main = startLoggedIn("13800000002", "123456");
        OtherHomeFragment home = HomeTabTest.home(main);
        // a manager's first start: the area picker opens on the user's area (城关镇, sold by 城关农资店)
        Dialog picker = dialog();
        waitFor(() -> texts(picker.getWindow().getDecorView()).contains("城关镇"));
        assertEquals("[自动定位, 河南省, 郑州市, 中牟县, 城关镇, 取消, 确定]", texts(picker.getWindow().getDecorView()).toString());
        waitFor(() -> groupTitles(home).contains("尿素 50kg"));

        // another county turned to but not taken: no street is chosen, confirming says so and stays
        wheel(picker, R.id.area_parent, 1).findViewById(R.id.btn_cancel).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toasted("请先选择所在地区"));
        assertTrue(picker.isShowing());

        // 白沙镇, the second street of 中牟县
        wheel(picker, R.id.street_parent, 1).findViewById(R.id.btn_confirm).performClick();
        assertEquals("白沙镇", ((android.widget.TextView) picker.findViewById(R.id.tv_street)).getText().toString());
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> groupTitles(home).contains("蔬菜种子套装"));
        assertTrue(!picker.isShowing());
        assertEquals("白沙镇", ((android.widget.TextView) main.findViewById(R.id.home_location)).getText().toString());
        assertTrue(!groupTitles(home).contains("尿素 50kg"));
    }
}
