package com.dorrafen.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrafen.adapter.BindCardManagerAdapter;
import com.dorrafen.base.BaseListFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound cards of card management, at full height inside the screen's scroll view. A tap on a
 * row goes to the card-click callback (unbind), a tap on its "默认" mark to the select callback
 * (make it the default card).
 */
public class BindCardsListFragment extends BaseListFragment<BindCard> {

    private final List<BindCard> cards = new ArrayList<BindCard>();
    private BindCardManagerAdapter adapter;
    private CardClickCallback cardClickCallback;
    private OnBindCardSelectedListener cardSelectCallback;

    public static BindCardsListFragment newInstance() {
        return new BindCardsListFragment();
    }

    public void setCardClickCallback(CardClickCallback cardClickCallback) {
        this.cardClickCallback = cardClickCallback;
    }

    public void setCardSelectCallback(OnBindCardSelectedListener cardSelectCallback) {
        this.cardSelectCallback = cardSelectCallback;
    }

    /** Marks the card of this pact number as the default one. */
    public void setDefaultCard(String pactNo) {
        adapter.setSelectedPactNo(pactNo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getList().setDivider(null);
        String defaultPactNo = null;
        QueryBindCard bindCard = (QueryBindCard) DataCache.getInstance().get("bindCard");
        cards.clear();
        if (bindCard != null && bindCard.getCardList() != null) {
            cards.addAll(bindCard.getCardList());
            defaultPactNo = bindCard.getDefaultPactNo();
        }
        adapter = new BindCardManagerAdapter(getActivity(), defaultPactNo, cards) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.findViewById(R.id.sp_bindcard_manager_item_default_tv)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cardSelectCallback != null) {
                                    cardSelectCallback.onBindCardSelected(getItem(position));
                                }
                            }
                        });
                return row;
            }
        };
        setListAdapter(adapter);
        // Every row shows: the list is as high as its rows, and the screen scrolls.
        getList().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                adapter.getItemHeight() * adapter.getCount()));
    }

    @Override
    public void onListItemClicked(ListView l, View v, int position, long id) {
        if (cardClickCallback != null) {
            cardClickCallback.onCardClick(adapter.getItem(position));
        }
    }
}
