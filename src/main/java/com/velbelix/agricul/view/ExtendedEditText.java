/*
 * An EditText that records every TextWatcher added through it, so clearWatchers can detach them
 * all at once; removal keeps the record in step with the widget.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

public class ExtendedEditText extends EditText {
    /**
     * Null until the first watcher is added and again after clearWatchers; a watcher added twice
     * is listed twice.
     */
    private ArrayList<TextWatcher> watchers = null;

    public ExtendedEditText(Context context)
    {
        super(context);
    }
    public ExtendedEditText(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new ArrayList<>();
        }
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }
    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            // Only the first matching entry is dropped, matching a single add.
            int i = watchers.indexOf(watcher);
            if (i >= 0) {
                watchers.remove(i);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    public void clearWatchers() {
        if (watchers != null) {
            for (TextWatcher watcher : watchers) {
                super.removeTextChangedListener(watcher);
            }
            watchers.clear();
            // Setting the list to null lets the next add start a fresh list.
            watchers = null;
        }
    }
}
