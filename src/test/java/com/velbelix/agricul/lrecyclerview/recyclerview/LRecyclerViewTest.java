/*
 * Exercises LRecyclerView wrapped around a two-row adapter through LRecyclerViewAdapter. setUp
 * builds the list, lays it out at 400 by 800 and registers listeners that only count load-more and
 * refresh calls, so each test drives the list with scroll-state changes or synthetic touches and
 * then checks those counters. The tests check the wrapper's item order (refresh header, added
 * headers, rows, footer). They check that load-more is asked for once until new rows are laid out
 * and stops after setNoMore, and that a long pull refreshes while a short one does not.
 */
package com.velbelix.agricul.lrecyclerview.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.lrecyclerview.interfaces.OnLoadMoreListener;
import com.velbelix.agricul.lrecyclerview.interfaces.OnRefreshListener;
import com.velbelix.agricul.lrecyclerview.util.LRecyclerViewUtils;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LRecyclerViewTest {

    private Context context;
    private Rows rows;
    private LRecyclerViewAdapter wrap;
    private LRecyclerView list;
    /**
     * Counts of listener calls; JUnit builds a new instance of the class for each test, so every
     * test starts these at zero.
     */
    private int loadMoreCalls;
    private int refreshCalls;

    /**
     * Plain inner adapter whose rows are TextViews showing the strings in items; tests add to
     * items and notify it to grow the list.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // A fixed 40 px row height keeps layout predictable: two or three rows fill only a
            // small part of the 800 px list.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the row view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        rows = new Rows();
        rows.items.add("a");
        rows.items.add("b");
        // The wrapper, not rows, is the adapter set on the list, so positions used later are in
        // the wrapper's numbering.
        wrap = new LRecyclerViewAdapter(rows);
        list = new LRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(wrap);
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCalls++;
            }
        });
        // Lays the list out once so it has child views before any test sends scroll-state changes.
        layout();
    }

    /**
     * Runs a full measure and layout pass at exactly 400 by 800; tests call it again after
     * changing the rows or finishing a refresh, so the list's children match the data before the
     * next idle event.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
    }

    /**
     * Sends one single-pointer event at x 10 and the given y straight to onTouchEvent, with down
     * time 0 and the current uptime, then recycles the event back into the pool.
     */
    private void touch(int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
        list.onTouchEvent(event);
        event.recycle();
    }

    /**
     * With one added header and the footer in TheEnd, the wrapper counts five items. Position 2 is
     * the first row, so creating and binding a view for it through the wrapper must show the inner
     * adapter's "a", and only position 4 counts as a footer.
     */
    @Test
    public void rowsSitBetweenTheRefreshHeaderHeadersAndFooters() {
        View header = new View(context);
        wrap.addHeaderView(header);
        LRecyclerViewUtils.setFooterViewState(list, LoadingFooter.State.TheEnd);

        // refresh header, header, a, b, footer
        assertEquals(5, wrap.getItemCount());
        assertFalse(wrap.isFooterPosition(3));
        assertTrue(wrap.isFooterPosition(4));
        assertEquals(LoadingFooter.State.TheEnd, LRecyclerViewUtils.getFooterState(list));
        assertEquals(1, wrap.getFooterViewsCount());
        // Using position 2's view type and binding position 2 checks that the wrapper maps its
        // position back to inner row 0.
        RecyclerView.ViewHolder holder = wrap.onCreateViewHolder(list, wrap.getItemViewType(2));
        wrap.onBindViewHolder(holder, 2);
        assertEquals("a", ((TextView) holder.itemView).getText().toString());
    }

    /**
     * Two idle events in a row ask for more only once, because no rows arrived between them. After
     * a third row is inserted and laid out, the next idle asks again. After setNoMore(true), an
     * idle event does not ask.
     */
    @Test
    public void theEndAsksForMoreOnceUntilRowsArriveAndNotAfterNoMore() {
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loadMoreCalls);

        rows.items.add("c");
        // Position 2 is in the inner adapter's numbering, where "c" is the third row.
        rows.notifyItemInserted(2);
        // Lays out again so the list holds the new row before the next idle event.
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loadMoreCalls);

        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loadMoreCalls);
    }

    /**
     * Down at 100, a step to 110, then a move to 400 pulls 300 px in all, and the release runs the
     * refresh listener once. setNoMore(true) comes first, so the load-more call after
     * refreshComplete shows that the refresh opened the list for more again.
     */
    @Test
    public void aPullPastTheHeaderRefreshesAndOpensTheListForMoreAgain() {
        list.setNoMore(true);
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 110);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(1, refreshCalls);

        // no load-more while the refresh runs
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loadMoreCalls);

        // Completing the refresh and laying out again gives the list its resting layout before the
        // idle event that is expected to ask for more.
        list.refreshComplete();
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loadMoreCalls);
    }

    /**
     * A 20 px pull is released without running the refresh listener, unlike the 300 px pull above.
     */
    @Test
    public void aShortPullDoesNotRefresh() {
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 120);
        touch(MotionEvent.ACTION_UP, 120);
        assertEquals(0, refreshCalls);
    }
}
