/*
 * Forwards a tap on a bank card's set-default icon to the adapter's BankCardListener with the row
 * position captured at bind time, and does nothing while no listener is set.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

class BankCardSetDefaultClickListener implements View.OnClickListener {
    final BankCardAdapter adapter;
    final int position;

    BankCardSetDefaultClickListener(BankCardAdapter adapter1, int position1) {
        adapter = adapter1;
        position = position1;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null){
            adapter.listener.onSetDefault(position);
        }
    }
}
