/*
 * Click handler that opens the address editor through the shared Navigator, passing a null address
 * bean rather than an entry taken from the list.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.cache.Navigator;

class AddAddressClickListener implements View.OnClickListener {
    final Uc_AdrListActivity activity;

    AddAddressClickListener(Uc_AdrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openAdrEdit((Uc_AdrListItemBean) null);
    }
}
