/*
 * Builds the detail page's comment filter row from comment type counts. It creates one
 * non-clickable radio button per type, labelled and coloured by its mark, and sets a title showing
 * the total. Once built, it posts "event_comment_first" on EventBus. The whole comment section is
 * hidden when the result is null or its count is zero.
 */
package com.velbelix.agricul.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.CommentAllType;
import com.velbelix.agricul.bean.normal.CommentType;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.ShopDisplayUtils;

import java.text.MessageFormat;

class GoodDetailCommentTypeCallback extends ResponseCallback<CommentAllType> {

    final GoodDetailActivity activity;

    GoodDetailCommentTypeCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommentAllType resultData, String message) {

        if (resultData != null && resultData.getAllCount() > 0) {

            activity.commentParent.setVisibility(View.VISIBLE);

            // Old buttons are removed first, so a repeated reply does not duplicate them.
            activity.commentSelects.removeAllViews();

            // Both the raw result and the derived type list stay on the activity, where other code
            // can read them.
            activity.commentAll = resultData;
            activity.comments = ShopDisplayUtils.buildCommentTypes(resultData);

            RadioButton childView;
            String name;
            for (CommentType comment : activity.comments) {
                childView = (RadioButton) LayoutInflater.from(activity.context)
                        .inflate(R.layout.view_comment_child, null);
                // The CommentType is stored as the tag, so each button can be mapped back to its
                // type.
                childView.setTag(comment);
                // The label is the localized name for the mark followed by the count. For example,
                // a mark label "X" with count 12 gives "X(12)".
                name = activity
                        .getString(ShopDisplayUtils.getCommentLabelRes(comment.getMark()))
                        + "(" + comment.getCount() + ")";
                childView.setText(name);
                // Marks up to and including 5 get the good-comment background; higher marks get
                // the bad one.
                if (comment.getMark() <= 5) {
                    childView.setBackgroundResource(R.drawable.bg_comment_good_selector);
                } else {
                    childView.setBackgroundResource(R.drawable.bg_comment_bad_selector);
                }
                // Not clickable, so these buttons only display counts here.
                childView.setClickable(false);
                activity.commentSelects.addView(childView);
            }
            // MessageFormat inserts allNum into the title string's placeholder.
            activity.commentTitle.setText(MessageFormat.format(activity
                            .getString(R.string.good_detail_comment_title),
                    resultData.getAllNum()));

            de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_comment_first"));

        } else {
            activity.commentParent.setVisibility(View.GONE);
        }
    }
}
