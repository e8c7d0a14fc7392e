package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.next;
import static com.velbelix.agricul.Screens.withText;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.returnResult;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.UserSteps.texts;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.ordersWith;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapInRow;
import static com.velbelix.agricul.activity.ucenter.UserCentreTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.GoodDetailActivity;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.finalteam.galleryfinal.GalleryPickerActivity;

/**
 * Rating the goods of a received order from my orders: stars, tags, text and a photo for each
 * good; the user's own comments then show them, and so does the goods' detail. Nothing rated is
 * refused by the screen itself; a good rated before is refused by the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRatingTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** Gives a row of the rating screen its stars (the rating bar shows the row's tags then). */
    private static void stars(View row, int stars) {
        ((RatingBar) row.findViewById(R.id.ratingBar)).setRating(stars);
    }

    @Test
    public void eachGoodIsRatedAndShowsInMyCommentsAndOnTheGoodsDetail() throws Exception {
        PullRefreshBaseListView done = ordersWith("已完成", "YST20260007");
        tapInRow(done, "YST20260007", "评价");
        Uc_OrderCommentActivity rate = next(Uc_OrderCommentActivity.class);
        // nothing rated yet: the screen says so and stays
        tap(rate, "提交评价");
        assertEquals("请先评价商品", lastToast());
        assertFalse(rate.isFinishing());

        ListView goods = (ListView) rate.findViewById(R.id.uc_comment_list);
        View wheat = goods.getChildAt(0);
        View soy = goods.getChildAt(1);
        assertEquals("小麦种子 5kg", ((TextView) wheat.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("大豆种子 2kg", ((TextView) soy.findViewById(R.id.nameTV)).getText().toString());
        stars(wheat, 5);
        click(withText(wheat, "质量好"));
        click(withText(wheat, "物流快"));
        ((EditText) wheat.findViewById(R.id.remarkET)).setText("出苗整齐，籽粒饱满");
        // a photo from the album
        click(wheat.findViewById(R.id.photoIB));
        tap(dialog().getWindow().getDecorView(), "打开相册");
        GalleryPickerActivity picker = opened(GalleryPickerActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File album = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "wheat.png"), 0x8BC34A);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        // the photo is uploaded; the next photo slot opens
        waitFor(() -> goods.getChildAt(0).findViewById(R.id.photoIB2).getVisibility() == View.VISIBLE);
        View soyShown = goods.getChildAt(1);
        stars(soyShown, 2);
        click(withText(soyShown, "包装差"));
        ((EditText) soyShown.findViewById(R.id.remarkET)).setText("有两袋破了");
        tap(rate, "提交评价");
        returnResult((Activity) done.getContext(), rate);
        // the list is read again
        waitFor(() -> rows(done.getRefreshableView()).toString().contains("YST20260007"));

        // 查看评价: both goods with their stars, tags, text and photo
        tapInRow(done, "YST20260007", "查看评价");
        // (the album's pick is among the screens started before: Screens.next passes it by)
        Uc_OrderGetCommentActivity mine = Screens.next(Uc_OrderGetCommentActivity.class);
        ListView rated = (ListView) mine.findViewById(R.id.uc_comment_list);
        View first = rated.getChildAt(0);
        View second = rated.getChildAt(1);
        assertEquals(5f, ((RatingBar) first.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("小麦种子 5kg 质量好 物流快 出苗整齐，籽粒饱满", checkedAndText(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.photoIB).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.photoIB2).getVisibility());
        assertEquals(2f, ((RatingBar) second.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("大豆种子 2kg 包装破损 有两袋破了", checkedAndText(second));
        mine.finish();

        // the wheat's detail, from the order's detail, shows the comment too
        tap(done, "订单编号：YST20260007");
        Uc_OrderDtlActivity detail = opened(Uc_OrderDtlActivity.class);
        waitFor(() -> texts(detail).contains("5kg/袋"));
        tap(detail, "5kg/袋");
        GoodDetailActivity wheatDetail = next(GoodDetailActivity.class);
        TextView comment = (TextView) wheatDetail.findViewById(R.id.comment_item_content);
        waitFor(() -> "出苗整齐，籽粒饱满".equals(comment.getText().toString()));
        assertEquals("138****0001", ((TextView) wheatDetail.findViewById(R.id.comment_item_name)).getText().toString());
    }

    /** A row of the user's comments: the goods, the tags checked and the text. */
    private static String checkedAndText(View row) {
        StringBuilder shown = new StringBuilder(((TextView) row.findViewById(R.id.nameTV)).getText());
        for (int id : new int[]{R.id.goodCB1, R.id.goodCB2, R.id.goodCB3, R.id.goodCB4, R.id.goodCB5}) {
            CheckBox tag = (CheckBox) row.findViewById(id);
            if (tag.isChecked()) {
                shown.append(' ').append(tag.getText());
            }
        }
        return shown.append(' ').append(((TextView) row.findViewById(R.id.remarkET)).getText()).toString();
    }

    @Test
    public void aGoodRatedBeforeIsRefusedAndTheScreenStays() {
        PullRefreshBaseListView done = ordersWith("已完成", "YST20260002");
        for (int time = 0; time < 2; time++) {
            tapInRow(done, "YST20260002", "评价");
            Uc_OrderCommentActivity rate = next(Uc_OrderCommentActivity.class);
            stars(((ListView) rate.findViewById(R.id.uc_comment_list)).getChildAt(0), 4);
            tap(rate, "提交评价");
            if (time == 0) {
                returnResult((Activity) done.getContext(), rate);
                waitFor(() -> rows(done.getRefreshableView()).toString().contains("YST20260002"));
            } else {
                waitFor(() -> "该商品已评价过了".equals(lastToast()));
                assertFalse(rate.isFinishing());
            }
        }
    }
}
