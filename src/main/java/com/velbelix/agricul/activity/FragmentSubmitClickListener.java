package com.velbelix.agricul.activity;

import android.view.View;

/**
 * The picker's auto-position button: locating (after the permission check) happens in the fragment.
 */
class FragmentSubmitClickListener implements View.OnClickListener {
    final LocationBaseFragment fragment;

    FragmentSubmitClickListener(LocationBaseFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkPermissionAndLocate();
    }
}
