package com.velbelix.agricul.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.view.SearchView;

/**
 * The search field of a title bar: a SearchView input whose search key (or enter) hands the
 * typed text to the listener.
 */
public class SearchBox extends LinearLayout {

    public interface SearchListener {
        void onSearch(String text);
    }

    private final SearchView input;
    private SearchListener listener;

    public SearchBox(Context context) {
        this(context, null);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new SearchView(context, null);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (listener != null) {
                    listener.onSearch(getSearchText());
                }
                return true;
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public String getSearchText() {
        return input.getText().toString().trim();
    }
}
