package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.idle;
import static com.velbelix.agricul.UserSteps.startAllowed;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.ShopkeeperManagerActivity;
import com.velbelix.agricul.activity.ucenter.Uc_SetPriceActivity;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pricing from the keeper's dashboard (the service station 13800000003 managing 城关农资店): the
 * shop's own prices (自主定价) and the centre's (中心定价), by tab, category and search, page by
 * page; a new price is kept by the shop and the home shows it; goods go on and off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPriceTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();
    private MainActivity main;

    /** The keeper opens the dashboard from the home's 店员 and taps one of its pricing buttons. */
    private Uc_SetPriceActivity pricing(String button) {
        main = startAllowed("13800000003", "123456");
        tap(main, "店员");
        tap(next(ShopkeeperManagerActivity.class), button);
        return next(Uc_SetPriceActivity.class);
    }

    private static ViewPager pager(Uc_SetPriceActivity pricing) {
        return (ViewPager) pricing.findViewById(R.id.vp_setprice);
    }

    private static Uc_SetPriceFragment page(Uc_SetPriceActivity pricing, int position) {
        return (Uc_SetPriceFragment) ((FragmentPagerItemAdapter) pager(pricing).getAdapter()).getPage(position);
    }

    /** The goods a tab lists: each title with the price set now. */
    private static List<String> goods(Uc_SetPriceFragment page) {
        List<String> goods = new ArrayList<>();
        for (CenterPriceBean bean : page.goodsList) {
            goods.add(bean.getGoodsTitle() + " " + (page.type == 1 ? bean.getCenterPS() : bean.getPricingPB()));
        }
        return goods;
    }

    /** The row of the goods on the screen (the list scrolled to it). */
    private static View row(Uc_SetPriceFragment page, String title) {
        for (int i = 0; i < page.goodsList.size(); i++) {
            if (page.goodsList.get(i).getGoodsTitle().equals(title)) {
                page.priceListView.scrollToPosition(i + 1);
            }
        }
        Screens.frame();
        for (int i = 0; i < page.priceListView.getChildCount(); i++) {
            if (Screens.texts(page.priceListView.getChildAt(i)).contains(title)) {
                return page.priceListView.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + title);
    }

    /** The user checks the goods' box and types its price. */
    private static void price(Uc_SetPriceFragment page, String title, String price) {
        click(row(page, title).findViewById(R.id.ck_select_item));
        ((EditText) row(page, title).findViewById(R.id.cart_pay_item_num)).setText(price);
    }

    /** The user taps one of the bottom buttons (下架, 发布): the shop says what it will do; it is confirmed. */
    private static String confirm(Uc_SetPriceFragment page, int button) {
        click(page.getView().findViewById(button));
        String asked = Screens.texts(dialog().getWindow().getDecorView()).get(0);
        click(dialog().findViewById(R.id.btnConfirm));
        return asked;
    }

    /** Picks a category from the grid that the page's button opens. */
    private static void category(Uc_SetPriceFragment page, int button, String name) {
        click(page.getView().findViewById(button));
        GridView categories = Screens.find(Screens.window(name), GridView.class, null);
        int position = -1;
        for (int i = 0; i < categories.getCount(); i++) {
            position = name.equals(categories.getItemAtPosition(i)) ? i : position;
        }
        categories.performItemClick(categories.getChildAt(position), position, position);
        idle();
    }

    /** The texts of the home's row that shows the goods (the list scrolled to it). */
    private static List<String> homeRow(OtherHomeFragment home, String title) {
        for (int position = 0; position < home.recyclerView.getAdapter().getItemCount(); position++) {
            home.recyclerView.scrollToPosition(position);
            Screens.frame();
            for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
                List<String> texts = Screens.texts(home.recyclerView.getChildAt(i));
                if (texts.contains(title)) {
                    return texts;
                }
            }
        }
        return new ArrayList<>();
    }

    @Test
    public void theShopsOwnPricesByCategoryAndSearchAreSetAndTheHomeShowsThem() {
        Uc_SetPriceActivity pricing = pricing("自主定价");
        Uc_SetPriceFragment onSale = page(pricing, 0);
        // the goods on sale, newest listed first, six a page
        waitFor(() -> onSale.goodsList.size() == 6);
        assertEquals(Arrays.asList("<", "本店商品定价", "在售商品", "已下架商品", "价格变动商品", "一级类目", "三级类目", "筛选",
                "滴灌带 100m", "100m/卷", "零售价 ¥99.0", "进货价 ¥85.0", "利润额 ¥14.0", "本店价", "¥99.0", "全选", "下架", "发布"),
                Screens.texts(pricing).subList(0, 18));
        HomeTabTest.scrollToEnd(onSale.priceListView);
        waitFor(() -> onSale.goodsList.size() == 12);
        HomeTabTest.scrollToEnd(onSale.priceListView);
        waitFor(() -> onSale.goodsList.size() == 17);
        assertEquals("复合肥 40kg 148.0", goods(onSale).get(16));
        // a price being typed stays when another goods is checked and the rows show again
        String second = onSale.goodsList.get(1).getGoodsTitle();
        price(onSale, "滴灌带 100m", "120");
        click(row(onSale, second).findViewById(R.id.ck_select_item));
        EditText typed = (EditText) row(onSale, "滴灌带 100m").findViewById(R.id.cart_pay_item_num);
        assertEquals(120.0, Double.parseDouble(typed.getText().toString()), 0);
        click(row(onSale, "滴灌带 100m").findViewById(R.id.ck_select_item));
        click(row(onSale, second).findViewById(R.id.ck_select_item));

        // a sub-category of a first-level one
        category(onSale, R.id.btn_fir_class_category, "化肥");
        category(onSale, R.id.btn_thir_class_category, "单质肥");
        click(onSale.getView().findViewById(R.id.btn_filter));
        waitFor(() -> onSale.goodsList.size() == 3);
        assertEquals(Arrays.asList("钾肥 25kg 110.0", "磷酸二铵 50kg 180.0", "尿素 50kg 125.0"), goods(onSale));

        // the search: nothing typed is asked for, a keyword finds its goods
        click(Screens.find(pricing.getTitleBar(), ImageView.class, null));
        click(pricing.findViewById(R.id.btn_search));
        assertEquals("请输入关键字", lastToast());
        ((EditText) pricing.findViewById(R.id.home_et_search)).setText("尿素");
        click(pricing.findViewById(R.id.btn_search));
        waitFor(() -> onSale.goodsList.size() == 1);

        // a new price: the shop says what it will do, the keeper confirms, the row shows it
        price(onSale, "尿素 50kg", "130");
        assertEquals("确定修改选中的1件商品的价格吗？", confirm(onSale, R.id.btn_repush));
        waitFor(() -> Screens.texts(row(onSale, "尿素 50kg")).contains("¥130.0"));
        assertEquals("价格修改成功", lastToast());
        assertEquals("利润额 ¥20.0", ((android.widget.TextView) row(onSale, "尿素 50kg").findViewById(R.id.tv_price_sofit)).getText().toString());

        // the shop keeps it: the home, pulled afresh, shows the new suggested retail price
        OtherHomeFragment home = HomeTabTest.home(main);
        assertEquals(Arrays.asList("尿素 50kg", "建议售价¥125.0", "进货价 ¥110.0", "已售:150"), homeRow(home, "尿素 50kg"));
        home.recyclerView.scrollToPosition(0);
        Screens.frame();
        HomeTabTest.pull(home.recyclerView);
        waitFor(() -> homeRow(home, "尿素 50kg").contains("建议售价¥130.0"));
    }

    /** The user taps a tab of the pricing screen: its page loads afresh. */
    private static Uc_SetPriceFragment tab(Uc_SetPriceActivity pricing, String title) {
        tap(pricing.findViewById(R.id.tab_setprice), title);
        return page(pricing, pager(pricing).getCurrentItem());
    }

    @Test
    public void theCentreListsGoodsTakesThemOffTheShelfAndPutsThemBack() {
        Uc_SetPriceActivity pricing = pricing("中心定价");
        // to be listed: the goods the shop does not sell yet, at the centre's price
        Uc_SetPriceFragment toList = page(pricing, 0);
        waitFor(() -> toList.goodsList.size() == 1);
        assertEquals(Arrays.asList("蔬菜种子套装", "3袋/套", "零售价 ¥38.0", "批发价 ¥32.0", "进货价 ¥30.0", "利润额 ¥2.0", "中心价", "¥32.0"),
                Screens.texts(row(toList, "蔬菜种子套装")));
        price(toList, "蔬菜种子套装", "36");
        assertEquals("确定发布选中的1件商品吗？", confirm(toList, R.id.btn_repush));
        // on sale now, newest first, and the screen turns to that tab
        waitFor(() -> pager(pricing).getCurrentItem() == 1);
        Uc_SetPriceFragment onSale = page(pricing, 1);
        waitFor(() -> !onSale.goodsList.isEmpty() && goods(onSale).get(0).equals("蔬菜种子套装 36.0"));
        assertEquals("上架成功", lastToast());

        click(row(onSale, "蔬菜种子套装").findViewById(R.id.ck_select_item));
        assertEquals("确定将选中的1件商品下架吗？", confirm(onSale, R.id.btn_downshelf));
        waitFor(() -> pager(pricing).getCurrentItem() == 2);
        Uc_SetPriceFragment off = page(pricing, 2);
        waitFor(() -> goods(off).equals(Arrays.asList("蔬菜种子套装 36.0", "杀螨剂 500ml 52.0")));
        assertEquals("下架成功", lastToast());

        click(row(off, "蔬菜种子套装").findViewById(R.id.ck_select_item));
        assertEquals("确定将选中的1件商品重新上架吗？", confirm(off, R.id.btn_repush));
        waitFor(() -> pager(pricing).getCurrentItem() == 1);
        waitFor(() -> goods(page(pricing, 1)).get(0).equals("蔬菜种子套装 36.0"));

        // the goods whose prices moved, with the way each went
        Uc_SetPriceFragment changed = tab(pricing, "价格变动商品");
        waitFor(() -> goods(changed).equals(Arrays.asList("有机肥 40kg 62.0", "尿素 50kg 115.0")));
        assertEquals(Arrays.asList("有机肥 40kg", "40kg/袋", "零售价 ¥70.0↑", "批发价 ¥62.0", "进货价 ¥58.0↓", "¥4.0↑", "中心价", "¥62.0"),
                Screens.texts(row(changed, "有机肥 40kg")));
    }

    @Test
    public void nothingChosenAPriceBelowCostAndGoodsThePlatformTookOffAreRefusedOnTheScreen() {
        Uc_SetPriceActivity pricing = pricing("自主定价");
        Uc_SetPriceFragment onSale = page(pricing, 0);
        waitFor(() -> onSale.goodsList.size() == 6);
        click(onSale.getView().findViewById(R.id.btn_repush));
        assertEquals("您还未选中任何商品", lastToast());

        price(onSale, "钾肥 25kg", "90");
        click(onSale.getView().findViewById(R.id.btn_repush));
        assertEquals("价格不能低于进货价", lastToast());
        assertTrue(ShadowDialog.getLatestDialog() == null);

        // what the platform took off the shelf can't be chosen to go back on
        Uc_SetPriceFragment off = tab(pricing, "已下架商品");
        waitFor(() -> goods(off).equals(Arrays.asList("杀螨剂 500ml 58.0")));
        CheckBox box = (CheckBox) row(off, "杀螨剂 500ml").findViewById(R.id.ck_select_item);
        click(box);
        assertEquals("该商品不允许上架", lastToast());
        assertFalse(box.isChecked());
    }
}
