/*
 * Renders a list of carts, each with a nested ListView of its goods fed by an inner
 * CartGoodAdapter, plus a minimum-buy message, a go button and a select-all box. getView creates a
 * fresh CartGoodAdapter on each bind and records it by position, and records each distinct
 * select-all box. isAllSelected and setAllSelected work through these records. Checked state lives
 * on the CartGood objects themselves, so getSelectedGoods, getTotalPrice and setAllSelected read
 * or write the cart data and not the views. Package-private helper listeners in this package carry
 * clicks and check changes between the views, the adapters and the CartActionListener.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.TextFormatUtils;
import com.velbelix.agricul.utils.ViewUtils;
import com.velbelix.agricul.view.ExtendedEditText;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.velbelix.agricul.view.YstCart;
import com.velbelix.agricul.view.YstCart.CartGood;
import com.velbelix.agricul.cache.ImageLoader;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixCartAdapter extends BaseAdapter {

    private List<YstCart> carts;
    private Context context;
    /**
     * Package-private so the helper listener classes can read it; they null-check it before
     * calling.
     */
    CartActionListener listener;
    /**
     * Keyed by cart position and holding the adapter from that position's latest bind; only
     * positions that have been drawn appear.
     */
    private HashMap<Integer, CartGoodAdapter> itemAdapters;
    /**
     * Grows by one for each distinct select-all box bound so far; a recycled row reuses its box
     * and adds nothing.
     */
    private List<CheckBox> checkBoxes;

    public Object getItem(int position) {
        return getCartAt(position);
    }

    public MixCartAdapter(Context context, List<YstCart> carts, CartActionListener listener) {
        this.context = context;
        this.carts = carts;
        this.listener = listener;
        itemAdapters = new HashMap<Integer, MixCartAdapter.CartGoodAdapter>();
        checkBoxes = new ArrayList<CheckBox>();
    }

    @Override
    public int getCount() {
        return carts.size();
    }

    public YstCart getCartAt(int pos) {
        return carts.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mix_cart, parent, false);
        }

        ListView goodDisplay = (ListView) ViewUtils.findCachedView(convertView, R.id.item_cart_mix_display);
        TextView judgeDesc = (TextView) ViewUtils.findCachedView(convertView, R.id.item_cart_mix_judge_desc);
        TextView judgeGo = (TextView) ViewUtils.findCachedView(convertView, R.id.item_cart_mix_judge_go);
        CheckBox judgeSelect = (CheckBox) ViewUtils.findCachedView(convertView, R.id.item_cart_mix_judge_select);

        YstCart cart = getCartAt(position); // 购物车

        // modify desc
        if ("true".equals(cart.getMinBuy())) {
            // The result is the amount still needed to meet the template's minimum and increment
            // quantities, as worked out by ShopDisplayUtils.
            Double factor = ShopDisplayUtils.calcPaddingAmount(cart.getTotal(), cart.getTemplateMoq(), cart.getTemplateIoq());
            // Values under 0.000001 count as zero, so rounding leftovers still read as meeting the
            // requirement.
            if (factor < 0.000001) {
                // 符合
                judgeDesc.setText(MessageFormat.format(context.getString(R.string.cart_judge_mix_success), cart.getTemplateMoq(), cart.getTemplateIoq(), cart.getUnit()));
                judgeGo.setText(R.string.cart_judge_go_success);
            } else {
                // The fail text fills placeholders with minimum, increment, the missing amount,
                // then the unit, in that order.
                judgeDesc.setText(MessageFormat.format(context.getString(R.string.cart_judge_mix_fail), cart.getTemplateMoq(), cart.getTemplateIoq(), factor, cart.getUnit()));
                judgeGo.setText(R.string.cart_judge_go_fail);
            }
        } else {
            judgeDesc.setText(R.string.order_submit_unmix); // 该商品不允许拼单
        }

        // A new goods adapter is built on each bind, so any state held only inside the previous
        // adapter for this row is not carried over.
        CartGoodAdapter goodAdapter = new CartGoodAdapter(context, cart.getCartGoodsList(), listener, "true".equals(cart.getMinBuy())); // 购物车商品列表
        goodDisplay.setAdapter(goodAdapter);
        // The new adapter is a fresh object, so it is never already a value; the put replaces
        // whatever adapter was stored for this position.
        if (!itemAdapters.containsValue(goodAdapter)) {
            itemAdapters.put(position, goodAdapter);
        }

        if (!checkBoxes.contains(judgeSelect)) {
            checkBoxes.add(judgeSelect);
        }

        judgeGo.setOnClickListener(new MixCartGoClickListener(this, goodAdapter, cart));

        CompoundButton.OnCheckedChangeListener checkListener = new MixCartCheckListener(this, goodAdapter);
        // The listener is attached before setChecked below, so a change of state there also
        // reaches MixCartCheckListener.
        judgeSelect.setOnCheckedChangeListener(checkListener);

        // Lets the goods adapter re-sync this box after a single good's checkbox changes.
        goodAdapter.setRefreshCallback(new CheckBoxRefresher(this,  judgeSelect, goodAdapter, checkListener));

        // Shows whether every good of this cart is checked.
        judgeSelect.setChecked(goodAdapter.isAllChecked());

        return convertView;
    }

    public List<YstCart> getCarts() {
        return carts;
    }

    public void setCarts(List<YstCart> carts) {
        this.carts = carts;
    }

    /**
     * Ids of the goods returned by getSelectedGoods, joined by TextFormatUtils.
     */
    public String getSelectedGoodsJson() {
        return TextFormatUtils.joinCartGoodIds(getSelectedGoods());
    }

    /**
     * Walks every cart and every good in list order, so the result follows cart order and then
     * goods order; it reads flags from the data, including carts never drawn.
     */
    public ArrayList<CartGood> getSelectedGoods() {
        ArrayList<CartGood> goods = new ArrayList<CartGood>();

        for (YstCart cart : carts) {
            for (CartGood aGood : cart.getCartGoodsList()) {
                if (aGood.isCheck()) {
                    goods.add(aGood);
                }
            }
        }

        return goods;
    }

    public void clearSelections() {
        for (Map.Entry<Integer, CartGoodAdapter> adapter : itemAdapters.entrySet()) {
            adapter.getValue().getPendingEdits().clear();
        }
    }

    /**
     * All drawn carts must be fully checked; with nothing drawn yet it returns false even though
     * the loop leaves the flag true.
     */
    public boolean isAllSelected() {
        boolean flag = true;

        for (CartGoodAdapter adapter : itemAdapters.values()) {
            if (!adapter.isAllChecked()) {
                flag = false;

                break;
            }
        }

        return itemAdapters.values().size() == 0 ? false : flag;
    }

    /**
     * For example, goods of 1.5 × 2 and 0.25 × 1 give 3.25, shown as "3.25"; a total of 0.5
     * formats as ".50" with "#.00", and the leading-dot check turns it into "0.50".
     */
    public String getTotalPrice() {
        // 总价
        double total = 0;

        for (CartGood aGood : getSelectedGoods()) {
            // 拼单商品
            double price = aGood.getPriceAsDouble();
            double count = aGood.getNumberAsInt();

            total += (price * count);
        }

        // Totals of zero or less, including an empty selection, return the fixed "0.00".
        if (total > 0) {
            String temp = new DecimalFormat("#.00").format(total);
            if (!TextUtils.isEmpty(temp) && temp.startsWith(".")) {
                temp = "0" + temp;
            }
            return temp;
        }

        return "0.00";
    }

    /**
     * Sets every good of the cart data, drawn or not, then the boxes bound so far and the rows.
     */
    public void setAllSelected(boolean selected) {
        for (YstCart cart : carts) {
            for (CartGood aGood : cart.getCartGoodsList()) {
                aGood.setCheck(selected);
            }
        }
        // setChecked fires each box's MixCartCheckListener when its state changes, which also
        // rewrites that cart's goods and notifies the cart listener.
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each instance keeps a reference to its MixCartAdapter; it draws one
     * cart's goods, and its package-private fields are read by the helper listeners.
     */
    public class CartGoodAdapter extends BaseAdapter {

        private Context context;
        private List<CartGood> goods;
        CartActionListener listener;
        private HashMap<String, CartGood> selectedGoods = new HashMap<String, YstCart.CartGood>();
        boolean mixable;
        /**
         * Set by MixCartAdapter.getView to a CheckBoxRefresher for this cart's select-all box.
         */
        CartRefreshListener refreshCallback;

        // focus暂存
        int focusIndex = 0;
        EditText editText;
        TextWatcher textWatcher;
        /**
         * Created on the thread that builds the adapter, normally the UI thread during getView, so
         * posted tasks run there.
         */
        Handler handler = new Handler();
        Runnable refreshTask = new CartQuantityUpdater(this);

        public Object getItem(int position) {
            return getGoodAt(position);
        }

        public CartGoodAdapter(Context context, List<CartGood> goods, CartActionListener listener, boolean mixable) {
            this.context = context;
            this.listener = listener;
            this.goods = goods;
            this.selectedGoods = new HashMap<String, YstCart.CartGood>();
            this.mixable = mixable;
        }

        public List<CartGood> getGoods() {
            return goods;
        }

        public void setGoods(List<CartGood> goods) {
            this.goods = goods;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        public CartGood getGoodAt(int pos) {
            return goods.get(pos);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with a null parent, so the nested ListView supplies layout params.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cart, null);
            }

            final CartGood aGood = goods.get(position);

            ImageView picture = (ImageView) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_avator);
            TextView name = (TextView) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_desc);
            ExtendedEditText num = (ExtendedEditText) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_num);
            TextView price = (TextView) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_price);
            Button plus = (Button) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_plus);
            Button subs = (Button) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_subs);
            CheckBox check = (CheckBox) ViewUtils.findCachedView(convertView, R.id.cart_pay_item_select);
            ViewGroup judge = (ViewGroup) ViewUtils.findCachedView(convertView, R.id.item_cart_judge_parent);
            TextView desc = (TextView) ViewUtils.findCachedView(convertView, R.id.item_cart_judge_desc);

            // 显示
            ImageLoader.getInstance().displayImage(picture, aGood.getUrl()); // 商品图片
            name.setText(aGood.getGoodsTitle()); // 商品名称
            price.setText("¥" + aGood.getPrice()); // 商品价格

            // 数量
            num.clearWatchers();
            num.setText(aGood.getNumber());

            // The listener is detached during setChecked so restoring the saved state is not taken
            // as a user change; it is then reattached with this good.
            check.setOnCheckedChangeListener(null);
            check.setChecked(aGood.isCheck());
            check.setOnCheckedChangeListener(new CartGoodCheckListener(this, aGood));

            plus.setOnClickListener(new CartIncreaseClickListener(this, aGood));
            subs.setOnClickListener(new CartDecreaseClickListener(this, aGood));

            CartRemoveClickListener removeListener = new CartRemoveClickListener(this, aGood);

            // The same remove listener covers both the picture and the name.
            picture.setOnClickListener(removeListener);
            name.setOnClickListener(removeListener);

            // The watcher is added after setText, so only later edits reach it.
            bindTextWatcher(num, position);

            return convertView;
        }

        /**
         * An empty goods list counts as all checked.
         */
        public boolean isAllChecked() {
            boolean flag = true;

            for (CartGood gd : goods) {
                if (!gd.isCheck()) {
                    flag = false;
                    break;
                }
            }

            return flag;
        }

        public CartRefreshListener getRefreshCallback() {
            return refreshCallback;
        }

        public void setRefreshCallback(CartRefreshListener refreshCallback) {
            this.refreshCallback = refreshCallback;
        }

        public void bindTextWatcher(EditText num, int position) {
            num.addTextChangedListener(new CartQuantityWatcher(this, num, position));
        }

        /**
         * Pass refreshFlag false to change the flags without redrawing, e.g. when the caller
         * redraws later itself.
         */
        public void setAllChecked(boolean checked, boolean refreshFlag) {
            for (YstCart.CartGood good : this.goods) {
                good.setCheck(checked);
            }

            if (refreshFlag) {
                this.notifyDataSetChanged();
            }
        }

        /**
         * Returns a new list each call, copied from selectedGoods; changing it does not change the
         * map.
         */
        public List<CartGood> getPendingEdits() {
            List<CartGood> subs = new ArrayList<CartGood>();
            subs.addAll(selectedGoods.values());
            return subs;
        }
    }

    public interface CartActionListener {
        void onSelectionChanged(CartGood cartGood);

        void onCartChanged();

        void onGoodReduced(CartGood cartGood);

        void onGoodIncreased(CartGood cartGood);

        void onGoodRemoved(CartGood cartGood);

        void onGoodClicked(CartGood cartGood);
    }

    public interface CartRefreshListener {
        void onRefresh();
    }

}
