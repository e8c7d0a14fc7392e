/*
 * Lists bound cards for management, marking one card by its pact number and greying out cards that
 * PayCheckUtil reports as unavailable. Text colors are resolved once in the constructor, and one
 * detached row is measured there so callers can read a fixed row height. setSelectedPactNo changes
 * the marked card and refreshes the list. getView redraws every row from the card's availability
 * and the stored pact number.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ViewUtil;

import java.util.List;

public class BindCardManagerAdapter extends BaseListAdapter<BindCard> {

	/**
	 * Pact number of the marked card. Null marks none.
	 */
	private String selectedPactNo;
	private int selectedTextColor;
	private int labelTextColor;
	private int itemHeight;

	public BindCardManagerAdapter(Context context, String selectedPactNo,
			List<BindCard> objects) {
		super(context, objects);
		this.selectedPactNo = selectedPactNo;
		selectedTextColor = getColor(R.color.sp_textColor);
		labelTextColor = getColor(R.color.sp_textColorLabel);
		View v = inflate(R.layout.sp_bindcard_manager_item, null);
		ViewUtil.measureView(v);
		itemHeight = v.getMeasuredHeight();
	}

	/**
	 * Starts with no card marked.
	 */
	public BindCardManagerAdapter(Context context, List<BindCard> objects) {
		this(context, null, objects);
	}

	/**
	 * The null check is on the stored value. With no pact number set, no card matches, not even
	 * one whose own pact number is null.
	 */
	private boolean isSelected(BindCard card) {
		return (selectedPactNo != null && selectedPactNo.equals(card
				.getPactNo()));
	}

	public int getItemHeight() {
		return itemHeight;
	}

	public void setSelectedPactNo(String selectedPactNo) {
		this.selectedPactNo = selectedPactNo;
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row reports type 0, so any recycled row of this adapter may come back as
		// convertView for any position.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BindCard bc = getItem(position);
		BindCardManagerItemHolder holder = null;

		if (convertView == null) {
			convertView = inflateView(R.layout.sp_bindcard_manager_item,
					parent, false);

			holder = new BindCardManagerItemHolder();

			holder.icon = (WebImageView) convertView
					.findViewById(R.id.sp_bindcard_manager_item_iv);
			holder.bankName = (TextView) convertView
					.findViewById(R.id.sp_bindcard_manager_item_bankname_tv);
			holder.cardType = (TextView) convertView
					.findViewById(R.id.sp_bindcard_manager_item_cardtype_tv);
			holder.defaultTv = (TextView) convertView
					.findViewById(R.id.sp_bindcard_manager_item_default_tv);
			holder.unavailableTv = (TextView) convertView
					.findViewById(R.id.sp_bindcard_manager_item_unavailable_tv);
			holder.cardNo = (TextView) convertView
					.findViewById(R.id.sp_bindcard_manager_item_cardno_tv);

			holder.line = convertView
					.findViewById(R.id.sp_bindcard_manager_item_line_view);

			convertView.setTag(holder);
		} else {
			holder = (BindCardManagerItemHolder) convertView.getTag();
		}

		// 银行卡是否可用
		boolean isAvailable = PayCheckUtil.isBindCardAvailable(bc);

		// Only a value that passes isHttpUrl is loaded. Any other value falls back to the default
		// bank drawable.
		if (FormatUtil.isHttpUrl(bc.getSmallIcon())) {
			holder.icon.setUrl(bc.getSmallIcon(), true);
		} else {
			holder.icon
					.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
		}
		holder.bankName.setText(bc.getBankName());

		if (isAvailable) {
			holder.bankName.setTextColor(selectedTextColor);
		} else {
			holder.bankName.setTextColor(labelTextColor);
		}

		// Exactly one of the two labels is visible on each row, chosen by the card's availability.
		holder.defaultTv.setVisibility(isAvailable ? View.VISIBLE : View.INVISIBLE);
		holder.unavailableTv
				.setVisibility(isAvailable ? View.INVISIBLE : View.VISIBLE);
		// The marked state needs both a pact number match and availability, so an unavailable card
		// is never shown as marked even when its pact number is selected.
		holder.defaultTv.setSelected(isSelected(bc) && isAvailable);

		holder.cardType.setText(PayCheckUtil.stripCardType(bc.getCardType()));

		// The card number is shown as stored, without the tailDigits trimming that the other card
		// adapters apply.
		holder.cardNo.setText(bc.getCardNo());

		if (isAvailable) {
			holder.cardNo.setTextColor(selectedTextColor);
		} else {
			holder.cardNo.setTextColor(labelTextColor);
		}

		return convertView;
	}

}
