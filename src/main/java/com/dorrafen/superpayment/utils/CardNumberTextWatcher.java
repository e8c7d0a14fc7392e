/*
 * Formats a card number field into groups of four digits separated by spaces as the user types,
 * and shows the clear button only while the field has text. Android calls beforeTextChanged,
 * onTextChanged and afterTextChanged in that order for each edit. The first records the old length
 * and space count, the second copies the new text into digitsBuffer and decides whether to format,
 * and the third rewrites the field and moves the cursor. The constructor only wires the clear
 * button; the watcher acts only once it is added to the field.
 */
package com.dorrafen.superpayment.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class CardNumberTextWatcher implements TextWatcher {
    private EditText editText;//卡号输入框
    private char[] chars;
    private int lastLength = 0;//记录用户输入之前的总位数
    private int currentLength = 0;//记录当前的总位数
    private boolean formatPending = false;//记录当前的输入后是否需要格式化，目前只有当输入长度大于3时才需格式化
    private int cursorPosition = 0;//记录当前光标位置，格式化之后用于恢复光标
    private StringBuffer digitsBuffer = new StringBuffer();//用来保存输入框中的内容
    private int spaceCount = 0;

    private ImageView clearButton;

    public CardNumberTextWatcher(EditText view, ImageView clearButton) {
        editText = view;
        this.clearButton = clearButton;

        this.clearButton.setOnClickListener(new ClearButtonListener(this));
    }

    final void clearText() {
        editText.setText("");
        editText.requestFocus();
        clearButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatPending) {
            cursorPosition = editText.getSelectionEnd();
            int m = 0;
            while (m < digitsBuffer.length()) {
                if (digitsBuffer.charAt(m) == ' ') {
                    digitsBuffer.deleteCharAt(m);
                    continue;
                }
                m++;
            }
            int space = 0;
            for (int n = 0; n < digitsBuffer.length(); n++) {
                // The buffer grows as spaces go in, so these indices put a space after every four
                // digits: 123456789 becomes 1234 5678 9.
                if (n == 4 || n == 9 || n == 14 || n == 19 || n == 24) {
                    digitsBuffer.insert(n, ' ');
                    space++;
                }
            }
            // Typing a fifth digit after 1234 gives 12345 with the cursor at 5; the one new space
            // moves the cursor to 6, just past 1234 5.
            if (space > spaceCount) {
                cursorPosition = cursorPosition + (space - spaceCount);
            }
            chars = new char[digitsBuffer.length()];
            digitsBuffer.getChars(0, digitsBuffer.length(), chars, 0);
            String str = digitsBuffer.toString();

            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            // This setText fires the watcher again while formatPending is still true. The nested
            // onTextChanged therefore sets it to false, and the nested afterTextChanged only
            // updates the clear button.
            editText.setText(str);

            Editable etable = editText.getText();
            Selection.setSelection(etable, cursorPosition);

            formatPending = false;
        }

        if (editText.getText().toString().equals("")) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        lastLength = s.length();
        if (digitsBuffer.length() > 0)
            digitsBuffer.delete(0, digitsBuffer.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ')
                spaceCount++;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        digitsBuffer.append(s.toString());//用来保存输入内容，删除空格用
        // The formatPending == false test is what stops the nested pass from formatting again;
        // text of 3 characters or fewer is never reformatted.
        if (currentLength != lastLength //长度发生了变化
                && currentLength > 3 && formatPending == false   //是否需要格式化数据
                ) {   //如果满足上面的条件，则意味着需要格式化
            formatPending = true;
        } else {
            formatPending = false;
        }

    }
}
