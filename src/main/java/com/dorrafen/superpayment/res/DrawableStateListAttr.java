package com.dorrafen.superpayment.res;

import android.graphics.drawable.Drawable;

/**
 * A state list: states[i] shows drawables[i] (state 0 = any other state).
 */
class DrawableStateListAttr implements IAttr {
    int[] states;
    Drawable[] drawables;
}
