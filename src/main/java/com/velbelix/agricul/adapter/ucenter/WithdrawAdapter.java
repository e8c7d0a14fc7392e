/*
 * Binds each withdrawal record to a row that shows the submitter, bank, card number, amount,
 * notes, date and a processing status, reusing rows through a WithdrawViewHolder kept in the
 * view's tag. The status text, and the colour of both the status and the amount, come from the
 * record's process result. The list comes from the constructor or setWithdrawals, and neither
 * refreshes the view on its own.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_WithDrawBean;

import java.util.List;

/**
 * Lists withdrawal records from withdrawals. Count, lookup and row binding all read withdrawals rather than
 * any list kept by the base class.
 */
public class WithdrawAdapter extends BaseListAdapter {
	/**
	 * 数据
	 */
	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	/**
	 * Used to inflate rows and read colours; both constructors set it.
	 */
	private Context context3;

	public List<Uc_WithDrawBean.ListBean> getWithdrawals() {
		return withdrawals;
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged, so the caller must refresh afterwards.
	 */
	public void setWithdrawals(List<Uc_WithDrawBean.ListBean> withdrawals) {
		this.withdrawals = withdrawals;
	}

	private List<Uc_WithDrawBean.ListBean> withdrawals;

	/**
	 * The raw List is assigned unchecked, so its elements must be Uc_WithDrawBean.ListBean, or
	 * reading a row throws ClassCastException.
	 */
	public WithdrawAdapter(Context context, List items) {
		super(context);
		this.context3 = context;
		this.withdrawals = items;
	}

	/**
	 * Leaves withdrawals null, so the list is empty until setWithdrawals is called.
	 */
	public WithdrawAdapter(Context context) {
		super(context);
		this.context3 = context;
	}

	@Override
	public int getCount() {
		return withdrawals != null ? withdrawals.size() : 0;
	}

	/**
	 * Returns null when no list is set; a position out of range still throws.
	 */
	public Uc_WithDrawBean.ListBean getBean(int position) {
		return withdrawals != null ? withdrawals.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the seven text views of one row, so a reused row skips findViewById.
	 */
	class WithdrawViewHolder{
		private TextView payee,    //收款人
				bank,     //开户行
				bankNumber,  //银行卡号
				amount,    //提现金额
				notes, date, result;//结果
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final WithdrawViewHolder holder;
		if(convertView==null){
			// Inflated with no parent, so the root layout parameters of adapter_wallet_draw are
			// not applied.
			convertView= View.inflate(context3, R.layout.adapter_wallet_draw, null);
			holder=new WithdrawViewHolder();
			holder.payee = (TextView) convertView.findViewById(R.id.item_getuser);
			holder.bank = (TextView) convertView.findViewById(R.id.item_bank);
			holder.bankNumber = (TextView) convertView.findViewById(R.id.item_banknum);
			holder.amount = (TextView) convertView.findViewById(R.id.item_bank_amount);
			holder.notes = (TextView) convertView.findViewById(R.id.item_notes);
			holder.date = (TextView) convertView.findViewById(R.id.item_draw_date);
			holder.result = (TextView) convertView.findViewById(R.id.item_process_result);
			convertView.setTag(holder);
		}
		else{
			holder=(WithdrawViewHolder)convertView.getTag();
		}
		holder.payee.setText("提现人"+withdrawals.get(position).getSubmittername());
		holder.bank.setText("开户行: " + withdrawals.get(position).getBank());
		holder.bankNumber.setText("银行卡号:" + withdrawals.get(position).getBankAccount());
		// Concatenating with an empty string turns the amount into text whatever its type, so
		// setText never takes it as a resource id.
		holder.amount.setText(""+withdrawals.get(position).getAmount());
		// TextUtils.isEmpty treats null and "" alike, so both show 备注:无.
		if (TextUtils.isEmpty(withdrawals.get(position).getNotes())) {
			holder.notes.setText("备注:无");
		} else {
			holder.notes.setText("备注:" + withdrawals.get(position).getNotes());
		}
		holder.date.setText(withdrawals.get(position).getSubmittingDate());



		// Rows are reused, so the status is cleared first. A result other than "0", "1" or "-1"
		// reaches the default case, which sets no text or colour, so the status stays empty and
		// the amount keeps the colour from the last record bound to this view.
		holder.result.setText("");
		if (!TextUtils.isEmpty(withdrawals.get(position).getProcessResult())) {

			// Logs every non-empty result at error level, together with its position.
			Log.e("运行",withdrawals.get(position).getProcessResult() + "---" + position);

			// "0" shows failure in green, "1" shows success in font_color_1, and "-1" shows not
			// yet processed in green; the amount takes the same colour as the status.
			switch (withdrawals.get(position).getProcessResult()) {
				case "0":
					holder.result.setText("提现失败");
					holder.result.setTextColor(context3.getResources().getColor(R.color.color_green));
					holder.amount.setTextColor(context3.getResources().getColor(R.color.color_green));
					break;
				case "1":
					holder.amount.setTextColor(context3.getResources().getColor(R.color.font_color_1));
					holder.result.setText("提现成功");
					holder.result.setTextColor(context3.getResources().getColor(R.color.font_color_1));
					break;
				case "-1":
					holder.amount.setTextColor(context3.getResources().getColor(R.color.color_green));
					holder.result.setText("尚未处理");
					holder.result.setTextColor(context3.getResources().getColor(R.color.color_green));
					break;
				default:
					break;
			}
		} else {
			// An empty or null result is shown exactly as "-1" is: not yet processed, in green.
			holder.amount.setTextColor(context3.getResources().getColor(R.color.color_green));
			holder.result.setText("尚未处理");
			holder.result.setTextColor(context3.getResources().getColor(R.color.color_green));
		}
		return convertView;
	}

}
