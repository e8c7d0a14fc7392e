/*
 * Keeps a row's price bean in step with what is typed into its price box, allowing at most two
 * decimal places. The bean is read from the box's tag on each change, so after recycling the
 * watcher writes to whichever bean the row is now bound to. When a branch trims the text, setText
 * calls this watcher again with the shorter string, and that string goes through the plain parse
 * branch.
 */
package com.velbelix.agricul.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

/**
 * 价格输入更改
 */
class PriceInputWatcher implements TextWatcher{
    final PriceListAdapter adapter;
    final PriceListAdapter.PriceViewHolder holder;

    PriceInputWatcher(PriceListAdapter adapter, PriceListAdapter.PriceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The tag is set in PriceListAdapter.onBindViewHolder before any text is set.
        CenterPriceBean priceBean= (CenterPriceBean) holder.numEdit.getTag();
        // Catches a second point typed at the end. In "12.5." the first '.' is at index 2, not at
        // the last index 4, so the last character is dropped and 12.5 is stored. A single trailing
        // point such as "12." fails this test and is parsed whole as 12.0.
        if (s.toString().contains(".") && s.toString().charAt(s.toString().length() - 1) == '.' && s.toString().toString().indexOf(".") != s.toString().length() - 1) {

            try {
                holder.numEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                holder.numEdit.setSelection(holder.numEdit.getText().length());
                priceBean.setChangedPrice(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
            } catch (Exception e) {
                // If the trimmed text cannot be parsed, 0 is stored whatever the type.
                if (adapter.type == 1) {
                    priceBean.setChangedPrice(0);

                } else {
                    priceBean.setChangedPrice(0);
                }
            }
        } else if (s.toString().contains(".") && s.toString().indexOf(".") == s.toString().length() - 4) {
            try {
                holder.numEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                holder.numEdit.setSelection(holder.numEdit.getText().length());
                if (adapter.type == 1) {
                    priceBean.setChangedPrice(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
                } else {
                    priceBean.setChangedPrice(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
                }

            } catch (Exception e) {
                if (adapter.type == 1) {
                    priceBean.setChangedPrice(0);
                } else {
                    priceBean.setChangedPrice(0);
                }
            }

        } else {
            // Any other text is parsed as it stands. Empty text or a lone "." throws, and 0 is
            // stored.
            try {
                if (adapter.type == 1) {
                    priceBean.setChangedPrice(Double.parseDouble(s.toString()));
                } else {
                    priceBean.setChangedPrice(Double.parseDouble(s.toString()));
                }

            } catch (Exception e) {
                if (adapter.type == 1) {
                    priceBean.setChangedPrice(0);
                } else {
                    priceBean.setChangedPrice(0);
                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
