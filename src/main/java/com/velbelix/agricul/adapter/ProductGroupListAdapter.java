/*
 * Lists product groups, each row showing the group's name, a more button that opens its category,
 * and a grid of its goods driven by a fresh ProductAdapter. The select listener given here is
 * handed to every inner ProductAdapter, so a tap on any product in any group reaches the same
 * callback.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ProductGroup;

import java.util.List;

/**
 * 商品分组列表adapter
 */
public class ProductGroupListAdapter extends BaseAdapter {

    private Context context;
    private List<ProductGroup> groups;
    private ProductAdapter.OnProductSelectListener listener;

    public ProductGroupListAdapter(Context context, List<ProductGroup> groups, ProductAdapter.OnProductSelectListener listener) {
        this.groups = groups;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupItemHolder holder;
        if (convertView == null) {
            // Views are found once and kept in the tag; recycled rows reuse that holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_product_group, null);
            holder = new GroupItemHolder();
            holder.title = (TextView) convertView.findViewById(R.id.home_item_product_group_title);
            holder.moreButton = (LinearLayout) convertView.findViewById(R.id.home_item_product_group_more);
            holder.goods = (GridView) convertView.findViewById(R.id.home_item_product_group_goods);
            convertView.setTag(holder);
        } else {
            holder = (GroupItemHolder) convertView.getTag();
        }
        //绑定分组
        final ProductGroup group = (ProductGroup) getItem(position);
        holder.title.setText(group.getCatogeryName());
        // The listener is replaced on each bind so a recycled row opens the group now at this
        // position.
        holder.moreButton.setOnClickListener(new GroupMoreClickListener(this, group));
        // A new ProductAdapter per bind makes the inner grid rebuild its items each time the row
        // is shown.
        holder.goods.setAdapter(new ProductAdapter(context, group.getGoods(), listener));
        return convertView;
    }

    private class GroupItemHolder {
        TextView title;
        LinearLayout moreButton;
        GridView goods;
    }
}
