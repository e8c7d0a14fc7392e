/*
 * A ListFragment whose view is inflated through ResourceUtil, with the inner list given the
 * platform list id so that ListFragment's own list handling works. Item clicks are forwarded to
 * the overridable onListItemClicked hook.
 */
package com.dorrafen.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceUtil;

/**
 * A list screen on the sp_baselistfragment layout, whose list sits in a RelativeLayout.
 */
public class BaseListFragment<T> extends ListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = ResourceUtil.inflateLayout(getActivity(), R.layout.sp_baselistfragment, null, false);
        // ListFragment looks its list up under the platform id.
        root.findViewById(R.id.sp_baselistfragment_listview_slv).setId(android.R.id.list);
        // Without that id change, ListFragment would find no ListView when it sets itself up on
        // the returned view and would throw.
        return root;
    }

    public ListView getList() {
        return getListView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        onListItemClicked(l, v, position, id);
    }

    /**
     * Empty by default; subclasses override it to handle taps.
     */
    public void onListItemClicked(ListView l, View v, int position, long id) {
    }
}
