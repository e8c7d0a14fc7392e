/*
 * Shows the same bank limit rows as DebitCardBinAdapter, using the same layout. It differs in two
 * ways: it hides the icon when a bin has no icon URL, and it formats the limits with spaced
 * labels. Each row's views are kept in a DebitCardLimitHolder in the view tag, and the limit
 * strings go through Double.parseDouble and PayCheckUtil.formatAmount.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.utils.PayCheckUtil;

import java.util.ArrayList;
import java.util.List;

public class DebitCardLimitAdapter extends BaseListAdapter<BindCardBin> {
    private List<BindCardBin> bins = new ArrayList<BindCardBin>();

    public DebitCardLimitAdapter(Context context, List<BindCardBin> bins) {
        super(context, bins);
        this.bins.addAll(bins);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCardBin Bin = getItem(position);
        DebitCardLimitHolder dh = null;
        if (convertView == null) {
            convertView = inflateView(R.layout.sp_pmt_supported_bank_debitcard_item, parent, false);
            dh = new DebitCardLimitHolder();
            dh.icon = (WebImageView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_icon_iv);
            dh.bankName = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_bankname_tv);
            dh.dailyLimit = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_daylimit_tv);
            dh.singleLimit = (TextView) convertView.findViewById(R.id.sp_pmt_supported_bank_debitcard_item_perlimit_tv);
            convertView.setTag(dh);
        } else {
            dh = (DebitCardLimitHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may have hidden its icon for
        // an earlier bin. INVISIBLE keeps the icon's space, so the text does not shift.
        if (!TextUtils.isEmpty(Bin.getSmallIcon())) {
            dh.icon.setVisibility(View.VISIBLE);
            dh.icon.setUrl(Bin.getSmallIcon());
        } else {
            dh.icon.setVisibility(View.INVISIBLE);
        }
        dh.bankName.setText(Bin.getBankName());
        // A null or non-numeric amount makes parseDouble throw, so a row is drawn only when both
        // limits are numeric strings.
        String dailyLimit = PayCheckUtil.formatAmount(Double.parseDouble(Bin.getDailyAmount()));
        String singleLimit = PayCheckUtil.formatAmount(Double.parseDouble(Bin.getSingleAmount()));
        dh.dailyLimit.setText(String.format("日限 :  %s", dailyLimit));
        dh.singleLimit.setText(String.format("笔限 : %s", singleLimit));
        return convertView;
    }

}
