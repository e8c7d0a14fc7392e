/*
 * Wraps a StickyGridHeadersSimpleAdapter in SectionAdapter, which lays out a flat list of grid
 * cells. Each cell is an item, a header or a filler. setAdapter installs the wrapper. onMeasure
 * rebuilds the cells whenever the column count changes, because the filler count depends on it.
 * The item click listener uses the cell list to turn grid positions back into adapter positions.
 * Any other adapter is passed straight to GridView.
 */
package com.velbelix.agricul.view.stickygridheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that shows a StickyGridHeadersSimpleAdapter in sections: each section starts on a
 * new row with its header across the whole width, and its last row is filled up with empty
 * cells. Item clicks report the adapter's own positions; headers and fillers are not clickable.
 */
public class StickyGridHeadersGridView extends GridView {

    /**
     * Both markers are negative, so any value of zero or more in cells is an adapter position.
     * This lets cells >= 0 separate items from headers and fillers throughout.
     */
    private static final int HEADER = -1;
    private static final int FILLER = -2;

    private SectionAdapter sectionAdapter;
    /**
     * Starts at 1, the count the first build runs with. It is then updated from the measured grid.
     */
    private int columns = 1;

    public StickyGridHeadersGridView(Context context) {
        super(context);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A previous SectionAdapter is dropped either way. A plain adapter gets no section layout,
        // and clicks pass through unchanged.
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            sectionAdapter = new SectionAdapter((StickyGridHeadersSimpleAdapter) adapter);
            super.setAdapter(sectionAdapter);
        } else {
            sectionAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, with the cells H,F,F,0,1, grid position 4 reports adapter position
                // 1. Positions 0 to 2 are negative and are never reported.
                int original = sectionAdapter != null ? sectionAdapter.cells.get(position) : position;
                if (original >= 0) {
                    listener.onItemClick(parent, view, original, id);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int n = getNumColumns();
        // getNumColumns can be zero or negative before the first layout, and those values are
        // ignored. A real change rebuilds the cells and measures again, because the number of
        // filler cells, and so the grid height, depends on the column count.
        if (n > 0 && n != columns) {
            columns = n;
            if (sectionAdapter != null) {
                sectionAdapter.rebuild();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private class SectionAdapter extends BaseAdapter {
        final StickyGridHeadersSimpleAdapter adapter;
        /** Per grid cell: the adapter position of the item, or HEADER (+ position) / FILLER. */
        final List<Integer> cells = new ArrayList<>();
        final List<Integer> headerPositions = new ArrayList<>();

        SectionAdapter(StickyGridHeadersSimpleAdapter adapter) {
            this.adapter = adapter;
            // Any change or invalidation of the wrapped data rebuilds the cells and tells the
            // grid, so the layout never lags behind the adapter.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuild();
                }

                @Override
                public void onInvalidated() {
                    rebuild();
                }
            });
            // This first build uses the current columns value. With 1 column no fillers are added,
            // and the first measure fixes that.
            build();
        }

        void rebuild() {
            build();
            // The cell list must be rebuilt before the grid is notified, because the grid re-reads
            // getCount and positions right away.
            notifyDataSetChanged();
        }

        /**
         * A new section starts wherever getHeaderId differs from the item before it. Equal ids
         * that are not next to each other make separate sections.
         */
        private void build() {
            cells.clear();
            headerPositions.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1)) {
                    // First the current row is padded so the header starts a row. Then the
                    // header's own row is padded so the items start on the next row. For example,
                    // with 3 columns and header ids A,A,A,A,B, the cells are
                    // H,F,F,0,1,2,3,F,F,H,F,F,4. The final row is left partial.
                    while (cells.size() % columns != 0) {
                        cells.add(FILLER);
                    }
                    // This records each section's first adapter position, in the same order as the
                    // header cells, for getView to use.
                    headerPositions.add(i);
                    cells.add(HEADER);
                    while (cells.size() % columns != 0) {
                        cells.add(FILLER);
                    }
                }
                cells.add(i);
            }
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            int cell = cells.get(position);
            // Headers and fillers have no item, so they return null. Their id, just below, is -1.
            return cell >= 0 ? adapter.getItem(cell) : null;
        }

        @Override
        public long getItemId(int position) {
            int cell = cells.get(position);
            return cell >= 0 ? adapter.getItemId(cell) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Only real items can be clicked. Because areAllItemsEnabled returns false, the grid
            // checks this for each cell.
            return cells.get(position) >= 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            // Two extra types are added after the wrapped adapter's own: one for headers and one
            // for fillers. This means a recycled view is never handed to the wrong kind of cell.
            return adapter.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int cell = cells.get(position);
            if (cell == HEADER) {
                return adapter.getViewTypeCount();
            }
            if (cell == FILLER) {
                return adapter.getViewTypeCount() + 1;
            }
            return adapter.getItemViewType(cell);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int cell = cells.get(position);
            if (cell >= 0) {
                return adapter.getView(cell, convertView, parent);
            }
            if (cell == FILLER) {
                // A filler is a blank view and may be reused, since fillers have their own view
                // type.
                return convertView != null ? convertView : new View(parent.getContext());
            }
            // The section index is the number of header cells before this position. It selects the
            // matching entry in headerPositions.
            int section = 0;
            for (int i = 0; i < position; i++) {
                if (cells.get(i) == HEADER) {
                    section++;
                }
            }
            // A new header cell is built on every call and convertView is not reused. The wrapped
            // adapter also gets null, so it always creates a fresh header view.
            HeaderCell header = new HeaderCell(parent.getContext());
            header.addView(adapter.getHeaderView(headerPositions.get(section), null, header));
            return header;
        }
    }

    /** A header cell as wide as the grid's content, drawn over the row's empty cells. */
    private class HeaderCell extends FrameLayout {
        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The header spans the grid's content width instead of one column. Before the grid has
            // a width, it falls back to the width it was offered.
            int width = StickyGridHeadersGridView.this.getWidth() - StickyGridHeadersGridView.this.getPaddingLeft()
                    - StickyGridHeadersGridView.this.getPaddingRight();
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            // EXACTLY forces that width on the child header view regardless of its own layout
            // parameters.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
