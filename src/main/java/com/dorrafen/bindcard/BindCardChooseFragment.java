/*
 * Reads the bound cards cached under "bindCard" in DataCache and reports a pick to the parent
 * fragment. initViews builds the adapter over shownCards. onActivityCreated then fills allCards
 * from the cache, finds the default card's index and copies either the first three cards or all of
 * them into shownCards. Both taps and the initial pick go through report, which does nothing
 * unless the parent is an OnBindCardSelectedListener.
 */
package com.dorrafen.bindcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrafen.adapter.ChooseCardAdapter;
import com.dorrafen.base.CoreFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound cards to pay with; three show until showMoreCards. The pick
 * goes to the parent fragment, which must be an OnBindCardSelectedListener. The default card is
 * selected from the start (shown even when it is not among the first three), so it is reported at
 * once.
 */
public class BindCardChooseFragment extends CoreFragment implements AdapterView.OnItemClickListener {

    private static final int FOLDED_COUNT = 3;

    private final List<BindCard> allCards = new ArrayList<BindCard>();
    /**
     * Always a prefix of allCards (empty, the first three, or all), so an index into it points at
     * the same card in allCards.
     */
    private final List<BindCard> shownCards = new ArrayList<BindCard>();
    private ChooseCardAdapter adapter;
    private ListView listView;

    public static BindCardChooseFragment newInstance() {
        return new BindCardChooseFragment();
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_bindcard_bindcardlist_fragment);
        listView = findView(R.id.sp_bindcard_bindcardlist_fragment_cardlist_lv);
        adapter = new ChooseCardAdapter(getActivity(), shownCards);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared first so that a repeated onActivityCreated reloads from the cache without
        // duplicating cards.
        allCards.clear();
        QueryBindCard bindCard = (QueryBindCard) DataCache.getInstance().get("bindCard");
        int selected = 0;
        if (bindCard != null && bindCard.getCardList() != null) {
            allCards.addAll(bindCard.getCardList());
            for (int i = 0; i < allCards.size(); i++) {
                // The loop does not stop at a match, so with duplicate pact numbers the last one
                // wins; with no match or no cache, selected stays 0.
                if (allCards.get(i).getPactNo().equals(bindCard.getDefaultPactNo())) {
                    selected = i;
                }
            }
        }
        shownCards.clear();
        // Folds only when there are more than three cards and the default lies among the first
        // three; with five cards and the default at index 4, all five show.
        shownCards.addAll(allCards.size() > FOLDED_COUNT && selected < FOLDED_COUNT ? allCards.subList(0, FOLDED_COUNT) : allCards);
        adapter.setSelectedPosition(selected);
        // selected is a valid index into a non-empty shownCards: when the list is folded, selected
        // is below three.
        if (!shownCards.isEmpty()) {
            report(shownCards.get(selected));
        }
    }

    /** Shows every card, not only the first three. */
    public void showMoreCards() {
        // Because the folded list was a prefix, the adapter's selected position still marks the
        // same card after unfolding.
        shownCards.clear();
        shownCards.addAll(allCards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        report(shownCards.get(position));
    }

    private void report(BindCard card) {
        if (getParentFragment() instanceof OnBindCardSelectedListener) {
            ((OnBindCardSelectedListener) getParentFragment()).onBindCardSelected(card);
        }
    }
}
