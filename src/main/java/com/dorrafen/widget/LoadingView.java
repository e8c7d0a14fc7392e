/*
 * Draws the loading spinner as an open white arc with round ends, centred in the view. The arc's
 * size and stroke follow the view's current size on each draw.
 */
package com.dorrafen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The loading dialog's spinner: a white three-quarter ring in the middle of the view.
 */
class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    LoadingView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring's diameter is 40% of the shorter side, and the stroke is an eighth of that. For
        // example, a 200×300 view gives size 80, stroke 10 and bounds from (60,110) to (140,190).
        float size = Math.min(getWidth(), getHeight()) * 0.4f;
        paint.setStrokeWidth(size / 8);
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // The arc starts at -90 degrees (top) and sweeps 270 clockwise. useCenter is false, so it
        // draws an open arc, not a wedge.
        canvas.drawArc(bounds, -90, 270, false, paint);
    }
}
