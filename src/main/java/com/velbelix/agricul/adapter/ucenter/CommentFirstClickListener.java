/*
 * Forwards a click on a comment row to the adapter's item listener with the row position and
 * action code 0. Each click is logged, and nothing else happens when no listener is set.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.util.Log;
import android.view.View;

class CommentFirstClickListener implements View.OnClickListener {
    final Uc_order_commentAdpater adapter;
    final int position;

    CommentFirstClickListener(Uc_order_commentAdpater commentAdapter, int i) {
        adapter = commentAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Log.e("data", "点击了~~~");
        if(adapter.listener != null)
            adapter.listener.onItemClick(position, 0);
    }
}
