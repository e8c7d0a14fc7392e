/*
 * Lists products for a combined purchase with a checkbox each, and keeps the chosen ones in a map
 * keyed by goods spec id. getView resets colours, marks products already in the cart as chosen,
 * then sets each checkbox from the map before attaching a MixBuyCheckListener that adds or removes
 * entries as the user toggles. The map then feeds the count, id string, product list and summed
 * price the caller reads; selectAll fills it and redraws.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.MixBuyProductBean;
import com.velbelix.agricul.utils.TextFormatUtils;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.view.YstCart;
import com.velbelix.agricul.cache.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixBuyAdapter extends BaseAdapter {

    private Context context;

    private List<MixBuyProductBean> products;

    /**
     * Goods already in the cart; when set, matching products are highlighted and put into the
     * selection on every bind.
     */
    private ArrayList<YstCart.CartGood> cartGoods;

    private int cartCount = 0;

    private boolean checkable = false;

    /**
     * Text colours of the first title and desc views inflated, kept so recycled rows can be reset
     * before any highlighting.
     */
    private ColorStateList defaultTitleColors;

    private ColorStateList defaultDescColors;

    /**
     * Selection keyed by goods spec id, so each product is held once; package-private so
     * MixBuyCheckListener can edit it.
     */
    HashMap<String, MixBuyProductBean> selected = new HashMap<>();

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    public MixBuyAdapter(Context context, List<MixBuyProductBean> products) {
        this.context = context;
        this.products = products;
    }

    public ArrayList<YstCart.CartGood> getCartGoods() {
        return cartGoods;
    }

    public void setCartGoods(ArrayList<YstCart.CartGood> cartGoods) {
        this.cartGoods = cartGoods;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    public MixBuyProductBean getProduct(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mix_good, null);
        }
        final MixBuyProductBean product = products.get(position);
        ImageView avatar = ViewUtils.findCachedView(convertView, R.id.mix_good_item_avator);
        TextView title = ViewUtils.findCachedView(convertView, R.id.mix_good_item_title);
        TextView desc = ViewUtils.findCachedView(convertView, R.id.mix_good_item_desc);
        TextView price = ViewUtils.findCachedView(convertView, R.id.mix_good_item_price);
        CheckBox checkBox = ViewUtils.findCachedView(convertView, R.id.mix_good_item_select);
        if (defaultTitleColors == null) {
            defaultTitleColors = title.getTextColors();
            defaultDescColors = desc.getTextColors();
        }
        // Reset first, since a recycled row may still carry the highlight colours of another
        // product.
        title.setTextColor(defaultTitleColors);
        desc.setTextColor(defaultDescColors);
        // Detach the old listener before setChecked below, or restoring the state would fire it
        // and change the selection for the product that last used this row.
        checkBox.setOnCheckedChangeListener(null);

        ImageLoader.getInstance().displayImage(avatar, product.getThumbnailUrl());
        title.setText(product.getTitle());
        desc.setText(product.getSubTitle());
        price.setText("\u00A5" + product.getGoodsPrice().getCostPrice());
        //第一个商品标题单独设色
        if (position == 0) {
            title.setTextColor(context.getResources().getColor(R.color.font_color_2));
        }
        // A cart match overrides the first-row title colour and is put into the selection again on
        // every bind.
        if (cartGoods != null) {
            for (int i = 0; i < cartGoods.size(); i++) {
                YstCart.CartGood good = cartGoods.get(i);
                if (product.getGoodsSpecId().equals(good.getGoodsSpecificationId())) {
                    title.setTextColor(context.getResources().getColor(R.color.font_color_4));
                    desc.setTextColor(context.getResources().getColor(R.color.font_color_4));
                    checkBox.setChecked(true);
                    product.setCheck(true);
                    selected.put(product.getGoodsSpecId(), product);
                }
            }
        }

        // The map decides the final check state, so both cart matches and user choices survive row
        // recycling.
        if (selected.containsKey(product.getGoodsSpecId())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        checkBox.setOnCheckedChangeListener(new MixBuyCheckListener(this, checkBox, product));
        return convertView;

    }

    /**
     * Returns the selected spec ids joined by TextFormatUtils.joinMapKeys; their order follows
     * HashMap iteration, not list order.
     */
    public String getSelectedJson() {
        return TextFormatUtils.joinMapKeys(selected);
    }

    public ArrayList<MixBuyProductBean> getSelectedProducts() {
        ArrayList<MixBuyProductBean> products = new ArrayList<>();
        for (String Id : selected.keySet()) {
            products.add(selected.get(Id));
        }

        return products;
    }

    /**
     * Only empties the map; the list is not redrawn here, so checkboxes change on the next bind.
     */
    public void clearSelected() {
        this.selected.clear();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * Sums the cost price of each selected product; each value is turned into a string and parsed,
     * so it must print as a number. For example 0.3 and 0.2 give 0.5, which "#.00" formats as
     * ".50", so a leading zero is added to give "0.50"; 12.5 gives "12.50", and an empty selection
     * returns "0.00".
     */
    public String getTotalPrice() {
        double total = 0;
        for (Map.Entry value : selected.entrySet()) {
            MixBuyProductBean product = (MixBuyProductBean) value.getValue();
            total += Double.parseDouble(String.valueOf(product.getGoodsPrice().getCostPrice()));
        }
        String total_price = "0.00";
        if (total > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            total_price = decimalFormat.format(total);
            if (!TextUtils.isEmpty(total_price) && total_price.startsWith(".")) {
                total_price = "0" + total_price;
            }
        }
        return total_price;
    }

    /**
     * Adds every listed product not yet selected, then redraws so each checkbox reads the map
     * again.
     */
    public void selectAll() {
        for (MixBuyProductBean product : products) {
            if (!selected.containsKey(product.getGoodsSpecId())) {
                selected.put(product.getGoodsSpecId(), product);
            }
        }
        notifyDataSetChanged();
    }
}
