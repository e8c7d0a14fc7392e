/*
 * Lists the tracking entries of an order as a timeline: the first row gets a red dot and the rest
 * get gray ones. Rows with an express number also show that number and a control that expands a
 * nested list of logistics steps. getView builds the nested list from the item's logtracklist.
 * When that list is empty, OrderTrackClickListener fetches it, and TrackCallback stores the result
 * on the item and calls notifyDataSetChanged, which runs getView again and fills the list.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_LogtrackItemBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderTrackBean;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class OrderTrackAdapter extends BaseListAdapter<Uc_OrderTrackBean> {

    public OrderTrackAdapter(Context context) {
        super(context);
    }

    public OrderTrackAdapter(Context context, List<Uc_OrderTrackBean> orders) {
        super(context, orders);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Uc_OrderTrackBean item = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_uc_ordertrack_item, parent, false);
        }
        TextView vContent = ViewUtils.findCachedView(convertView, R.id.content);
        TextView vTime = ViewUtils.findCachedView(convertView, R.id.time);
        TextView vExpress = ViewUtils.findCachedView(convertView, R.id.expNum);
        final TextView vExpWhere = ViewUtils.findCachedView(convertView, R.id.expWhere);
        final LinearLayout llItem = ViewUtils.findCachedView(convertView, R.id.logitemlist);
        ImageView pointImg = ViewUtils.findCachedView(convertView, R.id.pointImg);
        if (position == 0) {
            pointImg.setImageResource(R.drawable.icon_round_red);
        } else {
            pointImg.setImageResource(R.drawable.icon_round_gray);
        }
        vContent .setText(item.getLog());
        vTime.setText(item.getLogDate());
        // A blank number hides both the number and its expand control, so only rows with a number
        // can load logistics steps.
        if(CollectionUtils.isNotBlank(item.getExpNum())){
            vExpress.setText(String.format("物流单据号:%s", item.getExpNum()));
            vExpress.setVisibility(View.VISIBLE);
            vExpWhere.setVisibility(View.VISIBLE);
        } else {
            vExpress.setVisibility(View.GONE);
            vExpWhere.setVisibility(View.GONE);
        }
        // Visibility follows the data: a non-empty log list is shown and an empty one hidden,
        // which also overrides any visibility the click listener set before this rebind.
        if (item.getLogtracklist() != null && item.getLogtracklist().size() > 0) {
            llItem.setVisibility(View.VISIBLE);
        } else {
            llItem.setVisibility(View.GONE);
        }
        // A new listener is created on each bind, holding this row's container and item, so a
        // recycled view toggles and fetches for the item it shows now.
        vExpWhere.setOnClickListener(new OrderTrackClickListener(OrderTrackAdapter.this, llItem, item));

        // The container is emptied first, so rebinding a view neither adds entries twice nor keeps
        // another item's entries.
        llItem.removeAllViews();
        if (item.getLogtracklist() != null && item.getLogtracklist().size() > 0 && llItem.getChildCount() == 0) {
            for (int i = 0; i < item.getLogtracklist().size(); i++) {
                Uc_LogtrackItemBean itemBean = item.getLogtracklist().get(i);
                // Inflates one child view per logistics step, filled with its info and date, in
                // list order.
                View newItem = LayoutInflater.from(context).inflate(R.layout.adapter_uc_ordertrack_logitem, null);
                TextView logisticsInfo = (TextView) newItem.findViewById(R.id.content);
                TextView logisticsDate = (TextView) newItem.findViewById(R.id.time);
                logisticsInfo.setText(itemBean.getLogisticsInfo());
                logisticsDate.setText(itemBean.getLogisticsDate());
                llItem.addView(newItem);
                llItem.invalidate();
            }
        }
        return convertView;
    }


}
