/*
 * Builds each address row in code: a vertical layout holding a contact line, an address line and a
 * right-aligned strip of two text buttons. getView relies on that fixed child order (0 contact, 1
 * address, 2 buttons) both when it builds a row and when it refills a recycled one. 编辑 hands the
 * address to Navigator. 删除 calls ApiService, and on success it shows the server's message and
 * reloads the hosting address list activity.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.activity.ucenter.Uc_AdrListActivity;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.AppUtils;

/**
 * The user's delivery addresses: contact, phone and the full address; the default one is marked.
 * Each row offers 编辑 and 删除.
 */
public class AdrListAdapter extends BaseListAdapter<Uc_AdrListItemBean> {

    public AdrListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is taken to be one built below, because its children are read back by
        // index.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12dp turned into pixels; at density 2.0 the padding is 24 px.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView contact = new TextView(context);
            contact.setTextColor(0xff333333);
            row.addView(contact);
            TextView address = new TextView(context);
            address.setTextColor(0xff666666);
            row.addView(address);
            LinearLayout actions = new LinearLayout(context);
            actions.setGravity(Gravity.END);
            // Child 0 of the strip is 编辑 and child 1 is 删除; the listeners further down are
            // attached by that index.
            for (String action : new String[]{"编辑", "删除"}) {
                TextView button = new TextView(context);
                button.setText(action);
                button.setTextColor(0xff2e7d32);
                button.setPadding(pad, pad / 2, 0, 0);
                actions.addView(button);
            }
            row.addView(actions);
        }
        Uc_AdrListItemBean item = getItem(position);
        String contact = item.getContactName() + "  " + item.getContactPhone();
        ((TextView) row.getChildAt(0)).setText(item.getIsDefault() == 1 ? "[默认] " + contact : contact);
        // The province, city, county and street names are joined with no separator, then the
        // detail address is added. Each null part is skipped, and a null detail adds nothing.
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
                address.append(street.getStreet().getName());
            }
        }
        address.append(item.getAddress() != null ? item.getAddress() : "");
        ((TextView) row.getChildAt(1)).setText(address);
        ViewGroup actions = (ViewGroup) row.getChildAt(2);
        // Both listeners are replaced on every bind, so a reused row always acts on its current
        // item.
        actions.getChildAt(0).setOnClickListener(new EditClickListener(item));
        actions.getChildAt(1).setOnClickListener(new DeleteClickListener(item));
        return row;
    }

    /** 编辑: the address in the edit screen, whose save the list reloads on. */
    private static class EditClickListener implements View.OnClickListener {
        private final Uc_AdrListItemBean item;

        EditClickListener(Uc_AdrListItemBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            Navigator.getInstance().openAdrEdit(item);
        }
    }

    /** 删除: the address is removed on the server, then the list is read again. */
    private class DeleteClickListener implements View.OnClickListener {
        private final Uc_AdrListItemBean item;

        DeleteClickListener(Uc_AdrListItemBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The success path casts the adapter's context to Uc_AdrListActivity to reload the
            // list, so this adapter has to be built with that activity as its context.
            ApiService.deleteAddress(item.getId(), new ResponseCallback<String>() {
                @Override
                public void onSuccess(String result, String msg) {
                    AppUtils.showShortToast(msg);
                    ((Uc_AdrListActivity) context).loadData();
                }
            });
        }
    }
}
