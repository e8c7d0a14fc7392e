/*
 * Lists the user's bound cards, read from DataCache under "bindCard", and sizes the list so every
 * row shows. A tapped card is passed to an OnBindCardSelectedListener. onActivityCreated builds
 * the items list and a BindCardChooseAdapter on that same list, then loadBindCards refills it and
 * calls notifyDataSetChanged.
 */
package com.dorrafen.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrafen.adapter.BindCardChooseAdapter;
import com.dorrafen.cache.DataCache;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import java.util.ArrayList;
import java.util.List;

public class BankCardListFragment extends BaseListFragment<BindCard> {

    public static BankCardListFragment newInstance(){
        return new BankCardListFragment();
    }

    private List<BindCard> items;

    private BindCardChooseAdapter adapter;

    private OnBindCardSelectedListener listener;

    /**
     * A missing cache entry, or a null or empty card list, leaves the list empty, which gives a
     * list height of 0.
     */
    private void loadBindCards() {
        items.clear();
        QueryBindCard bindCard = (QueryBindCard) DataCache.getInstance().get(
                "bindCard");
        if (bindCard != null && bindCard.getCardList() != null && bindCard.getCardList().size() > 0) {
            items.addAll(bindCard.getCardList());
        }
        adapter.notifyDataSetChanged();
        adjustListHeight();
    }

    /**
     * Fixes the list height to cover all rows, e.g. 3 cards at 120 px each give 360 px, so the
     * list itself does not scroll. The new RelativeLayout params replace any rules or margins set
     * before.
     */
    private void adjustListHeight() {
        int height = adapter.getItemHeight() * adapter.getCount();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        getList().setLayoutParams(layoutParams);
    }

    @Override
    public void onListItemClicked(ListView l, View v, int position, long id) {
        //点击列表
        if (getListener() != null) {
            BindCard item = adapter.getItem(position);
            getListener().onBindCardSelected(item);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getList().setDivider(null);
        items = new ArrayList<BindCard>();
        adapter = new BindCardChooseAdapter(getContext(), items);
        setListAdapter(adapter);
        loadBindCards();
    }

    public void setListener(OnBindCardSelectedListener listener) {
        this.listener = listener;
    }

    public OnBindCardSelectedListener getListener() {
        return listener;
    }
}
