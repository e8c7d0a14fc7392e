/*
 * Forwards clicks on the clear icon to its EditTextClearWatcher, which empties the field.
 */
package com.dorrafen.superpayment.utils;

import android.view.View;

class ClearIconClickListener implements View.OnClickListener {

    final EditTextClearWatcher watcher;

    ClearIconClickListener(EditTextClearWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onClick(View view) {
        watcher.clearText();
    }
}
