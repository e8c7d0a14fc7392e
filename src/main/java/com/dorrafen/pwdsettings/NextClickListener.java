package com.dorrafen.pwdsettings;

import android.view.View;

/*default*/class NextClickListener implements View.OnClickListener{
    /**
     * Sends the next button click to onNextClick.
     */
    final RetrievePwdNewCardActivity activity;

    NextClickListener(RetrievePwdNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick();
    }
}
