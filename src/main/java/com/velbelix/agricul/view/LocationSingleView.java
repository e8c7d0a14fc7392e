/*
 * Makes a whole inflated row usable as a Checkable item whose checked state and title both live in
 * the inner CheckBox. setChecked, isChecked, toggle and setTitle all forward to that CheckBox,
 * which every constructor finds by inflating the layout before any of them can be called.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;

/**
 * 可选中的位置条目
 */
public class LocationSingleView extends LinearLayout implements Checkable {

    private CheckBox checkBox;

    public LocationSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public LocationSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocationSingleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view and
     * returns this view, so the lookup searches inside it.
     */
    private void initView(Context context) {
        View item = LayoutInflater.from(context).inflate(
                R.layout.item_update_location, this, true);
        checkBox = (CheckBox) item
                .findViewById(R.id.update_loccation_title);
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }

    public void setTitle(String title) {
        checkBox.setText(title);
    }

}
