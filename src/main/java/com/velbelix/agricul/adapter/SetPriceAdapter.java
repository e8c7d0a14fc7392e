/*
 * Supplies rows from a list of ProductRowBean to an AdapterView, using the adapter_set_price
 * layout for each row. getView inflates a row only when no recycled view is given, looks up four
 * child views through ViewUtils.findCachedView, and returns the row without putting any data into
 * them. Item ids equal the row positions.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ProductRowBean;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class SetPriceAdapter extends BaseAdapter {
    private Context context;


    private List<ProductRowBean> rows;

    public SetPriceAdapter(Context context, List<ProductRowBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when rows is null.
        return rows == null ? null : rows.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Inflating with the parent and false gives the row the parent's layout params without
        // adding the row to the parent here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_set_price, parent, false);


        }
        ListView listView = ViewUtils.findCachedView(convertView, R.id.item_cart_mix_display);
        TextView judgeDescText = ViewUtils.findCachedView(convertView, R.id.item_cart_mix_judge_desc);
        TextView judgeGoText = ViewUtils.findCachedView(convertView, R.id.item_cart_mix_judge_go);
        CheckBox isCheck = ViewUtils.findCachedView(convertView, R.id.ck_select_item);
        return convertView;
    }


}
