/*
 * Shows the comment count returned for CommentActivity on its countButton, and hides the button
 * when the count is not positive.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class CommentCountCallback extends ResponseCallback<String> {

    final CommentActivity activity;

    CommentCountCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String result) {
        if (!TextUtils.isEmpty(s)) {
            try {
                // A string that is not an integer throws here and is swallowed, which leaves the
                // button unchanged.
                int commentCount = Integer.parseInt(s);
                // For example, "12" shows the button with 12, while "0" or a negative value hides
                // it.
                if (commentCount > 0) {
                    activity.countButton.setText(commentCount + "");
                    activity.countButton.setVisibility(View.VISIBLE);
                } else {
                    activity.countButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        } else {
            // A null or empty response shows an empty-data toast and does not touch the button.
            AppUtils.showShortToastRes(R.string.common_empty);
        }
    }
}
