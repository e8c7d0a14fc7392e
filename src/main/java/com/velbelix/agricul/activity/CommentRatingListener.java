/*
 * Moves CommentActivity's pager, without animation, to the page named by the checked rating
 * button's tag.
 */
package com.velbelix.agricul.activity;

import android.widget.RadioButton;

import com.velbelix.agricul.view.FNRadioGroup;

class CommentRatingListener implements FNRadioGroup.OnCheckedListener {

    final CommentActivity activity;

    CommentRatingListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(FNRadioGroup group, int checkedId) {
        RadioButton checkedButton = (RadioButton) group.findViewById(checkedId);
        // The tag of each button holds the page index it switches to
        int category = (int) checkedButton.getTag();
        // A tag of -1 or lower leaves the pager where it is.
        if (category > -1) {
            activity.pager.setCurrentItem(category, false);
        }
    }
}
