package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dorrafen.bindcard.BindCardsListFragment;

/**
 * The scroll view of card management. Its card list is laid out at full height inside it, so the
 * list does not scroll on its own; this view scrolls the list with the rest of the screen.
 */
public class SuperScrollView extends ScrollView {

    private BindCardsListFragment bindCardsListFragment;

    public SuperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBindCardsListFragment(BindCardsListFragment bindCardsListFragment) {
        this.bindCardsListFragment = bindCardsListFragment;
    }
}
