/*
 * Keeps the wheel's position as initPosition plus a pixel offset, and every part reads or moves
 * that offset. A drag moves the offset directly. Releasing the touch either starts a Scroller
 * fling or snaps at once. computeScroll copies the scroller's position into the offset and chains
 * the steps: a finished fling starts a snap, and a finished snap tells the listener. onDraw
 * derives the visible rows from the offset. Loop mode wraps indices modulo the item count, and
 * non-loop mode bounds the offset so the first and last items can reach the middle line but not
 * pass it.
 */
package com.velbelix.agricul.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items. The item on the middle line is the selected one; dragging or flinging
 * turns the wheel, which then comes to rest on the nearest item and tells the listener its
 * index. By default the wheel loops (after the last item comes the first); setNotLoop() stops it
 * at the first and last items.
 */
public class LoopView extends View {

    /**
     * Sets the measured height (seven rows). onDraw paints one more row on each side, nine in all,
     * so rows shifted part-way still fill the edges.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * The snap scroll takes this long whatever its distance, which is at most half an item.
     */
    private static final int SNAP_MILLIS = 200;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Drives the offset during flings and snaps; computeScroll reads it.
     */
    private final Scroller scroller;
    /**
     * Releases slower than this, in pixels per second, snap instead of flinging.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first touch event and recycled when the gesture ends, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;
    private OnWheelSelectedListener listener;
    private boolean loop = true;
    private int initPosition;
    /**
     * Twice the text size in pixels; the constructor sets it through setTextSize before any
     * division by it.
     */
    private int itemHeight;
    /** How far the wheel is turned from initPosition, in pixels (one item = itemHeight). */
    private int offset;
    /**
     * Y of the previous touch event; each move adds only the change since then.
     */
    private float lastY;
    /** What the scroller is doing: nothing, a fling, or the turn to the nearest item. */
    private int scrolling;
    /**
     * Values of scrolling; computeScroll acts only on FLING and SNAP, once the scroller has
     * finished.
     */
    private static final int IDLE = 0, FLING = 1, SNAP = 2;

    public LoopView(Context context) {
        super(context);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setColor(0xffafafaf);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffc5c5c5);
        // Runs after the paints are set up, because it also fixes itemHeight.
        setTextSize(16);
    }

    /**
     * Only minOffset and maxOffset read this, so it takes effect from the next drag or fling.
     */
    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnWheelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The list is copied. Resetting the offset puts initPosition back on the middle line, and
     * requestLayout is needed because the width depends on the widest item.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Negative positions become 0; the offset is reset so this item shows on the middle line.
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = Math.max(0, initPosition);
        offset = 0;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels with the display's scale, e.g. 16 sp at scale 2 gives 32 px and
        // itemHeight 64.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        itemHeight = (int) (px * 2);
        requestLayout();
        invalidate();
    }

    /** The index of the item on the middle line. */
    private int getSelectedIndex() {
        // With no items there is no index to wrap or bound, so 0 is returned.
        if (items.isEmpty()) {
            return 0;
        }
        // Rounding picks the nearest row: itemHeight 64, offset 100 gives 1.5625, rounded to 2, so
        // initPosition 3 selects 5.
        int index = initPosition + Math.round((float) offset / itemHeight);
        // The double modulo keeps wrapped indices non-negative, e.g. size 5, index -1: -1 % 5 is
        // -1, plus 5 is 4, and 4 % 5 is 4.
        return loop ? ((index % items.size()) + items.size()) % items.size()
                : Math.max(0, Math.min(items.size() - 1, index));
    }

    /**
     * The width is at least eight text sizes, widened to the widest item plus one itemHeight of
     * padding; resolveSize then applies the parent's limits to width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (textPaint.getTextSize() * 8);
        for (String item : items) {
            width = Math.max(width, (int) centerPaint.measureText(item) + itemHeight);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        // The middle row sits between the two lines drawn here, itemHeight apart.
        int centerY = getHeight() / 2;
        int top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        // floorDiv keeps shift within 0..itemHeight-1 for negative offsets too, e.g. offset -10,
        // itemHeight 64 gives first -1 and shift 54.
        int first = Math.floorDiv(offset, itemHeight);
        int shift = offset - first * itemHeight;
        // With seven visible rows, i runs from -4 to 4.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + first + i;
            if (loop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                // Without looping, rows before the first item or after the last stay empty.
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // Only the row within half an item of the centre gets the middle-line paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : textPaint;
            // Moving the baseline by half of -(descent + ascent) centres the glyphs on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves an empty wheel's gestures to other views.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Setting IDLE is needed: forceFinished makes the scroller finished, and without
                // it computeScroll would snap or notify for the stopped scroll.
                scroller.forceFinished(true);
                scrolling = IDLE;
                lastY = event.getY();
                // Keeps the parent from taking over a vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes the offset grow, bringing later items to the middle;
                // clamp stops non-loop wheels at the ends.
                offset = clamp(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            // Every action other than down and move ends the gesture here.
            default:
                // Velocity is in pixels per 1000 ms, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Negated so a positive velocity grows the offset, the same sign as a drag.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Bounds the fling to the same range that clamp uses.
                    scroller.fling(0, offset, 0, velocity, 0, 0, minOffset(), maxOffset());
                    scrolling = FLING;
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // The offset follows the scroller while it still moves.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
        if (!scroller.isFinished()) {
            return;
        }
        // A fling ends with a snap, and only the end of a snap notifies, so the listener hears
        // once per gesture.
        if (scrolling == FLING) {
            scrolling = IDLE;
            snap();
        } else if (scrolling == SNAP) {
            scrolling = IDLE;
            notifySelected();
        }
    }

    /** Turns the wheel to the nearest item; the listener is told once it is there. */
    private void snap() {
        // Rounds to the nearest item, e.g. offset 100, itemHeight 64 gives target 128, a 28 px
        // scroll.
        int target = clamp(Math.round((float) offset / itemHeight) * itemHeight);
        // A release that is already on an item notifies at once, with no scroll.
        if (target == offset) {
            notifySelected();
            return;
        }
        scrolling = SNAP;
        scroller.startScroll(0, offset, 0, target - offset, SNAP_MILLIS);
        invalidate();
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onWheelChanged(getSelectedIndex());
        }
    }

    private int minOffset() {
        // Looping uses half the int range, leaving room for offset plus a drag without overflow;
        // otherwise the first item is reached at -initPosition items, e.g. initPosition 2,
        // itemHeight 64 gives -128.
        return loop ? Integer.MIN_VALUE / 2 : -initPosition * itemHeight;
    }

    private int maxOffset() {
        // With 5 items, initPosition 2 and itemHeight 64, the last item is reached at offset 128.
        return loop ? Integer.MAX_VALUE / 2 : (items.size() - 1 - initPosition) * itemHeight;
    }

    private int clamp(int value) {
        return Math.max(minOffset(), Math.min(maxOffset(), value));
    }
}
