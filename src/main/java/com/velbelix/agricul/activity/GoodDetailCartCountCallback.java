/*
 * Shows the server's cart item count, returned as a string, on the detail page's count badge.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;
import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;

class GoodDetailCartCountCallback extends ResponseCallback<String> {

    final GoodDetailActivity activity;

    GoodDetailCartCountCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String desc) {
        try {
            // An empty reply leaves the badge unchanged. A positive number is shown, and zero or a
            // negative number hides the badge. A non-numeric reply is swallowed by the catch and
            // also leaves the badge unchanged.
            if (!TextUtils.isEmpty(result)) {
                int num = Integer.parseInt(result);
                if(num>0) {
                    activity.countButton.setText(num+"");
                    activity.countButton.setVisibility(View.VISIBLE);
                } else {
                    activity.countButton.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public boolean onError(int code, String desc) {
        // On error the badge is hidden before the default handling runs.
        activity.countButton.setVisibility(View.GONE);
        return super.onError(code, desc);
    }
}
