/*
 * Delayed task that finishes a typed quantity. It reads the adapter's focusIndex, editText and
 * textWatcher, which CartQuantityWatcher sets before posting it, and hands the good at that index
 * to the listener.
 */
package com.velbelix.agricul.adapter;

import com.velbelix.agricul.view.ShopDisplayUtils;
import com.velbelix.agricul.view.YstCart;

/**
 * Runs once typing pauses and reports the focused good through onGoodRemoved. With no listener it
 * does nothing.
 */
class CartQuantityUpdater implements Runnable {
    final MixCartAdapter.CartGoodAdapter holder;

    CartQuantityUpdater(MixCartAdapter.CartGoodAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
            if(!this.holder.mixable) {
                YstCart.CartGood good = this.holder.getGoodAt(this.holder.focusIndex);
                if(this.holder.listener != null) {
                    // For non-mixable goods the watcher is detached while the number is rounded by
                    // moq and ioq and the listener runs, so edit-text changes in that window don't
                    // fire it and reschedule this task. It is attached again afterwards.
                    this.holder.editText.removeTextChangedListener(this.holder.textWatcher);
                    good.setNumber(ShopDisplayUtils.roundUpToStep(good.getNumber(),good.getMoq(),good.getIoq()));
                    this.holder.listener.onGoodRemoved(this.holder.getGoodAt(this.holder.focusIndex));
                    this.holder.editText.addTextChangedListener(this.holder.textWatcher);
                }
            } else {
                if(this.holder.listener != null) {
                    this.holder.listener.onGoodRemoved(this.holder.getGoodAt(this.holder.focusIndex));
                }
            }
    }
}
