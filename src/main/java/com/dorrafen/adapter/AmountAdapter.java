/*
 * Backs a list of amount strings where at most one row is marked as chosen by a stored index, with
 * -1 meaning none. Callers either set the index directly or pass an amount, which is matched
 * against the items. getView then shows the check icon and the selected state only on the row at
 * that index, and hides the separator line on the first row.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.BigDecimalUtil;

import java.util.List;

/**
 * 金额档位
 */
public class AmountAdapter extends BaseListAdapter<String> {

    /**
     * -1 means no row is selected. getView compares this value with each position, so any value
     * outside 0..getCount()-1 marks nothing.
     */
    private int selectedIndex = -1;

    public AmountAdapter(Context context, List<String> objects, int selectedIndex) {
        super(context, objects);
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * An empty or null amount clears the selection. Otherwise the first item whose compareDecimal
     * result is 0 becomes selected. When no item matches, the previous index and the display stay
     * unchanged.
     */
    public void setSelectedAmount(String amount) {
        if (amount == null || amount.length() == 0) {
            setSelectedIndex(-1);
            notifyDataSetChanged();
        } else {
            for (int i = 0; i < getCount(); i++) {
                String item = getItem(i);
                if (BigDecimalUtil.compareDecimal(item, amount) == 0) {
                    setSelectedIndex(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Only stores the index. Unlike setSelectedAmount it does not refresh, so callers must call
     * notifyDataSetChanged themselves.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = getItem(position);
        AmountItemHolder holder = null;
        if (convertView == null) {
            convertView = inflateView(R.layout.sp_settings_nonpmtpwd_moneys_item, parent, false);
            holder = new AmountItemHolder();
            holder.moneyText = (TextView) convertView.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_money_tv);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_select_iv);
            holder.selectLine = convertView.findViewById(R.id.sp_settings_nonpmtpwd_moneys_item_select_line_view);
            convertView.setTag(holder);
        } else {
            holder = (AmountItemHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row keeps its earlier state. Only the
        // first row hides its line.
        if (position == 0){
            holder.selectLine.setVisibility(View.INVISIBLE);
        } else {
            holder.selectLine.setVisibility(View.VISIBLE);
        }
        // Selection shows both as the row's selected state and as the check icon. GONE also
        // removes the icon's space on unselected rows.
        convertView.setSelected(selectedIndex == position);
        holder.selectIcon.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        // For the item "200" the text reads "200元/笔".
        holder.moneyText.setText(String.format("%s元/笔", item));
        return convertView;
    }

}
