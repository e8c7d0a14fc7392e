/*
 * Handles taps on the address list. The tapped row is looked up in the activity's adapter.
 * Depending on the activity's tag, it is either returned to the caller as the chosen address or
 * passed by id to requestAddresses.
 */
package com.velbelix.agricul.activity.ucenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.activity.OrderSubmitActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;

class AdrItemClickListener implements AdapterView.OnItemClickListener {
    final Uc_AdrListActivity activity;

    AdrItemClickListener(Uc_AdrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position 0 is not an adapter row, so position n maps to adapter item n - 1; for
        // example, tapping position 3 reads item 2.
        if (position > 0 && activity.adapter.getCount() > 0) {
            final Uc_AdrListItemBean addressBean = activity.adapter.getItem(position - 1);
            if (activity.tag == 1) {
                Intent i = new Intent(activity, OrderSubmitActivity.class);
                Bundle b = new Bundle();
                // The bean travels as a Serializable under the key "address", so the receiving
                // screen must read the same key. A tag other than 1 or 2 makes the tap do nothing.
                b.putSerializable("address", addressBean);
                i.putExtras(b);
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
            } else if (activity.tag == 2) {
                activity.requestAddresses(addressBean.getId());
            }
        }
    }
}
