/*
 * Shows a clear icon while its EditText holds text and empties the field when the icon is tapped.
 * The constructor installs the icon's click listener, but the watcher itself still has to be added
 * to the field to track edits.
 */
package com.dorrafen.superpayment.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextClearWatcher implements TextWatcher {
    private EditText editText;
    private ImageView clearIcon;

    public EditTextClearWatcher(EditText editText, ImageView clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
        clearIcon.setOnClickListener(new ClearIconClickListener(this));
    }

    /**
     * Setting empty text fires afterTextChanged, which hides the icon.
     */
    final void clearText() {
        editText.setText("");
        editText.requestFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as text, so a single space keeps the icon visible.
        if (!editText.getText().toString().equals("")) {
            clearIcon.setVisibility(View.VISIBLE);
        } else
            clearIcon.setVisibility(View.INVISIBLE);
    }
}
