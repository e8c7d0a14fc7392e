/*
 * Lists member cards by shop name and balance, and opens a card's detail when its row is tapped.
 * The tap goes through VipItemClickListener, which receives the row position at bind time.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.view.PricesTextView;

import java.util.List;

/**
 * 会员列表适配器
 */
public class VipItemAdapter extends BaseListAdapter<Uc_VIpItemBean> {

    public VipItemAdapter(Context context, List<Uc_VIpItemBean> items) {
        super(context, items);
    }

    public VipItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_item, parent, false);
        }
        final Uc_VIpItemBean item = items.get(position);
        TextView shopName = (TextView) ViewUtils.findCachedView(convertView, R.id.shopName);
        PricesTextView balance = (PricesTextView) ViewUtils.findCachedView(convertView, R.id.balance);

        shopName.setText(item.getShopName());
        // The balance string is passed unchanged to the PricesTextView.
        balance.setText(item.getBalance());

        // Bound again on every call, so a recycled row opens the card at its current position.
        bindItemClick(convertView, position);

        return convertView;
    }

    private void bindItemClick(View convertView, int position) {
        convertView.setOnClickListener(new VipItemClickListener(VipItemAdapter.this, position));
    }


}
