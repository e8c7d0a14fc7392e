package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.find;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.ToggleButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.bean.normal.CategoryChild;
import com.velbelix.agricul.bean.normal.ProductBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tree (分类: first level, then each one's children under their headings), a child's
 * goods, and the goods list's brand filter and paging (农资: every goods).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Each entry reads as heading/child, such as 复合肥/氮磷钾复合肥. The list stays empty while
     * gridAdapter is null, so a size check keeps waiting until the grid exists.
     */
    private static List<String> children(WholeProductActivity screen) {
        List<String> names = new ArrayList<>();
        for (int i = 0; screen.gridAdapter != null && i < screen.gridAdapter.getCount(); i++) {
            CategoryChild child = (CategoryChild) screen.gridAdapter.getItem(i);
            names.add(child.getParent().getCate().getName() + "/" + child.getName());
        }
        return names;
    }

    private static List<String> titles(CategoryActivity screen) {
        List<String> titles = new ArrayList<>();
        for (ProductBean p : screen.products) {
            titles.add(p.getTitle());
        }
        return titles;
    }

    @Test
    public void theTreeLeadsToAChildsGoods() throws Exception {
        startLoggedIn("13800000001", "123456").findViewById(R.id.home_categorys_btn).performClick();
        WholeProductActivity tree = next(WholeProductActivity.class);
        // the first level, the first one's children chosen by itself
        waitFor(() -> children(tree).size() == 7);
        // The first text is the back mark, and the next four are the first-level names. That
        // matches the four entries of stairAdapter.
        assertEquals("[<, 全部商品, 化肥, 种子, 农药]", texts(tree).subList(0, 5).toString());
        assertEquals(4, tree.stairAdapter.getCount());
        assertEquals("复合肥/氮磷钾复合肥", children(tree).get(0));

        ListView first = tree.stairList;
        // Position 1 is the second first-level entry, 种子. Its children replace the grid.
        first.performItemClick(first.getChildAt(1), 1, 0);
        waitFor(() -> children(tree).contains("大田种子/玉米"));
        assertEquals("[大田种子/玉米, 大田种子/小麦, 大田种子/大豆, 大田种子/水稻, 蔬菜种子/叶菜]", children(tree).toString());
        // The grid tap comes right after the list tap, so the click throttle is reset to keep it
        // from being dropped as too soon.
        resetClickThrottle();
        // The label's parent is the grid cell, and getPositionForView needs that cell to find the
        // item's position.
        android.view.View corn = (android.view.View) withText(tree.stickyGrid, "玉米").getParent();
        tree.stickyGrid.performItemClick(corn, tree.stickyGrid.getPositionForView(corn), 0);
        CategoryActivity goods = next(CategoryActivity.class);
        // The adapter appears once the child's goods have loaded.
        waitFor(() -> goods.adapter != null);
        assertEquals("[玉米种子 1kg]", titles(goods).toString());
    }

    @Test
    public void theGoodsListFiltersByBrandAndPages() throws Exception {
        startLoggedIn("13800000001", "123456").findViewById(R.id.home_nong_btn).performClick();
        CategoryActivity list = next(CategoryActivity.class);
        // every goods (18), eight a page: each pull up brings the next page, then there is no more
        waitFor(() -> list.products.size() == 8);
        pull(list.productGrid, true);
        waitFor(() -> list.products.size() == 16);
        pull(list.productGrid, true);
        waitFor(() -> list.products.size() == 18);
        pull(list.productGrid, true);
        // After the last page, the grid no longer offers a pull, and the count stays at 18.
        waitFor(() -> !list.productGrid.canRefresh());
        assertEquals(18, list.products.size());

        // the brands of these goods; 金穗 shows its goods only, a second tap shows all again
        find(list.expandTab, ToggleButton.class, null).performClick();
        waitFor(() -> texts(list.selectorView).contains("金穗"));
        assertEquals("[丰收, 沃土, 金穗, 绿盾, 田园, 农友]", texts(list.selectorView).toString());
        withText(list.selectorView, "金穗").performClick();
        // Only the five goods of 金穗 remain.
        waitFor(() -> list.products.size() == 5);
        assertEquals("[玉米种子 1kg, 小麦种子 5kg, 大豆种子 2kg, 水稻种子 1kg, 蔬菜种子套装]", titles(list).toString());
        find(list.expandTab, ToggleButton.class, null).performClick();
        withText(list.selectorView, "金穗").performClick();
        // Clearing the brand reloads from the first page, so the list holds 8 goods, not the 18
        // loaded before.
        waitFor(() -> list.products.size() == 8);
        assertTrue(titles(list).contains("复合肥 40kg"));
    }
}
