/*
 * Forwards a click on a comment row to the adapter's item listener with the row position and
 * action code 1. Nothing happens when no listener is set.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

class CommentSecondClickListener implements View.OnClickListener {
    final Uc_order_commentAdpater adapter;
    final int position;

    CommentSecondClickListener(Uc_order_commentAdpater commentAdapter, int i) {
        adapter = commentAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener != null)
            adapter.listener.onItemClick(position, 1);
    }
}
