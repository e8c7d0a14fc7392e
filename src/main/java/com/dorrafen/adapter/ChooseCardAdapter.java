/*
 * Lists bound cards for choosing one, and shows the chosen position through the row's selected
 * state. The icon may be an http URL or a numeric drawable resource id stored as text. If it is
 * neither, the default bank drawable is used.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;

import java.util.List;

public class ChooseCardAdapter extends BaseListAdapter<BindCard> {

	/**
	 * Starts at 0, so the first row is selected until setSelectedPosition is called.
	 */
	private int selectedPosition = 0;

	public ChooseCardAdapter(Context context, List<BindCard> objects) {
		super(context, objects);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BindCard bindCard = getItem(position);

		ChooseCardItemHolder bh = null;
		if (convertView == null) {
			convertView = inflateView(R.layout.sp_bindcard_choosecard_item,
					parent, false);
			bh = new ChooseCardItemHolder();
			bh.bankName = (TextView) convertView
					.findViewById(R.id.sp_bindcard_choosecard_item_bankname_tv);
			bh.cardCode = (TextView) convertView
					.findViewById(R.id.sp_bindcard_choosecard_item_cardCode_tv);
			bh.icon = (WebImageView) convertView
					.findViewById(R.id.sp_bindcard_choosecard_item_bankicon_iv);
			convertView.setTag(bh);
		} else {
			bh = (ChooseCardItemHolder) convertView.getTag();
		}

		if (FormatUtil.isHttpUrl(bindCard.getSmallIcon()))
			bh.icon.setUrl(bindCard.getSmallIcon());
		else {
			Drawable icon;
			if (FormatUtil.isNumeric(bindCard.getSmallIcon())) {
				// The numeric text is parsed and used directly as a drawable resource id.
				icon = getDrawable(Integer.parseInt(bindCard.getSmallIcon()));
			} else {
				icon = getDrawable(R.drawable.sp_ic_defaultbank);
			}
			bh.icon.setImageDrawable(icon);
		}
		bh.bankName.setText(bindCard.getBankName());

		String cardSuffix = bindCard.getCardNo();
		// Cards with a pact number show only the tailDigits result, while cards without one show
		// the full stored number. Either way the text is wrapped in parentheses: a suffix of
		// "1234" becomes "(1234)".
		if (bindCard.getPactNo() != null) {
			cardSuffix = PayCheckUtil.tailDigits(bindCard.getCardNo());
		}

		bh.cardCode.setText(String.format("(%s)", cardSuffix));
		convertView.setSelected(position == selectedPosition);
		return convertView;
	}
}
