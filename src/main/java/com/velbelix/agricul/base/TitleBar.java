/*
 * A horizontal title bar built in code: a back button, a title and a search box sharing the
 * middle, then a right text and a right image. attach either finds a TitleBar already in a
 * screen's view tree or inserts a new one above that view, and the setters switch parts between
 * visible and gone. The title and the search box share one weighted slot, so showSearchBar swaps
 * one for the other.
 */
package com.velbelix.agricul.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.widget.SearchBox;

/**
 * The screens' title bar: a back button (finishes the screen unless a listener is set), the
 * title or a search box, and a right button showing a text or an image.
 */
public class TitleBar extends LinearLayout {

    private final TextView back;
    private final TextView title;
    private final SearchBox search;
    private final TextView rightText;
    private final ImageView rightImage;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF2E7D32);
        // Converts 8 dp to pixels; at density 2.0 the padding is 16 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        back = text(context, "<");
        title = text(context, "");
        title.setGravity(Gravity.CENTER);
        search = new SearchBox(context);
        search.setVisibility(GONE);
        search.setBackgroundColor(Color.WHITE);
        rightText = text(context, "");
        rightText.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        addView(back);
        // Title and search both take width 0 with weight 1, so whichever is visible fills the
        // space left between the back and right controls.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(search, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText);
        addView(rightImage);
        // The back button finishes the screen by default only when the bar is built with an
        // Activity; with another context it does nothing until a listener is set.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    private static TextView text(Context context, String s) {
        TextView v = new TextView(context);
        v.setText(s);
        v.setTextColor(Color.WHITE);
        v.setTextSize(18);
        return v;
    }

    /**
     * The title bar of a screen whose view is root: the one the layout holds, else a new one put on
     * top of root.
     */
    static TitleBar attach(View root, Context context) {
        // A bar already in the layout wins, so calling attach again never adds a second one.
        TitleBar bar = find(root);
        if (bar != null) {
            return bar;
        }
        bar = new TitleBar(context);
        // A vertical LinearLayout root takes the bar directly as its first child.
        if (root instanceof LinearLayout && ((LinearLayout) root).getOrientation() == VERTICAL) {
            ((LinearLayout) root).addView(bar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else if (root != null && root.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) root.getParent();
            int index = parent.indexOfChild(root);
            // The root's layout params and index are read before removal so the new column can
            // take its exact place in the parent.
            ViewGroup.LayoutParams params = root.getLayoutParams();
            // Root must leave its parent first, since Android refuses to add a view that already
            // has a parent.
            parent.removeViewAt(index);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 lets the content fill everything below the bar.
            column.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            parent.addView(column, index, params);
        }
        // When root is null or has no ViewGroup parent, the bar is returned without being placed
        // on screen.
        return bar;
    }

    /**
     * Depth-first search in child order that returns the first TitleBar it meets.
     */
    private static TitleBar find(View v) {
        if (v instanceof TitleBar) {
            return (TitleBar) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TitleBar bar = find(((ViewGroup) v).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitleText(String text) {
        setTitle(text);
    }

    public TextView getTitleView() {
        return title;
    }

    public void setBackClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setBackListener(OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setLeftClickListener(OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void hideLeft() {
        // INVISIBLE rather than GONE keeps the back button's space, so the title stays where it
        // was.
        back.setVisibility(INVISIBLE);
    }

    public void hideBackButton() {
        hideLeft();
    }

    public void setRightClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightImage.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Null or empty text hides the right text; any other text shows it.
        rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public void showRightButton() {
        // Shows the right text even if no text has been set on it.
        rightText.setVisibility(VISIBLE);
    }

    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightIcon(int resId) {
        setRightImage(resId);
    }

    public void setRightImageResource(int resId) {
        setRightImage(resId);
    }

    public void hideRightImage() {
        rightImage.setVisibility(GONE);
    }

    /**
     * Shows the search box in the title's place.
     */
    public void showSearchBar() {
        title.setVisibility(GONE);
        search.setVisibility(VISIBLE);
    }

    public String getSearchText() {
        return search.getText().toString();
    }

    public void setSearchText(String text) {
        search.setText(text);
    }

    public void setSearchTextListener(SearchBox.SearchListener listener) {
        search.setSearchListener(listener);
    }

    /**
     * Sets the title's text size (sp).
     */
    public void setStyle(int textSize) {
        title.setTextSize(textSize);
    }
}
