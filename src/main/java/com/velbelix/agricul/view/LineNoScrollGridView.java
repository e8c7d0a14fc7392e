/*
 * Draws grid lines between the cells of a non-scrolling grid after its children are drawn. The
 * column count comes from the grid width divided by the first cell's width, and the row count from
 * the child count. Each cell then gets a right-edge line unless it ends a row, and a bottom line
 * unless it is in the last row, each line drawn twice one pixel apart in the same light grey 2px
 * stroke. When the last row is short, extra vertical lines continue rightward from the last cell
 * across the empty slots.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LineNoScrollGridView extends NoScrollGridView {

    public LineNoScrollGridView(Context context) {
        super(context);
    }

    public LineNoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the lines land on top of them.
        super.dispatchDraw(canvas);
        View firstChild;
        // With no children nothing extra is drawn.
        if ((firstChild = getChildAt(0)) != null) {
            // Example: a width of 600 with 200-wide cells gives 3 columns; this relies on every
            // cell sharing the first cell's width.
            int columnCount = getWidth() / firstChild.getWidth();// 1.计算总列数，也就是过滤多少个竖线
            int childCount = this.getChildCount();

            int i;
            // Row count is the ceiling of childCount / columnCount, e.g. 7 children in 3 columns
            // gives 3 rows.
            if (childCount % columnCount == 0) {
                i = childCount / columnCount;
            } else {
                i = childCount / columnCount + 1;
            }

            // Example: 7 children in 3 columns gives j = 6, so cells 1 to 6 get a bottom line and
            // cell 7 does not.
            int j = (i - 1) * columnCount; // 3.最后一行之前的格子数，这些格子底部画横线
            Paint verticalPaint = new Paint();
            Paint horizontalPaint = new Paint();
            verticalPaint.setStyle(Paint.Style.STROKE);
            horizontalPaint.setStyle(Paint.Style.STROKE);
            verticalPaint.setStrokeWidth(2);
            horizontalPaint.setStrokeWidth(2);
            verticalPaint.setColor(Color.parseColor("#dddddd"));
            horizontalPaint.setColor(Color.parseColor("#dddddd"));
            for (int index = 0; index < childCount; index++) {
                // 遍历所有子view
                View cellView = getChildAt(index);
                // The last cell of each row (index 2, 5, ... for 3 columns) gets no right line, so
                // the grid has no outer right border.
                if ((index + 1) % columnCount == 0) {
                } else {// 画竖线
                    canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), verticalPaint);
                    canvas.drawLine(cellView.getRight() + 1, cellView.getTop(), cellView.getRight() + 1, cellView.getBottom(), horizontalPaint);
                }

                if (index + 1 <= j) {// 画横线
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), verticalPaint);
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom() + 1, cellView.getRight(), cellView.getBottom() + 1, horizontalPaint);
                }
            }
            // 4.修补最后一行子view剩余的空间
            if (childCount % columnCount != 0) {
                // Runs once per empty slot: 7 children in 3 columns leaves 3 - 1 = 2 slots, so
                // lines go at the last cell's right edge and one cell width further, spanning the
                // last cell's top to bottom.
                for (int indexX = 0; indexX < columnCount - childCount % columnCount; indexX++) {
                    View lastView = getChildAt(childCount - 1);
                    canvas.drawLine(lastView.getRight() + lastView.getWidth() * indexX, lastView.getTop(),
                            lastView.getRight() + lastView.getWidth() * indexX, lastView.getBottom(), verticalPaint);
                    canvas.drawLine(lastView.getRight() + lastView.getWidth() * indexX + 1, lastView.getTop(),
                            lastView.getRight() + lastView.getWidth() * indexX + 1, lastView.getBottom(), horizontalPaint);
                }
            }
        }
    }

}
