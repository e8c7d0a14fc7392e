/*
 * Per-row TextWatcher that debounces typing in a cart quantity field. Each edit stores the typed
 * number into the good and restarts a 1500 ms timer for the adapter's refreshTask, so that task
 * runs only once input pauses.
 */
package com.velbelix.agricul.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.YstCart;

class CartQuantityWatcher implements TextWatcher {

    final EditText text;
    final MixCartAdapter.CartGoodAdapter holder;
    final int position;

    CartQuantityWatcher(MixCartAdapter.CartGoodAdapter holder,EditText text, int position) {
        this.holder = holder;
        this.text = text;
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
        // These shared adapter fields are set before the task is posted, because the delayed task
        // reads them to find the field and the good that were edited last.
        this.holder.textWatcher = this;
        this.holder.editText = this.text;
        this.holder.handler.removeCallbacks(this.holder.refreshTask);
        this.holder.focusIndex = this.position;
        // When CollectionUtils.isNotBlank rejects the text, the good's number keeps its old value.
        if (!CollectionUtils.isNotBlank(s.toString())) {
            holder.getGoodAt(this.position);
        } else {
            YstCart.CartGood good = this.holder.getGoodAt(this.position);
            good.setNumber(s.toString());
        }
        this.holder.handler.postDelayed(this.holder.refreshTask, 1500l);
    }
}
