/*
 * Measures and places the visible children in rows; onMeasure and onLayout apply the same
 * row-break rule, so the measured height matches the rows that get laid out.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

// Lays the children out left to right, wrapping to a new row when a row is full
public class WrapRadioGroup extends RadioGroup {
    public WrapRadioGroup(Context context) {
        super(context);
    }

    public WrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int pWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;

        int count = getChildCount();
        int lineWidth = 0;
        int row = 0;

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE)
                continue;

            // Each child is measured with spec 0 (unspecified), so it takes its natural size
            // regardless of the group's width or its own layout params.
            childView.measure(0, 0);

            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();

            lineWidth += cWidth;

            // Row height comes from the current child alone, so all rows are treated as equally
            // tall and the height is the row count times that child's height.
            height = row * cHeight + cHeight;

            // Example: with a width of 300 and children 120 wide, the first two reach 240, and the
            // third brings the total to 360 > 300, so it starts row 1 and the height becomes twice
            // the child height.
            if (lineWidth > pWidth) {
                row++;
                lineWidth = cWidth;
                height = row * cHeight + cHeight;
            }
        }

        setMeasuredDimension(pWidth, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int row = 0;
        int width = r - l;
        int lineWidth = 0;

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE)
                continue;

            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();

            lineWidth += cWidth;

            int bottom = row * cHeight + cHeight;

            if (lineWidth > width) {
                row++;
                bottom = row * cHeight + cHeight;
                lineWidth = cWidth;
            }

            // lineWidth is the right edge after this child, so its left edge is lineWidth minus
            // its width.
            childView.layout(lineWidth - cWidth, bottom - cHeight, lineWidth, bottom);
        }
    }
}
