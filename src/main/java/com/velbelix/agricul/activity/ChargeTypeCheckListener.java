/*
 * Switches ChargeActivity between its phone and goods panels when the charge-type radio selection
 * changes, then slides the indicator between the two positions.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.velbelix.agricul.R;

class ChargeTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ChargeActivity activity;

    ChargeTypeCheckListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // start and end default to the phone case, which slides from 1 to 0. Any other choice
        // swaps them so the slide goes from 0 to 1.
        int start = 1;
        int end = 0;
        // The group's current checked id is read here, so any button other than
        // charge_select_phone counts as goods.
        if (group.getCheckedRadioButtonId() == R.id.charge_select_phone) {
            activity.phoneParent.setVisibility(View.VISIBLE);
            activity.goodsParent.setVisibility(View.GONE);
        } else {
            activity.phoneParent.setVisibility(View.GONE);
            activity.goodsParent.setVisibility(View.VISIBLE);
            start = 0;
            end = 1;
        }
        activity.slideTo(start, end);
    }
}
