/*
 * Reacts to taps in the search history list of Uc_SetPriceActivity. Choosing a keyword fills the
 * search box, runs the search for the current page, hides the search bar and list, and records
 * searchBarCollapsed as true. Delete only copies the keyword into the search box.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.adapter.ucenter.SearchHistoryAdapter;

class SetPriceListener implements SearchHistoryAdapter.OnSearchKeyListener {
    final Uc_SetPriceActivity activity;

    SetPriceListener(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        activity.searchEditText.setText(keyword);
        activity.searchCurrentPage();

        activity.searchBarGroup.setVisibility(View.GONE);
        activity.listGroup.setVisibility(View.GONE);
        activity.searchBarCollapsed = true;
    }

    @Override
    public void onDelete(String keyword) {
        activity.searchEditText.setText(keyword);
    }
}
