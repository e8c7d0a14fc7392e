/*
 * Lists member account flow records: balance, flow type, date, notes and a signed, coloured
 * amount. Unlike the typed adapters here, it extends the raw BaseListAdapter and reads rows from
 * its own flowItems field. getCount, getItem and getView all read that field.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_Vip_FlowItemBean;
import com.velbelix.agricul.utils.StringUtils;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

/**
 * 会员流水适配器
 */
public class VipFlowAdapter extends BaseListAdapter {
    /**
     * Kept alongside the base adapter's context and used for inflating rows and looking up
     * colours.
     */
    private Context context;
    /**
     * Points to the list given to the constructor, or to the base adapter's items list; a null
     * list gives a count of 0.
     */
    private List<Uc_Vip_FlowItemBean> flowItems;

    @Override
    public Object getItem(int position) {
        return getFlowItem(position);
    }

    /**
     * The raw List is stored in the typed field, so its elements must be Uc_Vip_FlowItemBean or
     * getView fails with a ClassCastException.
     */
    public VipFlowAdapter(Context context, List flowItems) {
        super(context, flowItems);
        this.context = context;
        this.flowItems = flowItems;
    }

    /**
     * Shows the base adapter's own list, so rows added through addItems appear.
     */
    public VipFlowAdapter(Context context) {
        super(context);
        this.context = context;
        this.flowItems = items;
    }

    @Override
    public int getCount() {
        if (flowItems != null)
            return flowItems.size();
        return 0;
    }

    public Uc_Vip_FlowItemBean getFlowItem(int position) {
        if (flowItems != null)
            return flowItems.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_flow_item, parent, false);
        }
        final Uc_Vip_FlowItemBean item = flowItems.get(position);

        TextView accountBalance = (TextView) ViewUtils.findCachedView(convertView, R.id.accountBalance);
        // The balance is wrapped in a red font tag and parsed as HTML, so only the figure is red.
        accountBalance.setText(Html.fromHtml(String.format("余额:<font color=\"red\">%s</font>", item.getAccountBalance())));
        TextView flowType = (TextView) ViewUtils.findCachedView(convertView, R.id.flowType);
        flowType.setText(item.getFlowType());
        TextView createdDate = (TextView) ViewUtils.findCachedView(convertView, R.id.createdDate);
        createdDate.setText(item.getCreatedDate());
        TextView notes = (TextView) ViewUtils.findCachedView(convertView, R.id.notes);
        notes.setText(String.format("备注:%s", item.getNotes()));
        TextView amount = (TextView) ViewUtils.findCachedView(convertView, R.id.amount);
        // Example: "12.5" shows as "+12.5" in red, while "-3" and "0" show unchanged in green,
        // since only values above zero get the plus sign.
        if (StringUtils.toDouble(item.getAmount()) > 0) {
            amount.setText("+" + item.getAmount());
            amount.setTextColor(context.getResources().getColor(R.color.color_red));
        } else {
            amount.setText(item.getAmount());
            amount.setTextColor(context.getResources().getColor(R.color.color_green));
        }

        return convertView;
    }
}
