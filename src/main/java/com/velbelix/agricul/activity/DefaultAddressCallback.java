/*
 * Picks the default shipping address from the loaded address list for OrderSubmitActivity. It then
 * either shows that address or hides the location block and shows the add-address prompt.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.Iterator;
import java.util.List;

class DefaultAddressCallback extends ResponseCallback<List<Uc_AdrListItemBean>> {
    final OrderSubmitActivity activity;

    DefaultAddressCallback(OrderSubmitActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(List<Uc_AdrListItemBean> list, String s) {
        // A null list skips the search entirely, so whatever addressBean the activity already held
        // is kept.
        if(list != null) {
            // take the first address flagged as default
            for(Iterator<Uc_AdrListItemBean> iterator = list.iterator(); iterator.hasNext();) {
                Uc_AdrListItemBean addressBean = iterator.next();
                // Entries with any flag value other than 1 are skipped; if no entry matches,
                // addressBean keeps its earlier value.
                if(addressBean.getIsDefault() == 1) {
                    activity.addressBean = addressBean;
                    break;
                }
            }

        }
        // This reads the activity field, not a loop result, so an address set earlier is still
        // shown when the new list has no default.
        if(activity.addressBean != null) {
            activity.showAddress(activity.addressBean);
        } else {
            activity.locationParent.setVisibility(View.GONE);
            activity.addPositionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onError(int code, String message) {
        return super.onError(code, message);
    }
}
