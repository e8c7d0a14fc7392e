package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.resetXUtilsApplication;
import static com.velbelix.agricul.ShopTestSupport.startShopServer;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.CommentActivity;
import com.velbelix.agricul.activity.GoodDetailActivity;
import com.velbelix.agricul.bean.normal.GoodComment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

/**
 * A goods' comments, one page per tag the buyers gave (质量好, 价格贵, ...), from its detail: each
 * page loads its comments a page at a time; the screen's bar adds the chosen spec to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPagesTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        resetXUtilsApplication();
        resetClickThrottle();
        server = startShopServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> shown(CommentFragment page) {
        List<String> contents = new ArrayList<>();
        for (int i = 0; page.adapter != null && i < page.adapter.getCount(); i++) {
            contents.add(((GoodComment) page.adapter.getItem(i)).getContent());
        }
        return contents;
    }

    @Test
    public void eachTagsCommentsPageByPage() throws Exception {
        GoodDetailActivity detail = com.velbelix.agricul.activity.GoodDetailTest.openFirstGoods();
        withText(detail, "40kg/袋").performClick();
        forgetStarted();
        resetClickThrottle();
        detail.findViewById(R.id.good_detail_cart_bottom).performClick();
        CommentActivity comments = next(CommentActivity.class);
        assertTrue(texts(comments).containsAll(java.util.Arrays.asList("商品评价（8）", "质量好(6)", "价格实惠(2)", "质量差(1)", "物流慢(1)")));

        // 质量好: five, then the sixth, then no more (the last page stays)
        ViewPager pager = (ViewPager) comments.findViewById(R.id.comment_pager);
        CommentFragment good = (CommentFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        waitFor(() -> shown(good).size() == 5);
        assertEquals("整体满意", shown(good).get(0));
        pull(good.commentList, true);
        waitFor(() -> shown(good).size() == 1);
        assertEquals("[肥效好，玉米长势明显]", shown(good).toString());
        pull(good.commentList, true);
        waitFor(() -> !good.commentList.canRefresh());
        assertEquals("[肥效好，玉米长势明显]", shown(good).toString());

        // 价格贵: its page
        withText(comments, "价格贵(1)").performClick();
        CommentFragment dear = (CommentFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        waitFor(() -> shown(dear).size() == 1);
        assertEquals("[比去年贵了]", shown(dear).toString());

        // the bar adds the spec chosen on the detail to the cart
        resetClickThrottle();
        comments.findViewById(R.id.comment_add_cart).performClick();
        Button count = (Button) comments.findViewById(R.id.comment_cart_count);
        waitFor(() -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
        assertTrue(toasted("已加入购物车"));
    }
}
