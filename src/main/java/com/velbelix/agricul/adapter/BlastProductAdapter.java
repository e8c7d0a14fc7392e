/*
 * Shows a list of products as rows of thumbnail, title, three prices and a sold count. The list
 * view asks getView for each row. The first call for a row inflates item_blast_product and caches
 * its child views in a BlastProductViewHolder stored as the view's tag. Recycled rows get the
 * holder back from the tag, and then every field is rebound for the product at that position.
 * Prices come from ShopDisplayUtils.bindPromotionPriceTexts, while the thumbnail is loaded through
 * the shared ImageLoader.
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
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.ShopDisplayUtils;

import java.util.List;

public class BlastProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so changes to this list show after notifyDataSetChanged; getCount and
     * getItem both read it directly.
     */
    private List<ProductBean> products;


    public BlastProductAdapter(Context context, List<ProductBean> products){
        this.context = context;
        this.products = products;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlastProductViewHolder holder;
        if(convertView == null){
            // The layout is inflated with a null parent, so the list view supplies the layout
            // params when it adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_blast_product, null);
            holder = new BlastProductViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.category_item_avator);
            holder.description = (TextView) convertView.findViewById(R.id.category_item_desc);
            holder.retailPrice = (TextView) convertView.findViewById(R.id.category_item_retails_price);
            holder.stationPrice = (TextView) convertView.findViewById(R.id.category_item_station_price);
            holder.costPrice = (TextView) convertView.findViewById(R.id.category_item_cost_price);
            holder.amount = (TextView) convertView.findViewById(R.id.category_item_amount);
            // Storing the holder as the tag lets later recycled calls skip the findViewById
            // lookups.
            convertView.setTag(holder);
        }else{
            holder = (BlastProductViewHolder) convertView.getTag();
        }

        // Goes through getItem, so the position must be within 0 to getCount() - 1, or the list
        // throws.
        ProductBean product = (ProductBean) getItem(position);

        ImageLoader.getInstance().displayImage(holder.avatar, product.getThumbnailUrl()); // 商品头像
        holder.description.setText(product.getTitle()); // 商品描述
        // Prices are bound only when getGoodsPrice is non-null, and cleared otherwise. The
        // arguments go in cost, station, retail order.
        if(product.getGoodsPrice() != null){
            ShopDisplayUtils.bindPromotionPriceTexts(context, product.getGoodsPrice(), holder.costPrice,  holder.stationPrice, holder.retailPrice);
        }else{
            holder.costPrice.setText("");
            holder.stationPrice.setText("");
            holder.retailPrice.setText("");
        }
        // The sold count is appended as-is; a null count prints as "null".
        holder.amount.setText("已售:" + product.getSaleNumber()); // 已售: number

        return convertView;
    }

    /**
     * Caches one row's child views; it is filled only when the row is first inflated.
     */
    private class BlastProductViewHolder{
        ImageView avatar;
        TextView subtitle;
        TextView description;
        TextView stationPrice;
        TextView costPrice;
        TextView retailPrice;
        TextView amount;
        ImageView badge;
    }
}
