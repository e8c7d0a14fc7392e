/*
 * Image-loader displayer that shows a bitmap in an ImageView with rounded corners, where a bit
 * mask picks which corners are rounded. display wraps the bitmap in a RoundedDrawable. That
 * drawable paints through a clamped BitmapShader scaled to its bounds, drawing a rounded rectangle
 * first and then square patches over each corner that is not rounded.
 */
package com.velbelix.agricul.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RoundedBitmapDisplayer implements BitmapDisplayer {

    /**
     * The corner bits are 1, 2, 4 and 8, one per corner, so they can be OR-ed into a mask;
     * ALL_CORNERS is 15.
     */
    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = TOP_LEFT * 2;
    public static final int BOTTOM_LEFT = TOP_LEFT * 4;
    public static final int BOTTOM_RIGHT = TOP_LEFT * 8;
    public static final int ALL_CORNERS = TOP_LEFT | TOP_RIGHT | BOTTOM_LEFT | BOTTOM_RIGHT;

    protected int cornerRadius;
    protected int cornerFlags;

    public RoundedBitmapDisplayer(int roundPixels) {
        this.cornerRadius = roundPixels;
        cornerFlags = ALL_CORNERS;
    }

    public RoundedBitmapDisplayer(int roundPixels, int cornerFlags) {
        this.cornerRadius = roundPixels;
        this.cornerFlags = cornerFlags;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted; any other ImageAware throws before anything is
        // drawn.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, cornerFlags));
    }

    public static class RoundedDrawable extends Drawable {

        protected final float radius;

        protected final RectF bitmapRect;
        protected final BitmapShader shader;
        protected final RectF bounds = new RectF();
        protected final Paint paint;
        private int cornerFlags;

        public RoundedDrawable(Bitmap bitmap, int radius, int cornerFlags) {
            this.radius = radius;
            this.cornerFlags = cornerFlags;

            // CLAMP would repeat the edge pixels beyond the bitmap, but the local matrix set on a
            // bounds change stretches the bitmap to cover exactly the drawn area.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Only the size of the new bounds is kept, placed at 0,0, and both the scaling and
            // draw use this rectangle.
            this.bounds.set(0, 0, bounds.width(), bounds.height());

            // Resize the original bitmap to fit the new bound
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so the aspect ratio can change; for example, a
            // 100x50 bitmap in 200x200 bounds is scaled 2x across and 4x down.
            shaderMatrix.setRectToRect(bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(bounds, radius, radius, paint);
            // Paint square corners over every corner that is not flagged as rounded
            int r = cornerFlags ^ ALL_CORNERS;
            // Example: cornerFlags 3 (TOP_LEFT|TOP_RIGHT) gives 3 ^ 15 = 12, so only the
            // bottom-left (4) and bottom-right (8) patches are drawn, squaring those corners.
            if ((r & TOP_LEFT) != 0) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if ((r & TOP_RIGHT) != 0) {
                canvas.drawRect(bounds.right - radius, 0, bounds.right, radius, paint);
            }
            if ((r & BOTTOM_LEFT) != 0) {
                canvas.drawRect(0, bounds.bottom - radius, radius, bounds.bottom, paint);
            }
            if ((r & BOTTOM_RIGHT) != 0) {
                canvas.drawRect(bounds.right - radius, bounds.bottom - radius, bounds.right, bounds.bottom, paint);
            }
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the cut-away corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
