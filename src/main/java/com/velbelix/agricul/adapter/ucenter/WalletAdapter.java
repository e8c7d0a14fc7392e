/*
 * Lists wallets from the items list of BaseListAdapter, one Uc_WalletItem per row. Each row shows
 * the account code, the balance after a 余额 label, and a label picked from the wallet type string.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_WalletItem;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class WalletAdapter extends BaseListAdapter<Uc_WalletItem> {

	public WalletAdapter(Context context, List<Uc_WalletItem> items) {
		super(context, items);
	}

	public WalletAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when given; the three text views are looked up through
		// ViewUtils.findCachedView on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_wallet_item, parent,
					false);
		}

		Uc_WalletItem bean = items.get(position);

		TextView acCode = ViewUtils
				.findCachedView(convertView, R.id.ac_code);
		TextView balance = ViewUtils
				.findCachedView(convertView, R.id.balance);
		TextView walletType = ViewUtils
				.findCachedView(convertView, R.id.walletType);


		// getAccount must not be null for any item, since both the code and the balance are read
		// from it.
		acCode.setText(bean.getAccount().getCode());
		balance.setText(String.format("余额:%s", bean.getAccount().getBalance()));

		// A null wallet type throws here, because switching on a String calls its hashCode. Types
		// not listed show an empty label.
		switch (bean.getWalletType()) {
			case "normal":
				walletType.setText("个人钱包");
				break;
			case "station":
				walletType.setText("服务站钱包");
				break;
			case "stationStore":
				walletType.setText("服务站门店钱包");
				break;
			case "center":
				walletType.setText("服务中心钱包");
				break;
			case "centerStore":
				walletType.setText("服务中心门店钱包");
				break;
			default:
				walletType.setText("");
				break;
		}

		return convertView;
	}
}
