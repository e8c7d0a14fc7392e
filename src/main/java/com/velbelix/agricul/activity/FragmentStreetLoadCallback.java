/*
 * Passes a street list to the fragment's option picker for the given view and level. An empty list
 * shows a short Toast built from fragment.getContext() instead.
 */
package com.velbelix.agricul.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

class FragmentStreetLoadCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseFragment fragment;
    final TextView view;
    final int level;

    FragmentStreetLoadCallback(LocationBaseFragment mFragment, TextView mView, int mLevel) {
        fragment = mFragment;
        view = mView;
        level = mLevel;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // Streets are the last level of the cascade, so nothing is saved or loaded after
        // showOptions.
        if (locations.size() > 0) {
            fragment.showOptions(locations, view, level);
        } else {
            Toast.makeText(fragment.getContext(), "没有街道信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
