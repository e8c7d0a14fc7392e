/*
 * RecyclerView adapter that puts extra views around an inner adapter's rows and maps outer
 * positions to inner ones. Each extra view gets its own negative view type from its index, so
 * onCreateViewHolder can hand back that exact view as a holder. Every other type, and every bind
 * in the row range, goes to the inner adapter. An observer on the inner adapter re-sends its
 * changes with positions shifted by the header count.
 */
package com.velbelix.agricul.lrecyclerview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's adapter with, in this order: the LRecyclerView's refresh header (once the
 * adapter is set on one), the added header views, the inner adapter's rows, the added footer
 * views. Positions of the inner rows are shifted by the views before them.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view i has type MIN_VALUE + 1 + i, and footer j has type MIN_VALUE / 2 + j, which is
     * -1073741824 + j. The inner adapter's own types must stay outside these ranges, or its rows
     * are taken for extra views.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View refreshHeader;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Example: with a refresh header and two header views, an inner insert at 0 is sent on as
        // an insert at 3.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not mapped; a full change is sent instead.
                notifyDataSetChanged();
            }
        });
    }

    void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
        // The refresh header takes position 0, so every row shifts and only a full change keeps
        // the list right.
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /** The first footer view, or null. */
    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    /** The refresh header and the added header views. */
    private int getHeadersCount() {
        return (refreshHeader != null ? 1 : 0) + headerViews.size();
    }

    public boolean isFooterPosition(int position) {
        // Footers start right after the inner rows: with 3 headers and 10 rows, position 13 is the
        // first footer.
        return position >= getHeadersCount() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int refresh = refreshHeader != null ? 1 : 0;
        if (position < refresh) {
            return TYPE_REFRESH_HEADER;
        }
        if (position < getHeadersCount()) {
            // With a refresh header, position 1 is header view 0, with type MIN_VALUE + 1.
            return TYPE_HEADER_BASE + position - refresh;
        }
        if (isFooterPosition(position)) {
            // The first footer position gives TYPE_FOOTER_BASE, and the next one gives
            // TYPE_FOOTER_BASE + 1.
            return TYPE_FOOTER_BASE + position - getHeadersCount() - innerAdapter.getItemCount();
        }
        return innerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = refreshHeader;
        } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            view = headerViews.get(viewType - TYPE_HEADER_BASE);
        } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            view = footerViews.get(viewType - TYPE_FOOTER_BASE);
        }
        if (view == null) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // The same view object backs every holder made for its type, so it is detached from any
        // earlier parent first, since a View can have only one parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Views added without RecyclerView params get full width and wrapped height.
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An empty anonymous subclass, because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are fixed views and get no bind; inner rows are bound with their
        // position minus the header count.
        if (position >= getHeadersCount() && !isFooterPosition(position)) {
            innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }
}
