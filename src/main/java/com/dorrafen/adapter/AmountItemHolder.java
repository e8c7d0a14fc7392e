/*
 * Package-private view slots for one amount row, filled and read within the adapter package.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 免密额度-金额行
 */
class AmountItemHolder {
    TextView moneyText;
    ImageView selectIcon;
    View selectLine;
}
