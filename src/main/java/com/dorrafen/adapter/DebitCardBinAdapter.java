/*
 * Lists supported debit card banks with an icon, a name, and daily and per-transaction limits,
 * reusing row views through DebitCardHolder. The limit strings from each BindCardBin are parsed as
 * doubles and passed to PayCheckUtil.formatAmount before their labels are added.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.utils.PayCheckUtil;

import java.util.List;

public class DebitCardBinAdapter extends BaseListAdapter<BindCardBin> {
    public DebitCardBinAdapter(Context context, List<BindCardBin> bins) {
        super(context, bins);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCardBin bindCardBin = getItem(position);
        DebitCardHolder dh = null;
        if (convertView == null) {
            convertView = inflateView(R.layout.sp_pmt_supported_bank_debitcard_item, parent, false);
            dh = new DebitCardHolder();
            dh.icon = (WebImageView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
            dh.bankName = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv);
            dh.dailyLimit = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv);
            dh.singleLimit = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv);
            convertView.setTag(dh);
        } else {
            dh = (DebitCardHolder) convertView.getTag();
        }
        // The icon URL is passed on as is, even when it is empty. This adapter sets no default
        // drawable.
        dh.icon.setUrl(bindCardBin.getSmallIcon());
        dh.bankName.setText(bindCardBin.getBankName());
        // Double.parseDouble throws NullPointerException for a null amount and
        // NumberFormatException for non-numeric text. Every bin therefore needs numeric daily and
        // single amounts, or its row cannot be drawn.
        String daily = PayCheckUtil.formatAmount(Double.parseDouble(bindCardBin.getDailyAmount()));
        String single = PayCheckUtil.formatAmount(Double.parseDouble(bindCardBin.getSingleAmount()));
        dh.dailyLimit.setText("日限：" + daily);
        dh.singleLimit.setText("笔限：" + single);
        return convertView;
    }
}
