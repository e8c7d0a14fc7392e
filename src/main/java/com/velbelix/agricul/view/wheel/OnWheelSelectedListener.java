package com.velbelix.agricul.view.wheel;

/**
 * Told the index a LoopView came to rest on.
 */
public interface OnWheelSelectedListener {
    void onWheelChanged(int index);
}
