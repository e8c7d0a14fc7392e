/*
 * Tests the comments screen reached from a goods' detail; `shown` reads the contents a
 * CommentFragment's adapter holds. The first test picks a spec, checks the tag counts, and pages
 * the 质量好 tab from five comments to six and then to no more. It then switches to 价格贵 and adds the
 * chosen spec to the cart from the bar. The second test answers the list request with an empty
 * object and expects an empty page. The third submits a rating through `ApiService` and finds it
 * in the goods' detail and under the 物流快 tab.
 */
package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.Screens.forgetStarted;
import static com.velbelix.agricul.Screens.frame;
import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.Screens.toasted;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.CommentActivity;
import com.velbelix.agricul.activity.GoodDetailActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_CommentAppraiseBean;
import com.velbelix.agricul.bean.normal.GoodComment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods' comments, one page per tag the buyers gave (质量好, 价格贵, ...), from its detail: each
 * page loads its comments a page at a time; the screen's bar adds the chosen spec to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPagesTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * The adapter is null until the page's first load; returning an empty list then keeps
     * `waitFor` polling instead of throwing.
     */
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
        // The spec chosen here is the one the comment screen's cart bar adds at the end of the
        // test.
        withText(detail, "40kg/袋").performClick();
        forgetStarted();
        // Despite its id, this view opens the comments screen, as the next line expects.
        click(detail.findViewById(R.id.good_detail_cart_bottom));
        CommentActivity comments = next(CommentActivity.class);
        assertTrue(texts(comments).containsAll(java.util.Arrays.asList("商品评价（8）", "质量好(6)", "价格实惠(2)", "质量差(1)", "物流慢(1)")));

        // 质量好: five, then the sixth below them, then no more
        ViewPager pager = (ViewPager) comments.findViewById(R.id.comment_pager);
        // Page 0 is the first tag's tab, 质量好.
        CommentFragment good = (CommentFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        waitFor(() -> shown(good).size() == 5);
        assertEquals("整体满意", shown(good).get(0));
        // Loads the next page; the first row still reading "整体满意" shows the sixth comment was
        // appended below, not swapped in.
        pull(good.commentList, true);
        waitFor(() -> shown(good).size() == 6);
        assertEquals("整体满意", shown(good).get(0));
        assertEquals("肥效好，玉米长势明显", shown(good).get(5));
        pull(good.commentList, true);
        // After the last page, the list stops offering more, and the count stays at 6.
        waitFor(() -> !good.commentList.canRefresh());
        assertEquals(6, shown(good).size());

        // 价格贵: its page
        withText(comments, "价格贵(1)").performClick();
        // After the tab click, the pager's current page is 价格贵's.
        CommentFragment dear = (CommentFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        waitFor(() -> shown(dear).size() == 1);
        assertEquals("[比去年贵了]", shown(dear).toString());

        // the bar adds the spec chosen on the detail to the cart
        click(comments.findViewById(R.id.comment_add_cart));
        Button count = (Button) comments.findViewById(R.id.comment_cart_count);
        waitFor(() -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
        assertTrue(toasted("已加入购物车"));
    }

    @Test
    public void anAnswerWithoutAListShowsNoComments() throws Exception {
        GoodDetailActivity detail = com.velbelix.agricul.activity.GoodDetailTest.openFirstGoods();
        boolean[] asked = {false};
        // Replaces the list endpoint's answer with an empty object that has no list; the flag
        // proves the page actually asked.
        server.on(ApiEndpoints.listAppraisalPath, r -> {
            asked[0] = true;
            return new JsonObject();
        });
        forgetStarted();
        click(detail.findViewById(R.id.good_detail_cart_bottom));
        CommentActivity comments = next(CommentActivity.class);
        ViewPager pager = (ViewPager) comments.findViewById(R.id.comment_pager);
        CommentFragment good = (CommentFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0);
        // A non-null adapter means the reply has been handled; `frame()` lets pending UI work run
        // before the count is read.
        waitFor(() -> asked[0] && good.adapter != null);
        frame();
        assertEquals(0, good.adapter.getCount());
    }

    @Test
    public void aRatingGivenInMyOrdersShowsAmongTheGoodsComments() throws Exception {
        // what the rating screen sends for the finished order o5002 (玉米种子 1kg): 5 stars, 物流快
        MainActivity main = startLoggedIn("13800000001", "123456");
        boolean[] rated = {false};
        // Gson's `fromJson` reads leniently, so unquoted names and single-quoted strings parse.
        ApiService.submitComment(new Gson().fromJson("{comments:[{rating:5,orderId:'o5002',goodsId:'g02',specId:'sp02',"
                + "remark:'种子饱满，出芽率高',extra1:'3,'}]}", Uc_CommentAppraiseBean.class), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                rated[0] = true;
            }
        });
        // Waiting for the server's success before opening the detail means its counts already
        // include this rating.
        waitFor(() -> rated[0]);

        // its detail counts two comments now, and their tags; the 物流快 page holds the new one
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rlv_goods);
        waitFor(() -> grid.getAdapter().getItemCount() > 3);
        grid.scrollToPosition(3);
        frame();
        forgetStarted();
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        GoodDetailActivity detail = next(GoodDetailActivity.class);
        // Waits for the tags and comments to load; 商品评价（2） counts the comment the goods already
        // had plus the new one.
        waitFor(() -> texts(detail).containsAll(java.util.Arrays.asList("物流快(1)", "出苗整齐")));
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("玉米种子 1kg", "商品评价（2）", "质量好(1)", "出苗整齐")));
        forgetStarted();
        click(detail.findViewById(R.id.good_detail_cart_bottom));
        CommentActivity comments = next(CommentActivity.class);
        withText(comments, "物流快(1)").performClick();
        ViewPager pager = (ViewPager) comments.findViewById(R.id.comment_pager);
        CommentFragment fast = (CommentFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        waitFor(() -> shown(fast).size() == 1);
        // The new comment's author phone, 13800000001, is shown with its middle four digits masked
        // as 138****0001.
        assertEquals("种子饱满，出芽率高 138****0001", ((GoodComment) fast.adapter.getItem(0)).getContent() + " "
                + ((GoodComment) fast.adapter.getItem(0)).getCreateUserPhone());
    }
}
