/*
 * Binds products to reusable rows showing a thumbnail, title, three price texts and a sales count,
 * caching each row's views in a holder stored as the view tag. What the price texts show depends
 * on whether a price exists and on isPriceUnable, with ShopDisplayUtils filling texts and
 * visibility. A tap hands the product to the optional OnProductSelectListener through
 * ProductItemClickListener; ProductGroupListAdapter uses this adapter for each group's grid.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 商品列表Adapter
 */
public class ProductAdapter extends BaseAdapter {

    // initialised before the constructor assigns the context
    UserDBBean userDb = UserDBBean.getInstance(this.context);
    private Context context;
    private List<ProductBean> products;

    private DisplayImageOptions imageLoader;

    /**
     * Optional; left null by the two-argument constructor, in which case taps do nothing.
     */
    OnProductSelectListener listener;

    public ProductAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        this.products = products;
    }

    public ProductAdapter(Context context, List<ProductBean> products, OnProductSelectListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductItemHolder productHolder;
        // The holder is built only on first inflation; later calls read it back from the tag, so
        // every recycled view must have passed through this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_product, null);
            productHolder = new ProductItemHolder();
            productHolder.avatar = (ImageView) convertView.findViewById(R.id.home_item_product_avator);
            productHolder.title = (TextView) convertView.findViewById(R.id.home_item_product_desc);
            productHolder.stationPrice = (TextView) convertView.findViewById(R.id.home_item_product_station_price);
            productHolder.costPrice = (TextView) convertView.findViewById(R.id.home_item_product_cost_price);
            productHolder.retailPrice = (TextView) convertView.findViewById(R.id.home_item_product_retails_price);
            productHolder.amount = (TextView) convertView.findViewById(R.id.home_item_product_amount);
            convertView.setTag(productHolder);
        } else {
            productHolder = (ProductItemHolder) convertView.getTag();
        }
        //绑定数据
        ProductBean product = (ProductBean) getItem(position);
        ImageLoader.getInstance().displayImageWithoutListener(productHolder.avatar, product.getThumbnailUrl());
        //设置好图片后再为textview赋值
        productHolder.title.setText(product.getTitle());
        // Without a price, the price and sales texts are cleared.
        if (product.getGoodsPrice() != null) {
            // When the price is flagged unavailable, cost and station texts are blanked,
            // visibility is set from the price, and the retail text shows the fixed "暂无货" label in
            // font_color_1.
            if (product.isPriceUnable()) {
                productHolder.costPrice.setText("");
                productHolder.stationPrice.setText("");
                ShopDisplayUtils.updatePriceVisibility(context, productHolder.costPrice, productHolder.stationPrice, productHolder.retailPrice, product.getGoodsPrice());
                productHolder.retailPrice.setText("暂无货");
                productHolder.retailPrice.setTextColor(context.getResources().getColor(R.color.font_color_1));
            } else {
                // The colour is reset here because a recycled row may still carry font_color_1
                // from an unavailable product.
                productHolder.retailPrice.setTextColor(context.getResources().getColor(R.color.font_color_3));
                ShopDisplayUtils.bindPriceTexts(context, product.getGoodsPrice(), productHolder.costPrice, productHolder.stationPrice, productHolder.retailPrice);
            }
            productHolder.amount.setText("已售:" + product.getSaleNumber());
        } else {
            // Every text is emptied and the colour reset so nothing from a recycled row remains.
            productHolder.costPrice.setText("");
            productHolder.stationPrice.setText("");
            productHolder.retailPrice.setText("");
            productHolder.retailPrice.setTextColor(context.getResources().getColor(R.color.font_color_3));
            productHolder.amount.setText("");
        }
        //监听点击事件
        convertView.setOnClickListener(new ProductItemClickListener(this, product));
        return convertView;
    }


    /**
     * Receives the product whose row was tapped; ProductGroupAdapter and ProductGroupListAdapter
     * pass it along too.
     */
    public interface OnProductSelectListener {
        void onProductSelected(ProductBean product);
    }

    /**
     * Views of one row, found once and kept in the view tag to avoid repeated lookups.
     */
    private class ProductItemHolder {
        ImageView avatar;
        TextView title;
        TextView stationPrice;
        TextView costPrice;
        TextView retailPrice;
        TextView amount;
    }
}
