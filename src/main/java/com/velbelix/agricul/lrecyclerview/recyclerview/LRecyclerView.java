/*
 * RecyclerView whose refresh header is a LinearLayout row holding an arrow and a text, handed to
 * an LRecyclerViewAdapter in setAdapter and shown only by changing its layout height. onTouchEvent
 * grows the header while the top of the list is dragged down, then on release either starts a
 * refresh or closes the header; onScrollStateChanged calls the load-more listener when scrolling
 * stops on the last row. The flags refreshing, loadingMore and noMore gate both paths. The
 * completion methods reset them, and any full change or insertion in the adapter also clears
 * loadingMore.
 */
package com.velbelix.agricul.lrecyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.lrecyclerview.interfaces.OnLoadMoreListener;
import com.velbelix.agricul.lrecyclerview.interfaces.OnRefreshListener;

/**
 * RecyclerView with pull-to-refresh and load-more. Pulling the top of the list down past the
 * refresh header starts a refresh; a stop at the end of the list asks for more rows, unless a
 * refresh or a load-more is running or setNoMore(true) said the list is complete. A refresh
 * makes the list open for more rows again.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * The finger distance is divided by this, so a 100px drag opens the header by 50px.
     */
    private static final float DRAG_RATE = 2f;

    private final LinearLayout refreshHeader;
    private final ImageView arrowView;
    private final TextView refreshText;
    private final int refreshHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int refreshProgressStyle;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * -1 means no position is recorded yet for the current gesture.
     */
    private float lastY = -1;

    /**
     * A full change or an insertion in the adapter ends a pending load-more, so a listener that
     * only adds rows is asked again without calling loadMoreComplete; removals leave the flag set.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            loadingMore = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loadingMore = false;
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 56dp in pixels, 168px at density 3. It is the height a drag must reach to refresh and
        // the height held while refreshing.
        refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        arrowView = new ImageView(context);
        refreshHeader.addView(arrowView);
        refreshText = new TextView(context);
        refreshText.setTextColor(0xff888888);
        refreshHeader.addView(refreshText);
        // Height 0 keeps the header hidden until dragged; RecyclerView.LayoutParams let the
        // adapter use the header as a row as it is.
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves to the new adapter, so only the adapter in use can clear loadingMore.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        // Only an LRecyclerViewAdapter receives the header; with any other adapter, pulling has no
        // row to grow.
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).setRefreshHeader(refreshHeader);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /** Ends a refresh: the header closes. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        setHeaderHeight(0);
    }

    /** Ends a load-more; the end of the list may ask for more again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** True: every row is loaded, the end of the list asks for no more until the next refresh. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only an idle stop can trigger a load, and nothing is asked while a refresh or a load
        // runs or once noMore is set.
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || refreshing || loadingMore || noMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The count includes the refresh header, header views and footers: with 20 positions,
        // seeing position 19 sets loadingMore before the call, so a second stop won't ask again
        // until the flag is cleared.
        if (layoutManager.getChildCount() > 0 && last >= getAdapter().getItemCount() - 1) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Sets a base for a gesture whose DOWN never came here, so the first move gives no jump.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta means the finger moved down since the previous event.
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Moving up is accepted only while the header is open, so it shrinks back; while
                // refreshing the header stays fixed.
                if (!refreshing && refreshListener != null && isOnTop()
                        && (deltaY > 0 || headerHeight() > 0)) {
                    setHeaderHeight((int) Math.max(0, headerHeight() + deltaY / DRAG_RATE));
                    // The text flips as the header reaches refreshHeight, showing whether letting
                    // go will refresh.
                    refreshText.setText(headerHeight() >= refreshHeight ? "松开刷新" : "下拉刷新");
                    if (headerHeight() > 0) {
                        // Consuming the move stops the list from scrolling while the header is
                        // being pulled.
                        return true;
                    }
                }
                break;
            // UP, CANCEL and every other action end the drag. An open header at least
            // refreshHeight tall starts a refresh, and a shorter one snaps shut.
            default:
                lastY = -1;
                if (!refreshing && headerHeight() > 0) {
                    if (headerHeight() >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        refreshing = true;
        // A refresh reopens load-more, since the reloaded list may have further pages.
        noMore = false;
        // The header stays open at full height until refreshComplete closes it.
        setHeaderHeight(refreshHeight);
        refreshText.setText("正在刷新...");
        refreshListener.onRefresh();
    }

    /** The list shows its first row (the refresh header) at its top edge. */
    private boolean isOnTop() {
        View first = getChildAt(0);
        // An empty list counts as on top; otherwise the first child must be adapter position 0 and
        // must not sit above the top padding.
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    private int headerHeight() {
        // The header's height lives only in its layout params; setHeaderHeight writes them back
        // with setLayoutParams, which requests a new layout.
        return refreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
    }
}
