/*
 * Handler base that holds its target only through a WeakReference and passes each message to
 * onMessage together with the target. A message is dropped silently once the target has been
 * garbage collected.
 */
package com.velbelix.agricul.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> reference;

    /**
     * Uses Handler's no-argument constructor, which binds to the calling thread's Looper.
     */
    public WeakHandler(T reference) {
        this.reference = new WeakReference<T>(reference);
    }

    public WeakHandler(T reference, Looper looper) {
        super(looper);
        this.reference = new WeakReference<T>(reference);
    }
    @Override
    public void handleMessage(Message msg) {
        T reference = this.reference.get();
        if (reference != null)
        	onMessage(reference, msg);
    }
    
    public abstract void onMessage(T reference, Message msg);
}
