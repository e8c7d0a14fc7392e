/*
 * Fills the first-level category list of the whole-product screen when the category request
 * succeeds, then selects the first entry so that its children load at once. A null list shows the
 * common empty toast instead.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.CategoryFirstAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CategoryFirst;
import com.velbelix.agricul.utils.AppUtils;

import java.util.List;

class CategoryFirstCallback extends ResponseCallback<List<CategoryFirst>> {

    final WholeProductActivity activity;

    CategoryFirstCallback(final WholeProductActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(List<CategoryFirst> categoryFirsts, String msg) {
        if (categoryFirsts != null) {
            // The adapter is stored on the activity because CategoryFirstClickListener reads the
            // tapped item back through it.
            activity.stairAdapter = new CategoryFirstAdapter(activity.context, categoryFirsts);
            activity.stairList.setOnItemClickListener(new CategoryFirstClickListener(this));
            activity.stairList.setAdapter(activity.stairAdapter);
            if (activity.stairAdapter != null && activity.stairAdapter.getCount() > 0) {
                // performItemClick runs the item listener for position 0 as if the user had tapped
                // it, which fetches that category's children. The listener must therefore be set
                // before this call.
                activity.stairList.performItemClick(activity.stairList.getChildAt(0), 0, activity.stairList.getItemIdAtPosition(0));
            }
        } else {
            AppUtils.showShortToastRes(R.string.common_empty);
        }
    }
}
