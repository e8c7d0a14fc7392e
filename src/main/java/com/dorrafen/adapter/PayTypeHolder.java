/*
 * View holder for a payment channel row, with its icon and its name label.
 */
package com.dorrafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayTypeHolder {
    ImageView icon;
    TextView label;
}
