/*
 * Binds each saved bank card to a row showing its number, its bank name and two icons: one sets
 * the card as the default and one deletes it. getView marks the default card with the selected
 * icon and a different number colour. It then attaches fresh click listeners that carry the row's
 * position. A set-default click goes through BankCardSetDefaultClickListener, which reads the
 * adapter's listener field at click time, so a listener set after the rows are bound still
 * receives the call.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_WalletBankItemBean;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.view.PasswordDialog;

import java.util.List;

/**
 * 我的银行卡列表的适配器
 */
public class BankCardAdapter extends BaseListAdapter<Uc_WalletBankItemBean> {
    public BankCardAdapter(Context context, List<Uc_WalletBankItemBean> items) {
        super(context, items);
    }

    public BankCardAdapter(Context context) {
        super(context);
    }

    /**
     * Package-private so BankCardSetDefaultClickListener can read it when a click happens; while
     * it is null, taps on the set-default icon are ignored.
     */
    BankCardListener listener;

    public interface BankCardListener {
        void onSetDefault(int position);

        void onDelete(int position);
    }

    public BankCardListener getListener() {
        return listener;
    }

    public void setListener(BankCardListener listener) {
        this.listener = listener;
    }

    private PasswordDialog popupView;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a non-null convertView is reused as it is, so every view below is set
        // again for this position rather than left over from the earlier card.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_wallet_bankitem, parent, false);
        }
        Uc_WalletBankItemBean item = items.get(position);
        final TextView bankNo = (TextView) ViewUtils.findCachedView(convertView, R.id.bank_num);
        TextView bankName = (TextView) ViewUtils.findCachedView(convertView, R.id.bank_name);
        ImageView setdef = (ImageView) ViewUtils.findCachedView(convertView, R.id.row_setdef);
        ImageView del = (ImageView) ViewUtils.findCachedView(convertView, R.id.row_del);

        // getDefaultAccount must not be null, since equals is called on it; only the exact string
        // "1" counts as the default card.
        if (item.getDefaultAccount().equals("1")) {
            setdef.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_selectd));
            bankNo.setTextColor(context.getResources().getColor(R.color.font_color_1));
        } else {
            setdef.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_unselectd));
            bankNo.setTextColor(context.getResources().getColor(R.color.font_color_3));
        }

        bankNo.setText(item.getBankNo());
        bankName.setText(item.getBankName());
        // A new listener replaces the one bound when this row showed another card, so a click
        // reports the position the row shows now.
        bindSetDefault(setdef, position);
        bindDelete(del, position);

        return convertView;
    }

    private void bindSetDefault(View convertView, int position) {
        convertView.setOnClickListener(new BankCardSetDefaultClickListener(this, position));
    }

    private void bindDelete(View convertView, int position) {
        convertView.setOnClickListener(new PositionClickListener(this, position));
    }

}
