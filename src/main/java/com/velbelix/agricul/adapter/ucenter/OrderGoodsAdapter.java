/*
 * Lists the goods of one order; each row shows the image, title, specification text, price, and
 * the quantity as "X" plus the number. The price suffix depends on the priceType given at
 * construction or later through setPriceType. A tap on a row passes that good's specification id
 * to the OnGoodsClickListener through OrderGoodsClickListener.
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
import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

/**
 * 用户订单中商品的适配器
 */
public class OrderGoodsAdapter extends BaseListAdapter<Uc_OrderDetailBean.OrderGoodsList> {
    /**
     * The constructor without a priceType leaves this at 0, which takes the non-6 branch in
     * getView.
     */
    private int priceType;// 6 为积分价格

    public OrderGoodsAdapter(Context context, OnGoodsClickListener listener) {
        super(context);
        this.goodsListener = listener;
    }

    public OrderGoodsAdapter(Context context, OnGoodsClickListener listener, int priceType) {
        super(context);
        this.goodsListener = listener;
        this.priceType = priceType;
    }

    public OrderGoodsAdapter(Context context, List<Uc_OrderDetailBean.OrderGoodsList> items, OnGoodsClickListener listener, int priceType) {
        super(context, items);
        this.goodsListener = listener;
        this.priceType = priceType;
    }

    /**
     * Package-private so OrderGoodsClickListener can read it; while it is null, row taps are
     * ignored.
     */
    OnGoodsClickListener goodsListener;

    public interface OnGoodsClickListener {
        void onSpecificationSelected(String specification);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Uc_OrderDetailBean.OrderGoodsList item = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_orderdtl_product_item, parent, false);
        }
        ImageView vImg = ViewUtils.findCachedView(convertView, R.id.goods_img);
        TextView vName = ViewUtils.findCachedView(convertView, R.id.goods_name);
        TextView vPrice = ViewUtils.findCachedView(convertView, R.id.priceorjf);
        TextView vNum = ViewUtils.findCachedView(convertView, R.id.product_qty);
        TextView specificationDesc = ViewUtils.findCachedView(convertView, R.id.goods_specificationDesc);
        vName.setText(item.getTitle());
        // When the spec description is blank, the text view is cleared.
        if (CollectionUtils.isNotBlank(item.getSpecificationDesc())) {
            specificationDesc.setText(item.getSpecificationDesc());
        } else {
            specificationDesc.setText("");
        }
        // Example: a price of 12 shows as "12元" for any type other than 6, and as "12分" when
        // priceType is 6.
        if (priceType != 6) {
            vPrice.setText(item.getPrice() + "元");
        } else {
            vPrice.setText(item.getPrice() + "分");
        }

        vNum.setText("X" + item.getNumber());
        ImageLoader.getInstance().displayImage(vImg, item.getUrl());
        // Bound on every call, so a recycled row forwards the good it now shows rather than the
        // earlier one.
        convertView.setOnClickListener(new OrderGoodsClickListener(OrderGoodsAdapter.this, item));

        return convertView;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
