package com.velbelix.agricul.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The search field of the title bar: tells its listener when the user starts a search from the
 * keyboard.
 */
public class SearchBox extends EditText {

    public interface SearchListener {
        void onSearch(String s);
    }

    public SearchBox(Context context) {
        super(context);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public void setSearchListener(final SearchListener listener) {
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (listener != null) {
                    listener.onSearch(getText().toString());
                }
                return true;
            }
        });
    }
}
