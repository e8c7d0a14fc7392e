/*
 * Switches the points screen between its two tabs. rb1 shows the rule text and hides the points
 * list, and rb2 does the reverse, so after either tab is checked exactly one of the two views is
 * visible. Any other id leaves both views as they are.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;
import android.widget.RadioGroup;

import com.velbelix.agricul.R;

class MyJfCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final Uc_MyJfActivity activity;

    MyJfCheckedChangeListener(Uc_MyJfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb1:
                activity.ruleText.setVisibility(View.VISIBLE);
                activity.pointsList.setVisibility(View.GONE);
                break;
            case R.id.rb2:
                activity.ruleText.setVisibility(View.GONE);
                activity.pointsList.setVisibility(View.VISIBLE);
                break;
        }
    }
}
