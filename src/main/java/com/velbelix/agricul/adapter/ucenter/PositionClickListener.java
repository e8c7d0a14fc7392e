/*
 * Forwards a click to the BankCardAdapter's listener as onDelete, passing the position captured
 * when this listener was built; the click does nothing when no listener is set.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final BankCardAdapter adapter;
    final int position;

    PositionClickListener(BankCardAdapter bankCardAdapter, int i) {
        this.adapter = bankCardAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }
}
