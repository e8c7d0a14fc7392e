/*
 * Builds and submits the order comments when the submit button is pressed. Each rated row from the
 * adapter gets its chosen tags written to extra1, is passed through the activity's joinImagePaths,
 * and is collected; the rows are changed in place inside the adapter's own list. If no row was
 * rated, only a prompt is logged. Otherwise the rows are sent in a Uc_CommentAppraiseBean, and
 * CommentSubmitCallback handles the reply.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.adapter.ucenter.Uc_order_commentAdpater;
import com.velbelix.agricul.bean.normal.uc.Uc_CommentAppraiseBean;
import com.velbelix.agricul.api.ApiService;

import java.util.ArrayList;
import java.util.List;

class CommentSubmitClickListener implements View.OnClickListener {

    final Uc_OrderCommentActivity activity;

    CommentSubmitClickListener(Uc_OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Uc_order_commentAdpater.CommentValue> commentValues = activity.adapter.getCommentValues();
        List<Uc_order_commentAdpater.CommentValue> newValues = new ArrayList<>();
        for (Uc_order_commentAdpater.CommentValue value : commentValues) {
            // Clearing first stops tags from an earlier tap piling up, because every tag after
            // this is appended to the current value.
            value.setExtra1("");
            // ratings above 3 collect positive tags 1-5, lower ratings collect negative tags 6-10
            if (value.getRating() > 3) {
                // A rating of 4 with options 1 and 3 gives "1,3,", and a rating of 2 with bad
                // options 2 and 5 gives "7,10,"; the trailing comma is kept.
                if (value.getGoodOption1()) value.setExtra1("1,");
                if (value.getGoodOption2()) value.setExtra1(value.getExtra1() + "2,");
                if (value.getGoodOption3()) value.setExtra1(value.getExtra1() + "3,");
                if (value.getGoodOption4()) value.setExtra1(value.getExtra1() + "4,");
                if (value.getGoodOption5()) value.setExtra1(value.getExtra1() + "5,");
                activity.joinImagePaths(value);
                newValues.add(value);
            } else if (value.getRating() > 0) {
                if (value.getBadOption1()) value.setExtra1(value.getExtra1() + "6,");
                if (value.getBadOption2()) value.setExtra1(value.getExtra1() + "7,");
                if (value.getBadOption3()) value.setExtra1(value.getExtra1() + "8,");
                if (value.getBadOption4()) value.setExtra1(value.getExtra1() + "9,");
                if (value.getBadOption5()) value.setExtra1(value.getExtra1() + "10,");
                activity.joinImagePaths(value);
                newValues.add(value);
            }
        }

        if (newValues == null || newValues.size() == 0) {
            activity.logDebug("请先评价商品");
        } else {
            Uc_CommentAppraiseBean bean = new Uc_CommentAppraiseBean();
            bean.setComments(newValues);
            ApiService.submitComment(bean, new CommentSubmitCallback(this));
        }
    }
}
