package com.dorrafen.widget;

import android.view.animation.Interpolator;

/**
 * The spinner's pace: slow at the start and end of each turn, fast in the middle.
 */
class LoadingInterpolator implements Interpolator {

    private final LoadingDialog dialog;

    LoadingInterpolator(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
