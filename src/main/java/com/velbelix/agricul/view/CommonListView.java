package com.velbelix.agricul.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of a detail page (inside its scroll view): all rows shown, as NoScrollListView.
 */
public class CommonListView extends NoScrollListView {

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
