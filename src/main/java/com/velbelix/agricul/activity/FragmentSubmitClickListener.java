package com.velbelix.agricul.activity;

import android.view.View;

/**
 * Submit button handler; saving the chosen region happens in the fragment.
 */
class FragmentSubmitClickListener implements View.OnClickListener {
    final LocationBaseFragment fragment;

    FragmentSubmitClickListener(LocationBaseFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRegionSaved();
    }
}
