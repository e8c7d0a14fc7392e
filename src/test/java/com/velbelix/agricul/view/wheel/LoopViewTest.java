/*
 * Drives LoopView with synthetic slow drags and checks the indices it reports to its selection
 * listener. setUp fills the wheel with five items, measures it unconstrained and takes a seventh
 * of the measured height as the item height, so drags can be sized in item heights. Each touch
 * moves its own clock on by a second, which keeps drags slow. Tests cover settling on the nearest
 * item, stopping at both ends when looping is off, and wrapping from the first item to the last
 * when it is on.
 */
package com.velbelix.agricul.view.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {

    private LoopView wheel;
    /**
     * Every index the listener reports, in order; assertions compare the whole sequence.
     */
    private final List<Integer> selected = new ArrayList<>();
    private int itemHeight;
    private long time;

    @Before
    public void setUp() {
        wheel = new LoopView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(wheel);
        wheel.setListener(new OnWheelSelectedListener() {
            @Override
            public void onWheelChanged(int index) {
                selected.add(index);
            }
        });
        wheel.setItems(new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e")));
        wheel.setTextSize(16);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Drag distances are sized in multiples of this value; for example, a measured height of
        // 700 px gives 100 px per item.
        itemHeight = wheel.getMeasuredHeight() / 7;
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        // Starting clock for touch, which adds 1000 ms before each event it sends.
        time = SystemClock.uptimeMillis();
    }

    /** A slow drag (no fling) by the given number of pixels, upwards when positive. */
    private void drag(int pixels) {
        touch(MotionEvent.ACTION_DOWN, 200);
        touch(MotionEvent.ACTION_MOVE, 200 - pixels);
        touch(MotionEvent.ACTION_UP, 200 - pixels);
    }

    private void touch(int action, float y) {
        // A full second between events keeps the finger speed low.
        time += 1000;
        MotionEvent event = MotionEvent.obtain(0, time, action, 10, y, 0);
        wheel.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void comesToRestOnTheNearestItemAndTellsItsIndex() {
        wheel.setNotLoop();
        wheel.setInitPosition(0);
        // Two item heights up from index 0 settles on index 2 at once.
        drag(itemHeight * 2);
        assertEquals(Arrays.asList(2), selected);

        // a bit more than one item: the wheel turns back to the item and only then tells it
        drag(itemHeight + itemHeight / 4);
        assertEquals(1, selected.size());
        // After 500 ms of clock time, two computeScroll passes let the turn back finish and report
        // 3: from 2, the one whole item counts and the extra quarter is dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        wheel.computeScroll();
        wheel.computeScroll();
        assertEquals(Arrays.asList(2, 3), selected);
    }

    @Test
    public void withoutLoopingStopsAtTheFirstAndLastItems() {
        wheel.setNotLoop();
        wheel.setInitPosition(1);
        // Ten items up from index 1 stops at the last index, 4, then twenty down stops at 0, and
        // each stop is reported once.
        drag(itemHeight * 10);
        drag(-itemHeight * 20);
        assertEquals(Arrays.asList(4, 0), selected);
    }

    @Test
    public void loopingGoesFromTheFirstItemToTheLast() {
        wheel.setInitPosition(0);
        // With looping on, one item down from index 0 wraps to 4, and two items up from 4 wraps to
        // 1, since (4 + 2) minus 5 items is 1.
        drag(-itemHeight);
        drag(itemHeight * 2);
        assertEquals(Arrays.asList(4, 1), selected);
        assertTrue(itemHeight > 0);
    }
}
