package com.velbelix.agricul.activity;

import static com.velbelix.agricul.Screens.find;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.widget.SearchBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Search, reached from the home's 分类 screen: a keyword search opens its results, the keyword
 * goes into the history, which a tap reuses and the footer clears.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** Opens 分类 from the home tab, then its search field. */
    static SearchActivity openSearch() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "123456");
        main.findViewById(R.id.home_categorys_btn).performClick();
        WholeProductActivity whole = next(WholeProductActivity.class);
        click(whole.findViewById(R.id.et_search));
        return next(SearchActivity.class);
    }

    /** Types the keyword into the title bar's search box and taps 搜索. */
    static void search(Activity screen, String keyword) throws Exception {
        find(screen.getWindow().getDecorView(), SearchBox.class, null).setText(keyword);
        click(withText(screen.getWindow().getDecorView(), "搜索"));
    }

    @Test
    public void aSearchShowsItsResultsAndIsKeptInTheHistory() throws Exception {
        SearchActivity search = openSearch();
        waitFor(() -> texts(search).contains("没有找到相关商品"));

        // nothing typed: the screen says so and stays
        search(search, "");
        assertTrue(toasted("请输入搜索内容"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        search(search, "种子");
        CategoryActivity results = next(CategoryActivity.class);
        waitFor(() -> results.adapter != null && results.adapter.getCount() == 5);
        assertTrue(texts(results).contains("玉米种子 1kg"));

        // back on the search screen: the history holds the keyword, a tap on it searches again
        ActivityController<SearchActivity> again = Robolectric.buildActivity(SearchActivity.class).setup();
        waitFor(() -> texts(again.get()).contains("种子"));
        assertEquals("搜索历史", ((android.widget.TextView) again.get().findViewById(R.id.search_history_tips)).getText().toString());
        withText(again.get(), "种子").performClick();
        assertEquals("种子", next(CategoryActivity.class).getIntent().getStringExtra("extra_key"));

        // a keyword nothing matches: the results screen says there is nothing
        search(again.get(), "拖拉机");
        CategoryActivity none = next(CategoryActivity.class);
        waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(texts(none).contains("暂无数据"));

        // the footer clears the history
        SearchActivity last = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> texts(last).contains("拖拉机"));
        click(withText(last, "清除历史记录"));
        waitFor(() -> !texts(last).contains("种子"));
        assertTrue(texts(last).contains("没有找到相关商品"));
    }
}
