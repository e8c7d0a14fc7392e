/*
 * Handles taps on ChargeActivity's amount grid. It marks the tapped cell as selected, then
 * requests the fee for that amount and the entered phone number, and ChargeAmountCallback shows
 * the result.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.api.ApiService;

class ChargeAmountClickListener implements AdapterView.OnItemClickListener {

    final ChargeActivity activity;

    ChargeAmountClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Only positions 0 to 3 are amount choices, and amounts is indexed by that same position.
        // Taps on any later cell are ignored.
        if (position < 4) {
            activity.amountAdapter.setSelectedPosition(position);
            activity.amountAdapter.notifyDataSetChanged();
            String amount = activity.amounts[position] + "";
            ApiService.fetchPhoneBillFee(activity.phoneInput.getText().toString(), amount, new ChargeAmountCallback(this));
        }
    }
}
