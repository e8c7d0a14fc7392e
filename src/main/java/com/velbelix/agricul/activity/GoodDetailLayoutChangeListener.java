package com.velbelix.agricul.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The spec list sits inside the detail's scroll view, where a ListView shows one row only: after
 * each layout its height is set to the height of all its rows.
 */
class GoodDetailLayoutChangeListener implements View.OnLayoutChangeListener {

    final GoodDetailActivity activity;

    GoodDetailLayoutChangeListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ListView list = (ListView) v;
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || list.getWidth() == 0) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            height += list.getDividerHeight() * (adapter.getCount() - 1);
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Only a changed height is set, so the relayout it causes ends here.
        if (params != null && params.height != height) {
            params.height = height;
            list.setLayoutParams(params);
        }
    }
}
