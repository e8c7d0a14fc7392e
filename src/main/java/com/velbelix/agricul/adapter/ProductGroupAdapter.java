/*
 * Flattens a list of product groups into one RecyclerView sequence where each group contributes a
 * header row followed by one row per product. getItemCount, getItemViewType and getItem each walk
 * the groups with a running offset to map a flat position back to a group and an index inside it.
 * onBindViewHolder uses that mapping to fill header rows, whose tap opens the group's category, or
 * product rows, whose tap reports the product to the listener. setGroups does not redraw, so
 * callers must notify the adapter after changing groups.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.velbelix.agricul.view.Rounded.MyImageView;

import java.util.ArrayList;

public class ProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for group headers; positions matching neither type get 0.
     */
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_PRODUCT = 2;

    private Context context;

    /**
     * Null until setGroups is called; until then the adapter reports no rows.
     */
    private ArrayList<ProductGroup> groups;

    public ProductGroupAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<ProductGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<ProductGroup> groups) {
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View vGroup = LayoutInflater.from(context).inflate(R.layout.item_home_product_group, parent, false);
        View vProduct = LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false);
        if (viewType == TYPE_GROUP) {
            holder = new GroupViewHolder(vGroup);
        } else if (viewType == TYPE_PRODUCT) {
            holder = new ProductViewHolder(vProduct);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // For each group the header sits at offset and its products at offset+1 through
        // offset+goodsSize, so getGoodsSize must agree with the goods list size counted in
        // getItemCount. Example: groups of 2 and 3 goods give header 0, products 1-2, header 3,
        // products 4-6.
        int viewType = 0;
        if (groups != null && position >= 0 && position <= getItemCount()) {
            int offset = 0;
            for (ProductGroup group : groups) {
                int itemSize = group.getGoodsSize() + 1;
                int realPosition = position - offset;
                if (realPosition == 0) {
                    return TYPE_GROUP;
                } else if (realPosition > 0 && realPosition <= group.getGoodsSize()) {
                    return TYPE_PRODUCT;
                }
                offset += itemSize;
            }
        }
        return viewType;
    }

    /**
     * Returns what the group yields for the index inside it: index 0 must give the group itself
     * and 1..n its products, since onBindViewHolder casts on that basis. Position 4 in the example
     * above reaches the second group with realPosition 1.
     */
    public Object getItem(int position) {
        if (groups != null && position >= 0 && position <= getItemCount()) {
            int offset = 0;
            for (ProductGroup group : groups) {
                int itemSize = group.getGoodsSize() + 1;
                int realPosition = position - offset;
                if (realPosition < itemSize) {
                    return group.getItem(realPosition);
                }
                offset += itemSize;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        // getItemViewType and getItem each rescan the groups, so one bind walks the list several
        // times.
        if (getItemViewType(positions) == TYPE_GROUP) {
            //group
            ProductGroup group = (ProductGroup) getItem(positions);
            ((GroupViewHolder) holder).title.setText(group.getCatogeryName());
            ((GroupViewHolder) holder).moreLayout.setOnClickListener(new GroupClickListener(this, positions));
        } else if (getItemViewType(positions) == TYPE_PRODUCT) {
            //product
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // A placeholder is set first so a recycled holder does not show the previous product's
            // picture while the new one loads.
            productViewHolder.avatar.setImageResource(R.drawable.data_loading);
            ImageLoader.getInstance().displayImageWithoutListener(productViewHolder.avatar, ((ProductBean) getItem(positions)).getThumbnailUrl());
            productViewHolder.title.setText(((ProductBean) getItem(positions)).getTitle());
            // Without a price, the price and sales texts are cleared.
            if (((ProductBean) getItem(positions)).getGoodsPrice() != null) {
                // Unavailable price: cost and station texts are blanked, ShopDisplayUtils sets
                // visibility, and the retail text shows the fixed "暂无货" label in font_color_1.
                if (((ProductBean) getItem(positions)).isPriceUnable()) {
                    productViewHolder.costPrice.setText("");
                    productViewHolder.stationPrice.setText("");
                    ShopDisplayUtils.updatePriceVisibility(context, productViewHolder.costPrice, productViewHolder.stationPrice, productViewHolder.retailPrice, ((ProductBean) getItem(positions)).getGoodsPrice());
                    productViewHolder.retailPrice.setText("暂无货");
                    productViewHolder.retailPrice.setTextColor(context.getResources().getColor(R.color.font_color_1));
                } else {
                    // The colour is reset since a recycled holder may keep font_color_1 from an
                    // unavailable product.
                    productViewHolder.retailPrice.setTextColor(context.getResources().getColor(R.color.font_color_3));
                    ShopDisplayUtils.bindPriceTexts(context, ((ProductBean) getItem(positions)).getGoodsPrice(), productViewHolder.costPrice, productViewHolder.stationPrice, productViewHolder.retailPrice);
                }
                productViewHolder.amount.setText("已售:" + ((ProductBean) getItem(positions)).getSaleNumber());
            } else {
                productViewHolder.costPrice.setText("");
                productViewHolder.stationPrice.setText("");
                productViewHolder.retailPrice.setText("");
                productViewHolder.amount.setText("");
            }
            // The click handler keeps the bound position and looks the product up when tapped.
            holder.itemView.setOnClickListener(new ProductClickListener(this, positions));
        }

    }

    /**
     * Receives taps on product rows; while null, those taps have no effect.
     */
    ProductAdapter.OnProductSelectListener listener;

    public ProductAdapter.OnProductSelectListener getListener() {
        return listener;
    }

    public void setListener(ProductAdapter.OnProductSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts one header per group plus its goods; a group with null goods adds only its
        // header. Example: groups of 2 and 3 goods give 2 + 5 = 7 rows.
        int itemCount = 0;
        if (groups != null) {
            itemCount += groups.size();
            for (ProductGroup group : groups) {
                if (group.getGoods() != null) {
                    itemCount += group.getGoods().size();
                }
            }
        }
        return itemCount;
    }


    /**
     * Holds a header's title and the area whose tap opens the category.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout moreLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.home_item_product_group_title);
            moreLayout = (LinearLayout) itemView.findViewById(R.id.home_item_product_group_more);
        }
    }

    /**
     * Holds the product row views, found once when the holder is created.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        MyImageView avatar;
        TextView title;
        TextView stationPrice;
        TextView costPrice;
        TextView retailPrice;
        TextView amount;

        public ProductViewHolder(View itemView) {
            super(itemView);
            avatar = (MyImageView) itemView.findViewById(R.id.home_item_product_avator);
            title = (TextView) itemView.findViewById(R.id.home_item_product_desc);
            stationPrice = (TextView) itemView.findViewById(R.id.home_item_product_station_price);
            costPrice = (TextView) itemView.findViewById(R.id.home_item_product_cost_price);
            retailPrice = (TextView) itemView.findViewById(R.id.home_item_product_retails_price);
            amount = (TextView) itemView.findViewById(R.id.home_item_product_amount);
        }
    }
}
