/*
 * Grid adapter that shows products with a thumbnail, title, price texts and sold count, and
 * forwards taps to an optional OnProductClickListener. getView follows the view-holder pattern. A
 * new row is inflated and its views stored in a ProductGridViewHolder set as the row's tag; a
 * recycled row takes them back from that tag. Each bind attaches a new ProductGridClickListener
 * for that product, and with the two-argument constructor no listener is set, so taps do nothing.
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

public class ProductGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Must not be null; count and lookups read it directly.
	 */
	private List<ProductBean> products;
	private DisplayImageOptions imageLoader;
    OnProductClickListener listener;
    UserDBBean user = UserDBBean.getInstance(context);

	public ProductGridAdapter(Context context, List<ProductBean> products,
			OnProductClickListener listener) {
		this.context = context;
		this.products = products;
		this.listener = listener;
	}


    public ProductGridAdapter(Context context, List<ProductBean> products) {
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		View view = null;
		ProductGridViewHolder holder;

		if (convertView == null) {
			// With no parent passed, the inflater ignores the layout root's own layout params.
			view = LayoutInflater.from(context).inflate(R.layout.item_gift_product, null);
			holder = new ProductGridViewHolder();
			holder.avatar = (ImageView) view
                    .findViewById(R.id.home_item_product_avator);
			holder.descText = (TextView) view
					.findViewById(R.id.home_item_product_desc);
			holder.stationPriceText = (TextView) view
					.findViewById(R.id.home_item_product_station_price);
            holder.costPriceText = (TextView) view
                    .findViewById(R.id.home_item_product_cost_price);
			holder.retailPriceText = (TextView) view
					.findViewById(R.id.home_item_product_retails_price);
			holder.amountText = (TextView) view
					.findViewById(R.id.home_item_product_amount);
			// The holder is stored as the tag so later binds can skip the findViewById lookups.
			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ProductGridViewHolder) view.getTag();
		}
		ProductBean product = (ProductBean) getItem(position);
		
		ImageLoader.getInstance().displayImage(holder.avatar,product.getThumbnailUrl());
		
			holder.descText.setText(product.getTitle());
            // Without a price object, the price texts and the sold count are cleared so that a
            // recycled view shows nothing from its last product.
            if(product.getGoodsPrice() != null) {
                // A product flagged by isPriceUnable shows the no-stock label in font_color_1 with
                // cost and station prices cleared; otherwise ShopDisplayUtils fills the three
                // prices. Both branches set the retail text color, so a recycled view never keeps
                // the other branch's color.
                if (product.isPriceUnable()) {
                    holder.costPriceText.setText("");
                    holder.stationPriceText.setText("");
                    ShopDisplayUtils.updatePriceVisibility(context, holder.costPriceText,holder.stationPriceText, holder.retailPriceText,product.getGoodsPrice());
                    holder.retailPriceText.setText("暂无货");
                    holder.retailPriceText.setTextColor(context.getResources().getColor(R.color.font_color_1));
                } else {
                    holder.retailPriceText.setTextColor(context.getResources().getColor(R.color.font_color_3));
                    ShopDisplayUtils.bindPriceTexts(context, product.getGoodsPrice(), holder.costPriceText,holder.stationPriceText, holder.retailPriceText);
                }
            // 已售
            holder.amountText.setText("已售:" + product.getSaleNumber());
        } else {
            holder.costPriceText.setText("");
            holder.stationPriceText.setText("");
            holder.retailPriceText.setText("");
            holder.amountText.setText("");
        }

        // A fresh listener on each bind ties the click to the product now in this row, not one
        // from before recycling.
        view.setOnClickListener(new ProductGridClickListener(this, product));

        return view;
		}

	/**
	 * Cache of one row's views, kept in that row's tag.
	 */
	private class ProductGridViewHolder {
		ImageView avatar;//头像
		TextView descText;//文字描述
        TextView stationPriceText;//站内价
		TextView costPriceText;//成本价
		TextView retailPriceText;//零售价
		TextView amountText;//已售
	}

	/**
	 * Receives the tapped product; it is set only through the three-argument constructor.
	 */
	public interface OnProductClickListener {
		void onProductSelected(ProductBean product);
	}

}
