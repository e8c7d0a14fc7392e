/*
 * Checks StickyGridHeadersGridView with a five-item adapter in two sections and three columns. The
 * grid's own adapter gives each section a full header row followed by its items, with filler cells
 * padding short rows. Item clicks reach the listener with the inner adapter's positions rather
 * than the grid's cell positions. The grid is measured and laid out at 300 by 600 before its
 * adapter is read.
 */
package com.velbelix.agricul.view.stickygridheaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickyGridHeadersGridViewTest {

    static class Sections extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        /**
         * Items 0 and 1 carry header id 1 and items 2 to 4 carry id 2, which gives two sections.
         */
        final long[] headerIds = {1, 1, 2, 2, 2};

        @Override
        public long getHeaderId(int position) {
            return headerIds[position];
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText("section " + headerIds[position]);
            return view;
        }

        @Override
        public int getCount() {
            return headerIds.length;
        }

        @Override
        public Object getItem(int position) {
            return "item " + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText((String) getItem(position));
            return view;
        }
    }

    @Test
    public void eachSectionStartsARowUnderItsHeaderAndClicksReportTheAdaptersPositions() {
        Context context = RuntimeEnvironment.getApplication();
        StickyGridHeadersGridView grid = new StickyGridHeadersGridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(new Sections());
        final List<Integer> clicked = new ArrayList<>();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked.add(position);
            }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 600);

        // header, filler, filler | 0, 1, filler | header, filler, filler | 2, 3, 4
        ListAdapter cells = grid.getAdapter();
        // Twelve cells: section 1 has a header row of 3 cells plus one row holding items 0, 1 and
        // a filler, and section 2 has a header row of 3 plus items 2, 3 and 4; 3 + 3 + 3 + 3 = 12.
        assertEquals(12, cells.getCount());
        // Header and filler cells are disabled. Cell 4 is item 1, and cell 9, the first after the
        // second header row, is item 2.
        assertFalse(cells.isEnabled(0));
        assertEquals("item 1", cells.getItem(4));
        assertFalse(cells.isEnabled(5));
        assertEquals("item 2", cells.getItem(9));
        assertTrue(cells.isEnabled(11));

        // Cell 4 maps back to adapter position 1 and cell 11 to position 4, so the listener is
        // expected to record 1 and then 4.
        grid.performItemClick(null, 4, 0);
        grid.performItemClick(null, 11, 0);
        assertEquals(2, clicked.size());
        assertEquals(Integer.valueOf(1), clicked.get(0));
        assertEquals(Integer.valueOf(4), clicked.get(1));
    }
}
