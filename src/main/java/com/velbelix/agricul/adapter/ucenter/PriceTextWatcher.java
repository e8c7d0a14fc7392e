/*
 * Keeps a price row's bean in step with what is typed into its edit box, trimming the text back
 * when it gains a second decimal point or a third decimal place. The bean is found through the
 * edit box's tag, so the tag must hold the row's CenterPriceBean before any typing. Adapter mode 1
 * writes CenterPS and any other mode writes PricingPB, each also copied to ChangedPrice. Text that
 * cannot be parsed stores 0.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbelix.agricul.bean.normal.CenterPriceBean;

class PriceTextWatcher implements TextWatcher {
    final PriceListAdapter adapter;
    final PriceListAdapter.PriceViewHolder holder;

    PriceTextWatcher(PriceListAdapter priceListAdapter, PriceListAdapter.PriceViewHolder priceViewHolder) {
        this.adapter = priceListAdapter;
        this.holder = priceViewHolder;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The bean is read from the tag on every change rather than held, so a reused row whose
        // tag now holds another bean updates that bean.
        CenterPriceBean bean = (CenterPriceBean) holder.numberEdit.getTag();
        // a second decimal point was typed: drop it
        if (s.toString().contains(".") && s.toString().charAt(s.toString().length() - 1) == '.'
                && s.toString().indexOf(".") != s.toString().length() - 1) {
            // For example, "1.2." ends in a dot while an earlier dot exists, so the box is reset
            // to "1.2" and 1.2 is stored. If this watcher is attached to numberEdit, setText calls
            // it again with the trimmed text.
            try {
                holder.numberEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                holder.numberEdit.setSelection(holder.numberEdit.getText().length());
                if (adapter.mode == 1) {
                    bean.setCenterPS(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
                    bean.setChangedPrice(bean.getCenterPS());
                } else {
                    bean.setPricingPB(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
                    bean.setChangedPrice(bean.getPricingPB());
                }
            } catch (Exception e) {
                // For "..", the box becomes "." and parsing that fails, so the active field is set
                // to 0.
                if (adapter.mode == 1) {
                    bean.setCenterPS(0.0d);
                    bean.setChangedPrice(bean.getCenterPS());
                } else {
                    bean.setPricingPB(0.0d);
                    bean.setChangedPrice(bean.getPricingPB());
                }
            }
        // a third decimal place was typed: drop it
        } else if (s.toString().contains(".") && s.toString().indexOf(".") == s.toString().length() - 4) {
            // For example, "3.456" has its dot four characters from the end, so the last digit is
            // dropped to give "3.45", and 3.45 is stored. Text that arrives with more places at
            // once, such as "3.4567", does not match this test and is stored in full by the last
            // branch.
            try {
                holder.numberEdit.setText(s.toString().substring(0, s.toString().length() - 1));
                holder.numberEdit.setSelection(holder.numberEdit.getText().length());
                if (adapter.mode == 1) {
                    bean.setCenterPS(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
                    bean.setChangedPrice(bean.getCenterPS());
                } else {
                    bean.setPricingPB(Double.parseDouble(s.toString().substring(0, s.toString().length() - 1)));
                    bean.setChangedPrice(bean.getPricingPB());
                }
            } catch (Exception e) {
                if (adapter.mode == 1) {
                    bean.setCenterPS(0.0d);
                    bean.setChangedPrice(bean.getCenterPS());
                } else {
                    bean.setPricingPB(0.0d);
                    bean.setChangedPrice(bean.getPricingPB());
                }
            }
        } else {
            // Any other text is parsed as it is: "12." gives 12, while an empty box or a lone "."
            // throws and stores 0.
            try {
                if (adapter.mode == 1) {
                    bean.setCenterPS(Double.parseDouble(s.toString()));
                    bean.setChangedPrice(bean.getCenterPS());
                } else {
                    bean.setPricingPB(Double.parseDouble(s.toString()));
                    bean.setChangedPrice(bean.getPricingPB());
                }
            } catch (Exception e) {
                if (adapter.mode == 1) {
                    bean.setCenterPS(0.0d);
                    bean.setChangedPrice(bean.getCenterPS());
                } else {
                    bean.setPricingPB(0.0d);
                    bean.setChangedPrice(bean.getPricingPB());
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
