/*
 * Binds price rows in a RecyclerView. Each row shows a product's image, title, spec and prices,
 * plus a check box and a price editor with minus and plus buttons. The type chosen at construction
 * decides which prices are shown and which value seeds the editor. The mode set through setMode
 * turns on trend arrows (4) or blocks checking rows by their unshelve type (3). Each bind tags the
 * edit box with its bean and attaches new listener objects that read and write that bean and call
 * back into the adapter's package fields context, type and listener. Checked state lives in the
 * beans, and selectAll, getCheckedBeans and isAllChecked work over the whole list.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.CenterPriceBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.ExtendedEditText;

import java.util.ArrayList;
import java.util.List;

public class PriceListAdapter extends RecyclerView.Adapter {
    private int pendingCount = 0;
    /**
     * groupViews and tagViews are appended together on every bind, so the same index in each list
     * refers to one row's editor group and price label. selectAll depends on this pairing.
     */
    private List<LinearLayout> groupViews = new ArrayList<>();
    private List<TextView> tagViews = new ArrayList<>();
    /**
     * Package-private so the click listeners can load strings through it.
     */
    Context context;
    private List<CenterPriceBean> beans;
    private List<CenterPriceBean> checkedBeans;
    /**
     * onBindViewHolder checks for the values 3 and 4. Any other value gives the plain price texts
     * and the normal check-box listener.
     */
    private int mode;
    /**
     * Types 1 and 2 are handled separately when binding. Any other value follows the non-1 price
     * layout but gets no check-box listener from this adapter.
     */
    int type;
    /**
     * May be null; the check listeners test it before calling it.
     */
    OnPriceCheckListener listener;

    public PriceListAdapter(List<CenterPriceBean> centerPriceBeans, Context context, int type, OnPriceCheckListener listener) {
        this.beans = centerPriceBeans;
        this.context = context;
        this.type = type;
        this.listener = listener;
        // Created once here and filled by getCheckedBeans.
        checkedBeans=new ArrayList<>();
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public Object getItem(int position) {
        return beans.get(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pricelist, parent, false);
        return new PriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CenterPriceBean bean = beans.get(position);
        PriceViewHolder viewHolder= (PriceViewHolder) holder;
        // The tag is set before any text, so a PriceInputWatcher already on this box reads this
        // bean even during the setText further down.
        viewHolder.numEdit.setTag(bean);
        // Drops any focus left over from the row's previous bind.
        viewHolder.numEdit.clearFocus();
        String pri = String.valueOf(bean.getProfit());
        // Cuts the profit text to two decimals without rounding. "12.3456" has its '.' at index 2
        // and length 7, which is at least 5, so it becomes "12.34". "12.3" has length 4, which is
        // less than 5, so it stays as it is.
        if (pri.contains(".") && pri.length() >= pri.indexOf(".") + 3) {
            pri = pri.substring(0, pri.indexOf(".") + 3);
        }
        //图片和属性
        ImageLoader.getInstance().displayImage(viewHolder.logoImage,bean.getLogoId());
        viewHolder.titleText.setText(bean.getGoodsTitle());
        viewHolder.descText.setText(bean.getSpecificationDesc());
        groupViews.add(viewHolder.groupSet);
        tagViews.add(viewHolder.priceChangeText);

        // Type 1 shows the retail, wholesale, purchase and profit lines, with trend arrows in mode
        // 4, and hides the shop tab.
        if (type == 1) {
            if (getMode() == 4) {
                applyTrendText(bean,viewHolder.detailPriceText, viewHolder.wholesalePriceText, viewHolder.purchasePriceText, viewHolder.profitText);
            } else {
                viewHolder.detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s</font>", bean.getPb())));
                viewHolder.wholesalePriceText.setText(Html.fromHtml(String.format("批发价 <font color='#ED4850'>¥%s</font>", bean.getPs())));
                viewHolder.purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s</font>", bean.getPc())));
                viewHolder.profitText.setText(Html.fromHtml(String.format("利润额 <font color='#ED4850'>¥%s</font>", pri)));
            }
            // Type 1 seeds the editable price from the centre PS value, on the row's first bind
            // only, so a price being edited stays when the row rebinds.
            viewHolder.priceChangeText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s</font>", bean.getCenterPS())));
            viewHolder.shopTabText.setVisibility(View.GONE);
            // A changed price of 0 is treated as unset, so a bean whose changed price is 0 gets
            // the centre PS value again on every bind.
            if (bean.getChangedPrice() == 0) {
                bean.setChangedPrice(bean.getCenterPS());
            }

        } else {
            // Other types leave out the wholesale line and hide the centre tab.
            if (getMode() == 4) {
                applyTrendText(bean,viewHolder.detailPriceText, viewHolder.wholesalePriceText, viewHolder.purchasePriceText, viewHolder.profitText);
            } else {
                viewHolder.detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s</font>", bean.getPb())));
                viewHolder.purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s</font>", bean.getPc())));
                viewHolder.profitText.setText(Html.fromHtml(String.format("利润额 <font color='#ED4850'>¥%s</font>", pri)));
            }
            // Other types seed the editable price from the pricing PB value, likewise.
            viewHolder.priceChangeText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s</font>", bean.getPricingPB())));
            viewHolder.wholesalePriceText.setVisibility(View.GONE);
            viewHolder.centerTabText.setVisibility(View.GONE);
            if (bean.getChangedPrice() == 0) {
                bean.setChangedPrice(bean.getPricingPB());
            }
        }
        // This runs while the previous watcher is still attached. Because the tag already holds
        // this bean, that watcher's write lands on the right bean.
        viewHolder.numEdit.setText(bean.getChangedPrice() + "");

        // Clears any change listener before setChecked, so restoring the saved state triggers
        // nothing.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(bean.isCheck());
        // Removing the previous watcher keeps only one watcher on the box. Otherwise each rebind
        // would add another, and every keystroke would be handled once per watcher.
        if (viewHolder.priceWatcher != null) {
            viewHolder.numEdit.removeTextChangedListener(viewHolder.priceWatcher);
        }
        viewHolder.priceWatcher = new PriceInputWatcher(this,viewHolder);
        viewHolder.numEdit.addTextChangedListener(viewHolder.priceWatcher);

        int on = bean.getUnshelveType();
        //是否已下架区分
        if (type == 1) {
            // For type 1 in mode 3, rows whose unshelve type is 1 cannot be checked: a click only
            // unchecks the box and shows a toast.
            if (getMode() == 3 && (on == 1)) {
                //选中框点击提示
                viewHolder.checkBox.setOnClickListener(new ShelfDeniedClickListener(this,viewHolder));
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(bean.isCheck());
                viewHolder.checkBox.setClickable(true);
                //选中框点击操作
                viewHolder.checkBox.setOnClickListener(new PriceCheckClickListener(this,bean,viewHolder));
            }
        } else if (type ==2) {
            // For type 2 in mode 3, rows whose unshelve type is 0 or 1 are refused in the same
            // way.
            if (getMode() == 3 && (on == 0 || on == 1)) {
                //选中框点击提示
                viewHolder.checkBox.setOnClickListener(new ShelfDeniedCheckListener(this,viewHolder));
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(bean.isCheck());
                viewHolder.checkBox.setClickable(true);
                //选中框点击操作
                viewHolder.checkBox.setOnClickListener(new SecondModeCheckClickListener(this,bean,viewHolder));
            }
        }

        // Checked rows show the price editor and hide the fixed price label, and unchecked rows do
        // the opposite. INVISIBLE is used so the row keeps its size.
        if(bean.isCheck()) {//根据ischeck数据变更数量展示状态
            viewHolder.groupSet.setVisibility(View.VISIBLE);
            viewHolder.priceChangeText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.groupSet.setVisibility(View.INVISIBLE);
            viewHolder.priceChangeText.setVisibility(View.VISIBLE);
        }
        //加减价格操作
        viewHolder.plusButton.setOnClickListener(new PriceIncrementClickListener(this,bean,viewHolder));
        viewHolder.subsButton.setOnClickListener(new PriceDecrementClickListener(this,bean,viewHolder));
    }

    /**
     * 全选的实现
     * @param isChecked
     */
    public void selectAll(boolean isChecked) {
        // Sets every bean's check flag, then updates the tracked editor groups and labels
        // directly. It does not call notifyDataSetChanged or the check listener, and it hides
        // views with GONE rather than the INVISIBLE used when binding.
        if (isChecked) {
            for (CenterPriceBean price : beans) {
                price.setCheck(true);
            }
        } else {
            for (CenterPriceBean price : beans) {
                price.setCheck(false);
            }
        }

        if (isChecked) {
            for (int i = 0; i < groupViews.size(); i++) {
                groupViews.get(i).setVisibility(View.VISIBLE);
                tagViews.get(i).setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < groupViews.size(); i++) {
                groupViews.get(i).setVisibility(View.GONE);
                tagViews.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取勾选集合
     * @return
     */
    public List<CenterPriceBean> getCheckedBeans() {
        // Appends each checked bean, in list order, to checkedBeans and returns that same list
        // object.
        for (CenterPriceBean price : beans) {
            if (price.isCheck()) {
                checkedBeans.add(price);
            }
        }
        return checkedBeans;
    }

    /**
     * 是否全选
     * @return
     */
    public boolean isAllChecked() {
        // An empty list gives false; otherwise the result is true only if no bean is unchecked.
        // For example, with three beans of which the second is unchecked, the method returns false
        // at the second bean.
        boolean flag = true;
        flag=beans != null && beans.size() != 0;
        for (CenterPriceBean price : beans) {
            if (!price.isCheck()) {
                return false;
            }
        }
        return flag;
    }

    /**
     * Rewrites the four price lines with trend marks. A trend of -1 shows the price in green with
     * a down arrow, 0 shows it in red with no arrow, and 1 shows it in red with an up arrow. Any
     * other trend value matches no case, so that line keeps the text it already had.
     */
    private void applyTrendText(CenterPriceBean bean,TextView detailText, TextView wholesaleText, TextView purchaseText, TextView profitText) {
        int detailtrend=bean.getPbTrend();
        int puttrend=bean.getPcTrend();
        int wholetrend=bean.getPsTrend();
        int profittrend=bean.getProfitTrend();
        Log.i("2222",detailtrend+"--detailtr--purtr---"+puttrend+"--wholetr--"+wholetrend+"--profittr");
        switch (detailtrend) {//零售价
            case -1://浮动为负数
                //下调
                detailText.setText(Html.fromHtml(String.format("零售价 <font color='#09c36e'>¥%s%s</font>",bean.getPb(),"↓")));
                break;
            case 0:
                detailText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s</font>",bean.getPb())));
                break;
            case 1:
                //上调
                detailText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s%s</font>",bean.getPb(),"↑")));
                break;
        }

        switch (puttrend) {//进货价
            case -1://浮动为负数
                //下调
                purchaseText.setText(Html.fromHtml(String.format("进货价 <font color='#09c36e'>¥%s%s</font>",bean.getPc(),"↓")));
                break;
            case 0:
                purchaseText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s</font>",bean.getPc())));
                break;
            case 1:
                //上调
                purchaseText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s%s</font>",bean.getPc(),"↑")));
                break;
        }

        switch (wholetrend) {//批发价
            case -1://浮动为负数
                //下调
                wholesaleText.setText(Html.fromHtml(String.format("批发价 <font color='#09c36e'>¥%s%s</font>",bean.getPs(),"↓")));
                break;
            case 0:
                wholesaleText.setText(Html.fromHtml(String.format("批发价 <font color='#ED4850'>¥%s</font>",bean.getPs())));
                break;
            case 1:
                //上调
                wholesaleText.setText(Html.fromHtml(String.format("批发价 <font color='#ED4850'>¥%s%s</font>",bean.getPs(),"↑")));
                break;
        }

        // Unlike the other lines, the profit line has no label and uses the uncut getProfit value
        // instead of the two-decimal text.
        switch (profittrend) {//利润额
            case -1://浮动为负数
                //下调
                profitText.setText(Html.fromHtml(String.format("<font color='#09c36e'>¥%s%s</font>",bean.getProfit(),"↓")));
                break;
            case 0:
                profitText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s</font>",bean.getProfit())));
                break;
            case 1:
                //上调
                profitText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s%s</font>",bean.getProfit(),"↑")));
                break;
        }

    }

    /**
     * Called by the check click listeners after a bean's check flag changes.
     */
    public interface OnPriceCheckListener {
        void onCheckChanged(CenterPriceBean bean);
    }


    /**
     * 价格列表视图
     */
    class PriceViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView logoImage;
        TextView titleText;
        TextView descText;
        TextView detailPriceText;
        TextView wholesalePriceText;
        TextView purchasePriceText;
        TextView priceChangeText;
        TextView profitText;
        LinearLayout groupSet;
        Button subsButton;
        ExtendedEditText numEdit;
        Button plusButton;
        TextView centerTabText;
        TextView shopTabText;
        /**
         * Kept so the next bind can remove this exact watcher before adding a new one.
         */
        PriceInputWatcher priceWatcher;

        public PriceViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.ck_select_item);
            logoImage = (ImageView) itemView.findViewById(R.id.img_price_item);
            titleText = (TextView) itemView.findViewById(R.id.tv_price_title);
            descText = (TextView) itemView.findViewById(R.id.tv_price_desc);
            detailPriceText = (TextView) itemView.findViewById(R.id.tv_detail_price);//零售价
            wholesalePriceText = (TextView) itemView.findViewById(R.id.tv_wholesale_price);//批发价
            purchasePriceText = (TextView) itemView.findViewById(R.id.tv_purchase_price);//进货价
            priceChangeText = (TextView) itemView.findViewById(R.id.tv_price_change);//设置中显示的价格
            profitText = (TextView) itemView.findViewById(R.id.tv_price_sofit);//利润额显示
            groupSet = (LinearLayout) itemView.findViewById(R.id.group_set_price);

            subsButton = (Button) itemView.findViewById(R.id.cart_pay_item_subs);
            numEdit = (ExtendedEditText) itemView.findViewById(R.id.cart_pay_item_num);
            plusButton = (Button) itemView.findViewById(R.id.cart_pay_item_plus);
            centerTabText=(TextView)itemView.findViewById(R.id.tv_ab_center);
            shopTabText=(TextView)itemView.findViewById(R.id.tv_ab_shop);
        }
    }
}
