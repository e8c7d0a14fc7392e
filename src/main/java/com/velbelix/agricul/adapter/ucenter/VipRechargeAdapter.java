/*
 * Lists recharge records with processing time, status text, submit date and amount. Positive
 * amounts get a plus sign and red text; all others are shown as given in green.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_Vip_RechargeItemBean;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.StringUtils;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

/**
 * 充值的适配器
 */
public class VipRechargeAdapter extends BaseListAdapter<Uc_Vip_RechargeItemBean> {
    public VipRechargeAdapter(Context context, List<Uc_Vip_RechargeItemBean> items) {
        super(context, items);
    }

    public VipRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Uc_Vip_RechargeItemBean item = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_vip_recharge_item, parent, false);
        }
        TextView createTime = (TextView) ViewUtils.findCachedView(convertView, R.id.process_date);
        // A blank processing date still shows the label, with nothing after the colon. Setting the
        // text in both branches keeps a recycled row from showing the previous record's date.
        if(CollectionUtils.isNotBlank(item.getProcess_date())) {
            createTime.setText(String.format("处理时间:%s",item.getProcess_date()));
        }else {
            createTime.setText("处理时间:");
        }

        TextView status = (TextView) ViewUtils.findCachedView(convertView, R.id.statetext);
        status.setText(item.getStatusDesc());

        TextView submitDate = (TextView) ViewUtils.findCachedView(convertView, R.id.createtime);
        submitDate.setText(item.getSubmit_date());

        TextView fees = (TextView) ViewUtils.findCachedView(convertView, R.id.amount);
        if(StringUtils.toDouble(item.getAmount()) > 0) {
            fees.setText("+" + item.getAmount());
            fees.setTextColor(context.getResources().getColor(R.color.color_red));
        }else{
            fees.setText(item.getAmount());
            fees.setTextColor(context.getResources().getColor(R.color.color_green));
        }

        return convertView;
    }


}
