/*
 * Shows money flow entries from a list of Uc_MoneyFlowBean.ListBean that it keeps in flows.
 * getCount, getItem and getBean all read flows, so the items list of the base class plays no part.
 * getView binds each entry to a reused row and colours the amount by its sign.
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
import com.velbelix.agricul.bean.normal.uc.Uc_MoneyFlowBean;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class MoneyFlowAdapter extends BaseListAdapter {
	/**
	 * 数据
	 */
	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	private Context context4;

	private List<Uc_MoneyFlowBean.ListBean> flows;

	/**
	 * The raw List is assigned unchecked, so its elements must be Uc_MoneyFlowBean.ListBean, or
	 * reading a row throws ClassCastException.
	 */
	public MoneyFlowAdapter(Context context, List items){
		super(context);
		// getView inflates rows and reads colours through this context field.
		this.context = context;
		this.flows = items;
	}

	/**
	 * Leaves flows null, so the list shows no rows; flows has no setter.
	 */
	public MoneyFlowAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return flows != null ? flows.size() : 0;
	}

	/**
	 * Returns null instead of throwing when flows is null; a position out of range still throws.
	 */
	public Uc_MoneyFlowBean.ListBean getBean(int position) {
		return flows != null ? flows.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_flow_item, parent,
					false);
		}

		// getCount is 0 while flows is null, so the list view never asks for a row in that state.
		Uc_MoneyFlowBean.ListBean bean = flows.get(position);

		TextView flowType = ViewUtils
				.findCachedView(convertView, R.id.flowType);

		TextView accountBalance = ViewUtils
				.findCachedView(convertView, R.id.accountBalance);

		TextView amount = ViewUtils
				.findCachedView(convertView, R.id.amount);

		TextView notes = ViewUtils
				.findCachedView(convertView, R.id.notes);
		TextView createDate = ViewUtils
				.findCachedView(convertView, R.id.createdDate);

		flowType.setText(bean.getFlowType());
		createDate.setText(bean.getCreatedDate());

		// Html.fromHtml renders the font tag, so only the balance value is red.
		accountBalance.setText(Html.fromHtml(String.format("余额:<font color=\"red\">%s</font>", bean.getAccountBalance())));
		// A positive amount gets a leading plus and red, for example "+8"; zero or a negative
		// amount is shown as it is, in green.
		if(Double.valueOf(bean.getAmount())>0)
		{
			amount.setText("+"+bean.getAmount());
			amount.setTextColor(context.getResources().getColor(R.color.color_red));
		}else
		{
			amount.setText(bean.getAmount());
			amount.setTextColor(context.getResources().getColor(R.color.color_green));
		}
		notes.setText(bean.getNotes());

		return convertView;
	}

}
