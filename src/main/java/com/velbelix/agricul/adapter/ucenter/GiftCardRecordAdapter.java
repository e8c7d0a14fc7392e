/*
 * Shows gift card records, one Uc_GiftCardRecordItem per row, taken from the items list of
 * BaseListAdapter. Each row shows the use type, the time, the remark, a balance with the number in
 * red, and an amount that gets a plus sign and red when positive and is otherwise shown as it is
 * in green.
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
import com.velbelix.agricul.bean.normal.uc.Uc_GiftCardRecordItem;
import com.velbelix.agricul.utils.StringUtils;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class GiftCardRecordAdapter extends BaseListAdapter<Uc_GiftCardRecordItem> {

	public GiftCardRecordAdapter(Context context, List<Uc_GiftCardRecordItem> items) {
		super(context, items);
	}

	public GiftCardRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when one is given; every field is set again, so no text from an
		// earlier row survives.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_giftcard_item, parent,
					false);
		}

		Uc_GiftCardRecordItem bean = items.get(position);

		TextView useType = ViewUtils
				.findCachedView(convertView, R.id.usertype);
		TextView createdDate = ViewUtils
				.findCachedView(convertView, R.id.createdDate);
		TextView note = ViewUtils
				.findCachedView(convertView, R.id.notes);
		TextView balance = ViewUtils
				.findCachedView(convertView, R.id.accountBalance);
		TextView amount = ViewUtils
				.findCachedView(convertView, R.id.amount);


		useType.setText(bean.getUseType());
		createdDate.setText(bean.getCreateTime());
		note.setText(String.format("备注:%s",bean.getRemark()));
		// Html.fromHtml renders the font tag, so only the balance value turns red and the label
		// keeps the normal colour.
		balance.setText(Html.fromHtml(String.format("余额:<font color=\"red\">%s</font>", bean.getBalance())));
		// The parsed number only picks the sign and colour; the text shown is still the raw
		// amount. For example, 12.5 shows as "+12.5" in red, while 0 or -3 show unchanged in
		// green.
		double damount=StringUtils.toDouble(bean.getAmount());
		if(damount>0)
		{
			amount.setText("+"+bean.getAmount());
			amount.setTextColor(context.getResources().getColor(R.color.color_red));
		}else
		{
			amount.setText(bean.getAmount());
			amount.setTextColor(context.getResources().getColor(R.color.color_green));
		}

		return convertView;
	}
}
