/*
 * Pager adapter that serves the pre-built page views in OtherGuideActivity.pageViews, one view per
 * position, so the page count follows that list's size.
 */
package com.velbelix.agricul.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final OtherGuideActivity activity;

    GuidePagerAdapter(OtherGuideActivity outer) {
        activity = outer;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page's key object is the view itself, so comparing identities is enough.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same instance is added and returned, which keeps it consistent with
        // isViewFromObject; Android rejects adding a view that already has a parent.
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position rather than by the object argument; both refer to the same
        // view.
        container.removeView(activity.pageViews.get(position));
    }
}
