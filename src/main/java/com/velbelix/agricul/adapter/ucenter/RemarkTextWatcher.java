/*
 * Holds a fixed row position and, after each edit, writes the whole current text as that row's
 * remark in the adapter's commentValues list. The other two callbacks do nothing. The position is
 * fixed when the watcher is built, so it has to match the row the edit box shows.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies a row's typed remark into that row's CommentValue.
 */
class RemarkTextWatcher implements TextWatcher {
    final Uc_order_commentAdpater adapter;
    final int position;

    RemarkTextWatcher(Uc_order_commentAdpater adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.commentValues.get(position).setRemark(s.toString());
    }
}
