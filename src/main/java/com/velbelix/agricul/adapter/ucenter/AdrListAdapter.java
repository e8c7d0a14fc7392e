package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;

/**
 * The user's delivery addresses: contact, phone and the full address; the default one is marked.
 */
public class AdrListAdapter extends BaseListAdapter<Uc_AdrListItemBean> {

    public AdrListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView contact = new TextView(context);
            contact.setTextColor(0xff333333);
            row.addView(contact);
            TextView address = new TextView(context);
            address.setTextColor(0xff666666);
            row.addView(address);
        }
        Uc_AdrListItemBean item = getItem(position);
        String contact = item.getContactName() + "  " + item.getContactPhone();
        ((TextView) row.getChildAt(0)).setText(item.getIsDefault() == 1 ? "[默认] " + contact : contact);
        StringBuilder address = new StringBuilder();
        Uc_AdrListItemBean.StreetBean street = item.getStreet();
        if (street != null) {
            if (street.getProvince() != null) {
                address.append(street.getProvince().getName());
            }
            if (street.getCity() != null) {
                address.append(street.getCity().getName());
            }
            if (street.getCounty() != null) {
                address.append(street.getCounty().getName());
            }
            if (street.getStreet() != null) {
                address.append(street.getStreet());
            }
        }
        address.append(item.getAddress() != null ? item.getAddress() : "");
        ((TextView) row.getChildAt(1)).setText(address);
        return row;
    }
}
