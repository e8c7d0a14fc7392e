/*
 * Keeps the last selected payment option in PaymentWayActivity.counter, so choosing the same
 * option again unchecks the group.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.MultipleRadioGroup;

class PaymentRadioChangeListener implements MultipleRadioGroup.CheckedChangeCallback {
    final PaymentWayActivity activity;

    PaymentRadioChangeListener(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onCheckedChanged(MultipleRadioGroup group, int i) {
        // a second tap on the checked option clears the selection
        if(activity.counter == i) {
            activity.payWayGroup.clearCheck();
            // Zero marks that nothing is selected, so the next tap sets counter again instead of
            // clearing the group.
            activity.counter = 0;
        } else{
            activity.counter = i;
        }
    }
}
