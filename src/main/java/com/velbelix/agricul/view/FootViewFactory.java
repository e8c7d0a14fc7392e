/*
 * Builds a footer view by inflating the footview layout without a parent and writing the given
 * hint into its footer_text label.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.R;

public class FootViewFactory {

    public static View createFootView(Context context, String hint) {
        View footView = LayoutInflater.from(context).inflate(R.layout.footview, null);
        ((TextView)footView.findViewById(R.id.footer_text)).setText(hint);
        return footView;
    }
}
