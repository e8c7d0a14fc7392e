/*
 * Reads and changes the load-more footer of an LRecyclerView through its LRecyclerViewAdapter.
 * Both public entry points go through findFooter, which only accepts a LoadingFooter that the
 * adapter reports as its footer view. Setting a state creates and attaches a LoadingFooter when
 * none is found, so the footer appears on first use.
 */
package com.velbelix.agricul.lrecyclerview.util;

import android.support.v7.widget.RecyclerView;

import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerView;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

/**
 * Reads and sets the state of an LRecyclerView's load-more footer.
 */
public class LRecyclerViewUtils {

    /** The footer's state; Normal when the list has no LoadingFooter. */
    public static LoadingFooter.State getFooterState(LRecyclerView recyclerView) {
        // A null result covers both a foreign adapter and a list without a LoadingFooter footer.
        LoadingFooter footer = findFooter(recyclerView);
        return footer != null ? footer.getState() : LoadingFooter.State.Normal;
    }

    /** Sets the footer's state, adding a LoadingFooter when the wrapped list has none. */
    public static void setFooterViewState(LRecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With any other adapter, or none, the call does nothing and no footer is created.
        if (!(adapter instanceof LRecyclerViewAdapter)) {
            return;
        }
        LoadingFooter footer = findFooter(recyclerView);
        // This is also null when the adapter has footers but getFooterView is not a LoadingFooter,
        // so a LoadingFooter is then added beside them.
        if (footer == null) {
            footer = new LoadingFooter(recyclerView.getContext());
            ((LRecyclerViewAdapter) adapter).addFooterView(footer);
        }
        footer.setState(state);
    }

    public static void setFooterState(LRecyclerView recyclerView, LoadingFooter.State state) {
        setFooterViewState(recyclerView, state);
    }

    /**
     * Null unless the adapter is an LRecyclerViewAdapter with at least one footer and
     * getFooterView returns a LoadingFooter.
     */
    private static LoadingFooter findFooter(LRecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrap = (LRecyclerViewAdapter) adapter;
            if (wrap.getFooterViewsCount() > 0 && wrap.getFooterView() instanceof LoadingFooter) {
                return (LoadingFooter) wrap.getFooterView();
            }
        }
        return null;
    }
}
