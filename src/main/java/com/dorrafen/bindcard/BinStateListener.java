/*
 * Receives bank lookup outcomes from BankCardInputFragment when that fragment's parent implements
 * it.
 */
package com.dorrafen.bindcard;

public interface BinStateListener {
    void onBinFound();
    void onBinNotFound();
}
