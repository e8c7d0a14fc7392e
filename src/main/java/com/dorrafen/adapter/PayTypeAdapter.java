/*
 * Lists payment channels by name with a matching icon, and marks one as chosen through a stored
 * index. setSelectedIndex stores the index and refreshes the list. getView then picks the icon
 * from the channel name and sets the selected state on the label of the row at that index.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.spmt.PayChannelItem;

import java.util.List;

/**
 * 支付方式
 */
public class PayTypeAdapter extends BaseListAdapter<PayChannelItem> {
    /**
     * Starts at 0, so the first channel is marked until a caller changes it. An index outside the
     * list marks none.
     */
    private int selectedIndex = 0;

    public PayTypeAdapter(Context context, List<PayChannelItem> objects) {
        super(context, objects);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayChannelItem item = getItem(position);
        PayTypeHolder holder = null;

        if (convertView == null) {
            convertView = inflateView(R.layout.sp_spmt_paytype_item, parent, false);
            holder = new PayTypeHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.sp_spmt_paytype_icon_iv);
            holder.label = (TextView) convertView.findViewById(R.id.sp_spmt_paytype_tv);
            convertView.setTag(holder);
        } else {
            holder = (PayTypeHolder) convertView.getTag();
        }

        // The icon is picked by matching the display name against these exact literals. Any other
        // name clears the icon, and a null name throws NullPointerException from the
        // string switch.
        switch (item.getName()) {
            case "银行卡支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_cardpay));
                break;
            case "银联支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_unionpay));
                break;
            case "微信支付":
                holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_wechatpay));
                break;
            default:
                // Clearing matters because a recycled row may still hold the icon of a different
                // channel.
                holder.icon.setImageDrawable(null);
                break;
        }
        holder.label.setText(item.getName());
        // Selection is set on the label rather than on the whole row view, unlike
        // ChooseCardAdapter.
        holder.label.setSelected(position == selectedIndex);
        return convertView;
    }
}
