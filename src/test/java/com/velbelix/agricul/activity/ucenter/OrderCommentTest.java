/*
 * Builds the rating screen directly, with the extras the order list would pass, after logging in
 * before the test. The goods come from ApiService.fetchCommentList for order o5002, and the order
 * bean is parsed from JSON by Gson. The test gives the first rating bar four stars, submits, and
 * waits until the screen finishes with result code 5. It then fetches the comment detail of good
 * sp02 and checks that the stored star number is "4".
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.logIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.CommentListParentBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

/**
 * Rating the goods of a finished order: the rating screen submits the stars, answers result 5
 * (the order list reloads on it) and the shop then shows the goods as rated.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Before
    public void setUp() throws Exception {
        logIn();
    }

    /**
     * Depth-first search from v: returns v itself if it is a RatingBar, else the first one found
     * among its children in child order, or null when there is none; the loop stops at once for a
     * view that is not a ViewGroup.
     */
    private static RatingBar ratingBar(View v) {
        if (v instanceof RatingBar) {
            return (RatingBar) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RatingBar found = ratingBar(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ratedGoodsAreStoredAndTheListIsToldToReload() {
        // what the order list hands over: the order's goods to rate (as the shop lists them) and the order
        final CommentListParentBean[] goods = {null};
        ApiService.fetchCommentList("o5002", new ResponseCallback<CommentListParentBean>() {
            @Override
            public void onSuccess(CommentListParentBean result, String msg) {
                goods[0] = result;
            }
        });
        // The callback arrives asynchronously; the intent below needs the goods, so the test waits
        // for them.
        waitFor(() -> goods[0] != null);
        Uc_OrderListBean.ListBean order = new Gson().fromJson(
                "{orderId:'o5002',code:'YST20260002',goodsList:[{goodsSpecificationId:'sp02',title:'玉米种子 1kg'}]}",
                Uc_OrderListBean.ListBean.class);
        // putExtra takes a Serializable here, so the goods list is cast to one; the order bean is
        // passed as is under "entity".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Uc_OrderCommentActivity.class)
                .putExtra("list", (Serializable) goods[0].getGoodsList()).putExtra("entity", order);
        Uc_OrderCommentActivity screen = Robolectric.buildActivity(Uc_OrderCommentActivity.class, intent).setup().get();

        // Only the first rating bar in the screen's view tree is set, so only the first good gets
        // stars.
        ratingBar(screen.getWindow().getDecorView()).setRating(4);
        screen.findViewById(R.id.uc_comment_submit).performClick();
        // Submitting stores the rating on the server and then finishes the screen; waiting for
        // isFinishing makes the result code readable.
        waitFor(screen::isFinishing);
        assertEquals(5, shadowOf(screen).getResultCode());

        final CommentDetailBean[] rated = {null};
        ApiService.fetchCommentDetail("o5002", "sp02", new ResponseCallback<CommentDetailBean>() {
            @Override
            public void onSuccess(CommentDetailBean result, String msg) {
                rated[0] = result;
            }
        });
        waitFor(() -> rated[0] != null);
        // The stored star number comes back as the string "4", not as a number.
        assertEquals("4", rated[0].getStarnum());
    }
}
