/*
 * A text tab whose colors follow the view's selected state. When selected, it shows white text on
 * green. Otherwise it shows dark text on light grey. selectMenu and unselectMenu only toggle that
 * state, and the fragment is merely stored for whoever switches tabs.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.velbelix.agricul.fragment.Uc_WebFragment;

/**
 * One tab of a bottom menu, tied to the fragment it shows. A selected tab is drawn highlighted.
 */
public class BottomMenu extends TextView {

    private Uc_WebFragment mFragment;

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order matters: the empty state set matches every state, so the selected entry has to
        // come first to win.
        int[][] states = {{android.R.attr.state_selected}, {}};
        setTextColor(new ColorStateList(states, new int[]{0xffffffff, 0xff333333}));
        StateListDrawable background = new StateListDrawable();
        background.addState(states[0], new ColorDrawable(0xff3aa040));
        background.addState(states[1], new ColorDrawable(0xfff2f2f2));
        setBackground(background);
        setGravity(Gravity.CENTER);
        // 12dp of top and bottom padding. For example, at density 3 this is 36px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setClickable(true);
    }

    public Uc_WebFragment getmFragment() {
        return mFragment;
    }

    public void setmFragment(Uc_WebFragment fragment) {
        mFragment = fragment;
    }

    public boolean isMenuSelected() {
        return isSelected();
    }

    public void selectMenu() {
        setSelected(true);
    }

    public void unselectMenu() {
        setSelected(false);
    }
}
