/*
 * Shows a fixed list of six amount strings and reports a tapped amount to an AmountSelectListener.
 * onActivityCreated builds the list and its adapter, and onResume then marks the cached user's
 * MicroMaxAmount as selected, so the adapter must exist before any selection is applied. A tap on
 * the row the adapter already has selected sends no callback.
 */
package com.dorrafen.amountpicker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.dorrafen.adapter.AmountAdapter;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AmountListFragment extends BaseListFragment<String> {

    /**
     * Set by the host through setListener and may stay null, in which case taps are dropped.
     */
    private AmountSelectListener listener;

    private List<String> items;
    private AmountAdapter adapter;

    public static AmountListFragment newInstance() {
		return new AmountListFragment();
	}


    @Override
    public void onListItemClick(ListView l, View v, int position,
      long id) {
      // Comparing against the adapter's selected index means re-tapping the current amount fires
      // nothing; this method does not change the selection itself.
      if (adapter.getSelectedIndex() != position) {
          String amount = items.get(position);
          if (getListener() != null) {
              getListener().onAmountSelected(amount);
          }
      }
    }

    public void setListener(AmountSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Calls made before onActivityCreated has created the adapter are ignored, not queued.
     */
    public void setSelectedAmount(String amount) {
      if (adapter != null) {
          adapter.setSelectedAmount(amount);
      }
    }

    public AmountSelectListener getListener() {
        return listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setDivider(null);
        items = new ArrayList<>();
        // The adapter is given the same list that is filled below, so adding items and then
        // calling notifyDataSetChanged is enough to show them.
        adapter = new AmountAdapter(getContext(), items, 0);
        setListAdapter(adapter);

        items.add("50");
        items.add("100");
        items.add("150");
        items.add("200");
        items.add("300");
        items.add("500");

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
      super.onResume();
      // Reads the user cached under "user_info"; if none is cached, the current selection stays as
      // it is.
      final UserInfo userInfo = (UserInfo) DataCache.getInstance().get
              ("user_info");
      if (userInfo != null) {
        adapter.setSelectedAmount(userInfo.getMicroMaxAmount());
      }
    }
}
