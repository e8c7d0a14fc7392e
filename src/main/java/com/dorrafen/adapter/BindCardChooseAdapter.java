/*
 * Lists bound bank cards as rows with an icon, bank name, card type and a masked card number,
 * reusing each row's views through a BindCardItemHolder kept in the view tag. The constructor
 * inflates and measures one detached row, so callers can read a fixed row height from
 * getItemHeight. Every call to getView resets the divider and the icon, because recycled rows keep
 * whatever the previous position set.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ViewUtil;

import java.util.List;

/**
 * 找回支付密码 选择绑定的银行卡
 */
public class BindCardChooseAdapter extends BaseListAdapter<BindCard> {

    /**
     * Measured height of one row layout, fixed at construction. It does not follow later changes
     * to the data or the layout.
     */
    private int itemHeight;

    public BindCardChooseAdapter(Context context, List<BindCard> objects) {
        super(context, objects);
        View v = inflate(R.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item, null);
        ViewUtil.measureView(v);
        itemHeight = v.getMeasuredHeight();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCard bc = getItem(position);
        BindCardItemHolder holder = null;

        if (convertView == null) {
            convertView = inflateView(R.layout.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item, parent, false);

            holder = new BindCardItemHolder();

            holder.icon = (WebImageView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_icom_iv);
            holder.bankName = (TextView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_bankname_tv);
            holder.cardType = (TextView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardtype_tv);
            holder.cardNo = (TextView) convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_cardno_tv);
            holder.divider = convertView.findViewById(R.id.sp_settings_retrievepmtpwd_choosebindcard_bindcard_item_line);
            convertView.setTag(holder);
        } else {
            holder = (BindCardItemHolder) convertView.getTag();
        }

        // 分隔线
        if (position == (getCount() -1)) {
            // The last row hides its divider. INVISIBLE keeps the divider's space, so that row
            // keeps the same layout as the others.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bc.getSmallIcon())) {
            holder.icon.setUrl(bc.getSmallIcon(), true);
        } else {
            // Without an icon URL the default bank drawable is set explicitly, so a recycled row
            // never shows the previous card's image.
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }

        holder.bankName.setText(bc.getBankName());

        // 卡类型
        holder.cardType.setText(PayCheckUtil.stripCardType(bc.getCardType()));

        // 卡号
        holder.cardNo.setText("**** " + PayCheckUtil.tailDigits(bc.getCardNo()));

        return convertView;
    }

}
