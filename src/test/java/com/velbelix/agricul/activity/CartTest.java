package com.velbelix.agricul.activity;

import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.said;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.UserSteps;
import com.velbelix.agricul.fragment.CartFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cart, with what was added from the goods' detail: the cart tab of the main screen and the
 * cart screen the detail opens; quantities, checking one or all, removing one, clearing; the total
 * follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** From the main screen, taps the home's goods at the index; waits for its detail to show the text. */
    static GoodDetailActivity openGoods(MainActivity main, int index, String shown) {
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rlv_goods);
        // the refresh header and the head view come first
        waitFor(() -> grid.getAdapter().getItemCount() > 2 + index);
        grid.scrollToPosition(2 + index);
        Screens.frame();
        Screens.forgetStarted();
        grid.findViewHolderForAdapterPosition(2 + index).itemView.performClick();
        GoodDetailActivity detail = Screens.next(GoodDetailActivity.class);
        waitFor(() -> texts(detail).contains(shown));
        return detail;
    }

    /** On the goods' detail: the number wanted (it starts at 1) into the cart; back to the screen below. */
    static void addToCart(GoodDetailActivity detail, int number, Activity below) {
        for (int i = 1; i < number; i++) {
            click(detail.findViewById(R.id.numeric_increase));
        }
        String count = detail.countButton.getText().toString();
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
        click(detail.findViewById(R.id.good_detail_add_cart));
        // the detail's own count may land late and change first; the add has landed once it is said
        waitFor(() -> Screens.toasted("已加入购物车") && !count.equals(detail.countButton.getText().toString()));
        detail.finish();
        backTo(below);
    }

    /** The cart row that shows the goods' title. */
    static View row(View cart, String title) {
        View v = Screens.withText(cart, title);
        while (v.findViewById(R.id.cart_pay_item_select) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The main screen's cart tab. */
    static CartFragment cart(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) {
                return (CartFragment) f;
            }
        }
        throw new AssertionError("no cart tab");
    }

    static String total(View cart) {
        return ((TextView) cart.findViewById(R.id.cart_pay_cost)).getText().toString();
    }

    /** The title bar's bin, then 确定 in the dialog that asks. */
    static void removeChecked(CartFragment cart) {
        ViewGroup bar = cart.getTitleBar();
        click(bar.getChildAt(bar.getChildCount() - 1));
        assertEquals("确定删除选中的商品吗？", said(dialog()));
        click(dialog().findViewById(R.id.btn_confirm));
    }

    @Test
    public void theCartTabShowsWhatWasAddedAndTheTotalFollowsItsChanges() {
        MainActivity main = startAllowed("13800000001", "123456");
        // 复合肥 40kg/袋, two, and 尿素 50kg, one: both of the same factory's mix-buy template
        GoodDetailActivity detail = openGoods(main, 0, "整体满意");
        UserSteps.tap(detail, "40kg/袋");
        addToCart(detail, 2, main);
        addToCart(openGoods(main, 3, "尿素 50kg"), 1, main);

        click(main.findViewById(R.id.home_tab_cart));
        CartFragment cart = cart(main);
        View screen = cart.getView();
        waitFor(() -> texts(screen).contains("尿素 50kg 50kg/袋"));
        assertTrue(texts(screen).contains("已满足拼单：2起订，1递增（袋）"));
        assertEquals("合计: ¥0.00", total(screen));

        // nothing checked: settling asks for a choice and stays
        click(screen.findViewById(R.id.checkout_cart));
        assertEquals("请选择要结算的商品", lastToast());

        // all checked: 2 × 128 + 110
        click(screen.findViewById(R.id.cart_pay_select_all));
        assertEquals("合计: ¥366.00", total(screen));
        // one more 尿素: the cart keeps it, the total follows
        click(row(screen, "尿素 50kg 50kg/袋").findViewById(R.id.cart_pay_item_plus));
        waitFor(() -> "合计: ¥476.00".equals(total(screen)));
        // 复合肥 unchecked: only 尿素 counts, and the select-all box is cleared
        click(row(screen, "复合肥 40kg 40kg/袋").findViewById(R.id.cart_pay_item_select));
        assertEquals("合计: ¥220.00", total(screen));
        assertFalse(((CheckBox) screen.findViewById(R.id.cart_pay_select_all)).isChecked());

        // the checked one removed: 复合肥 stays, unchecked
        removeChecked(cart);
        waitFor(() -> !texts(screen).contains("尿素 50kg 50kg/袋"));
        assertTrue(texts(screen).contains("复合肥 40kg 40kg/袋"));
        assertEquals("合计: ¥0.00", total(screen));
        // all removed: the cart is empty
        click(screen.findViewById(R.id.cart_pay_select_all));
        removeChecked(cart);
        waitFor(() -> texts(screen).contains("购物车是空的"));
    }

    @Test
    public void selectAllCountsTheGoodsBelowTheScreenToo() {
        MainActivity main = startAllowed("13800000001", "123456");
        // 复合肥 and 尿素 of one template, 玉米种子 and 杀虫剂 each of their own: three groups
        GoodDetailActivity detail = openGoods(main, 0, "整体满意");
        UserSteps.tap(detail, "40kg/袋");
        addToCart(detail, 1, main);
        addToCart(openGoods(main, 1, "玉米种子 1kg"), 1, main);
        addToCart(openGoods(main, 2, "已售：95"), 1, main);
        addToCart(openGoods(main, 3, "尿素 50kg"), 1, main);
        click(main.findViewById(R.id.home_tab_cart));
        View screen = cart(main).getView();
        waitFor(() -> texts(screen).contains("复合肥 40kg 40kg/袋"));

        // 128 + 36.5 + 45 + 110
        click(screen.findViewById(R.id.cart_pay_select_all));
        assertEquals("合计: ¥319.50", total(screen));
    }

    @Test
    public void aQuantityBeyondTheStockIsRefusedAndTheCartKeepsWhatItHas() {
        MainActivity main = startAllowed("13800000001", "123456");
        // 杀虫剂 500ml: three in stock, all three into the cart
        GoodDetailActivity detail = openGoods(main, 2, "已售：95");
        addToCart(detail, 3, main);
        click(main.findViewById(R.id.home_tab_cart));
        View screen = cart(main).getView();
        waitFor(() -> texts(screen).contains("杀虫剂 500ml 500ml/瓶"));
        click(screen.findViewById(R.id.cart_pay_select_all));
        assertEquals("合计: ¥135.00", total(screen));

        // a fourth: the total counts it until the shop refuses it, then the cart shows its three again
        click(row(screen, "杀虫剂 500ml 500ml/瓶").findViewById(R.id.cart_pay_item_plus));
        assertEquals("合计: ¥180.00", total(screen));
        waitFor(() -> "合计: ¥135.00".equals(total(screen)));
        Screens.frame();
        assertEquals("3", ((TextView) row(screen, "杀虫剂 500ml 500ml/瓶").findViewById(R.id.cart_pay_item_num)).getText().toString());
    }
}
