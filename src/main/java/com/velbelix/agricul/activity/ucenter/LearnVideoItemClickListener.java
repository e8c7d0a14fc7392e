/*
 * Item-click listener for the learning-video list. Its handler is empty, so tapping a video does
 * nothing.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;
import android.widget.AdapterView;

class LearnVideoItemClickListener implements AdapterView.OnItemClickListener {

    final Uc_LearnVideoActivity activity;

    LearnVideoItemClickListener(Uc_LearnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
