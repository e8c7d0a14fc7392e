/*
 * Re-syncs a cart's "select all" box with its goods when a CartGoodAdapter calls its refresh
 * callback.
 */
package com.velbelix.agricul.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class CheckBoxRefresher implements MixCartAdapter.CartRefreshListener {

    final MixCartAdapter owner;
    final CheckBox checkBox;
    final MixCartAdapter.CartGoodAdapter adapter;
    final CompoundButton.OnCheckedChangeListener listener;

    CheckBoxRefresher(MixCartAdapter owner, CheckBox checkBox, MixCartAdapter.CartGoodAdapter adapter, CompoundButton.OnCheckedChangeListener listener) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        // The listener is detached during setChecked so the change does not reach
        // MixCartCheckListener, which would otherwise push the box state back onto every good; it
        // is then reattached.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(adapter.isAllChecked());
        checkBox.setOnCheckedChangeListener(listener);
    }
}
