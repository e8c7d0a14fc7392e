/*
 * Holds an ImageView subclass that clips its normal drawing to a rounded rectangle covering the
 * whole view. The radius is recalculated from the screen density on every draw.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image views with rounded corners.
 */
public class Rounded {

    /** An ImageView whose image has rounded corners (product pictures). */
    public static class MyImageView extends ImageView {

        private final Path clip = new Path();
        private final RectF bounds = new RectF();

        public MyImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is 6dp. For example, at density 2 it is 12px.
            float radius = 6 * getResources().getDisplayMetrics().density;
            bounds.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            // The clip is undone after the image, so later drawing on the canvas is not rounded.
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        }
    }
}
