/*
 * Told whether the entered card number is currently valid.
 */
package com.dorrafen.bindcard;

public interface OnCardValidListener {
    void onCardValidChanged(boolean cardValid);
}
