/*
 * RecyclerView adapter for a product list that renders thumbnail, title, prices and sold count,
 * and reports taps to a ProductAdapter.OnProductSelectListener. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindProduct, and the holder looks up its
 * views once in its constructor. Products and listener are set after construction. The list may
 * stay null, which getItemCount treats as empty.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.Rounded.MyImageView;
import com.velbelix.agricul.view.ShopDisplayUtils;

import java.util.List;

public class ProductRecyclerAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * Package-visible so that ProductRecyclerClickListener can read the current list when a row is
	 * tapped.
	 */
	List<ProductBean> products;
	ProductAdapter.OnProductSelectListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored; every row uses the same layout.
        return inflateViewHolder(parent,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((ProductRecyclerViewHolder) holder,position);
    }

    public ProductRecyclerAdapter(Context context) {
		this.context = context;
	}

	public ProductAdapter.OnProductSelectListener getListener() {
		return listener;
	}

	public void setListener(ProductAdapter.OnProductSelectListener listener) {
		this.listener = listener;
	}


	public List<ProductBean> getProducts() {
		return products;
	}

	/**
	 * Only swaps the reference; the RecyclerView redraws once the caller sends a notify call.
	 */
	public void setProducts(List<ProductBean> products) {
		this.products = products;
	}

	public ProductRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against parent without attaching, so the RecyclerView adds the view itself and
		// the layout params come from parent.
		View view = LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false);
		return new ProductRecyclerViewHolder(view);
	}

	public Object getProduct(int position) {
		// Out-of-range positions and a null list return null instead of throwing.
		if(products == null || position < 0 || position >= getItemCount()) return null;
		return products.get(position);
	}

	public void bindProduct(ProductRecyclerViewHolder holder,int position) {
		// Reads products directly, so it must only be called for a position inside a non-null
		// list, as onBindViewHolder does.
		ImageLoader.getInstance().displayImageWithoutListener(holder.avatar,products.get(position).getThumbnailUrl());
		holder.descText.setText(products.get(position).getTitle());
        // Without a price object, the price and sold texts of a reused holder are cleared.
        if(products.get(position).getGoodsPrice() != null) {
            // No-stock products get the font_color_1 label with cost and station prices cleared;
            // others get font_color_3 and the prices from ShopDisplayUtils. Setting the color in
            // both branches keeps a reused holder from showing the previous product's color.
            if (products.get(position).isPriceUnable()) {
                holder.costPriceText.setText("");
                holder.stationPriceText.setText("");
                ShopDisplayUtils.updatePriceVisibility(context, holder.costPriceText, holder.stationPriceText, holder.retailPriceText, products.get(position).getGoodsPrice());
                holder.retailPriceText.setText("暂无货");
                holder.retailPriceText.setTextColor(context.getResources().getColor(R.color.font_color_1));
            } else {
                holder.retailPriceText.setTextColor(context.getResources().getColor(R.color.font_color_3));
                ShopDisplayUtils.bindPriceTexts(context, products.get(position).getGoodsPrice(), holder.costPriceText, holder.stationPriceText, holder.retailPriceText);
            }
            // 已售
            holder.amountText.setText("已售:" + products.get(position).getSaleNumber());
        } else {
            holder.costPriceText.setText("");
            holder.stationPriceText.setText("");
            holder.retailPriceText.setText("");
            holder.amountText.setText("");
        }

        // The listener keeps the position rather than the product, so a tap looks up whatever the
        // current list holds at that index.
        holder.itemView.setOnClickListener(new ProductRecyclerClickListener(this,position));
	}

	@Override
	public int getItemCount() {
		return products!=null?products.size():0;
	}


    /**
     * Holds the six row views, found once when the holder is created.
     */
    public class ProductRecyclerViewHolder extends RecyclerView.ViewHolder{


        private MyImageView avatar;//头像
        private TextView descText;//文字描述
        private TextView stationPriceText;//站内价
        private TextView costPriceText;//成本价
        private TextView retailPriceText;//零售价
        private TextView amountText;//已售

        public ProductRecyclerViewHolder(View view) {
            super(view);

            avatar = (MyImageView) view.findViewById(R.id.home_item_product_avator);
            descText = (TextView) view.findViewById(R.id.home_item_product_desc);
            stationPriceText = (TextView) view.findViewById(R.id.home_item_product_station_price);
            costPriceText = (TextView) view.findViewById(R.id.home_item_product_cost_price);
            retailPriceText = (TextView) view.findViewById(R.id.home_item_product_retails_price);
            amountText = (TextView) view.findViewById(R.id.home_item_product_amount);
        }
    }
}
