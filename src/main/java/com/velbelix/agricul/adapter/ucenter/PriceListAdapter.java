/*
 * Backs a list of price rows for CenterPriceBean items. getView binds each bean's prices, profit
 * and check state into a recycled row and attaches fresh listeners for the checkbox and the plus
 * and minus buttons. In mode 1 a row shows the center price and keeps the wholesale price; other
 * modes show the pricing price and hide the wholesale and center labels. Display type 4 swaps the
 * plain price texts for ones with trend arrows. selectAll, getCheckedItems and isAllChecked work
 * on the beans' check flags, and selectAll also changes visibility on every row view seen so far
 * through two parallel lists.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class PriceListAdapter extends BaseAdapter {

    /**
     * Result list reused by getCheckedItems: it is cleared and refilled on each call, so callers
     * always get the same list object back.
     */
    private List<CenterPriceBean> checkedList;
    private List<CenterPriceBean> priceList;
    private List<LinearLayout> priceSetGroups;//价格管理的view集合
    private List<TextView> priceChangeViews;//商品的价格集合
    /**
     * A value of 4 makes getView draw prices through applyPriceTrend; it affects only rows bound
     * after it is set.
     */
    private int displayType;
    private int pendingCount = 0;
    /**
     * A value of 1 selects the center-price layout; any other value selects the pricing-price
     * layout.
     */
    int mode;
    Context context;
    OnPriceItemListener listener;
    /**
     * The given list is kept by reference, so later changes the caller makes to it show on the
     * next getCount or getView.
     */
    public PriceListAdapter(List<CenterPriceBean> priceList, Context context, int mode, OnPriceItemListener listener) {
        this.priceSetGroups = new ArrayList<>();
        this.priceChangeViews = new ArrayList<>();
        this.priceList = priceList;
        this.context = context;
        this.mode = mode;
        this.listener = listener;
        checkedList = new ArrayList<>();
    }

    public List<CenterPriceBean> getPriceList() {
        return priceList;
    }

    /**
     * Only the reference is swapped. The recorded row views stay, and rows refresh only when the
     * adapter is told its data changed.
     */
    public void setPriceList(List<CenterPriceBean> priceList) {
        this.priceList = priceList;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public int getCount() {

        return priceList.size();
    }

    @Override
    public Object getItem(int position) {
        return getPriceBean(position);
    }


    public CenterPriceBean getPriceBean(int position) {
        return priceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions, not beans, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PriceViewHolder viewHolder = null;
        // For a new row, every child view is looked up once and kept in a holder stored as the
        // row's tag. The text watcher is attached only here, so a recycled row never gains a
        // second watcher.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pricelist,parent,false);
            viewHolder = new PriceViewHolder();
            viewHolder.selectBox = (CheckBox) convertView.findViewById(R.id.ck_select_item);
            viewHolder.logoImage = (ImageView) convertView.findViewById(R.id.img_price_item);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_price_title);
            viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_price_desc);
            viewHolder.detailPriceText = (TextView) convertView.findViewById(R.id.tv_detail_price);
            viewHolder.wholesalePriceText = (TextView) convertView.findViewById(R.id.tv_wholesale_price);
            viewHolder.purchasePriceText = (TextView) convertView.findViewById(R.id.tv_purchase_price);
            viewHolder.priceChangeText = (TextView) convertView.findViewById(R.id.tv_price_change);
            viewHolder.profitText = (TextView) convertView.findViewById(R.id.tv_price_sofit);
            viewHolder.priceSetGroup = (LinearLayout) convertView.findViewById(R.id.group_set_price);
            viewHolder.subsButton = (Button) convertView.findViewById(R.id.cart_pay_item_subs);
            viewHolder.numberEdit = (ExtendedEditText) convertView.findViewById(R.id.cart_pay_item_num);
            viewHolder.plusButton = (Button) convertView.findViewById(R.id.cart_pay_item_plus);
            viewHolder.centerText = (TextView) convertView.findViewById(R.id.tv_ab_center);
            viewHolder.shopText = (TextView) convertView.findViewById(R.id.tv_ab_shop);
            convertView.setTag(viewHolder);
            viewHolder.numberEdit.addTextChangedListener(new PriceTextWatcher(this, viewHolder));//为输入框添加监听事件
        } else {
            viewHolder = (PriceViewHolder) convertView.getTag();
        }
        CenterPriceBean priceBean = priceList.get(position);

        //记录当前的editText的结构体
        viewHolder.numberEdit.setTag(priceBean);
        viewHolder.numberEdit.clearFocus();

        //显示利润
        String profit = String.valueOf(priceBean.getProfit());
        // Profit is cut, not rounded, to at most two decimals: "12.3456" has its dot at index 2,
        // so it is cut at index 5 to "12.34"; "12.3" is shorter than 5 and stays as is.
        if(profit.contains(".") && profit.length() >= (profit.indexOf(".")+3)){
            profit = profit.substring(0, profit.indexOf(".")+3);
        }

        ImageLoader.getInstance().displayImage(viewHolder.logoImage, priceBean.getLogoId());
        viewHolder.titleText.setText(priceBean.getGoodsTitle());
        viewHolder.descText.setText(priceBean.getSpecificationDesc());
        // Both lists are appended together once per row view, so selectAll can walk them with the
        // same index.
        if(!priceSetGroups.contains(viewHolder.priceSetGroup)) {
            priceSetGroups.add(viewHolder.priceSetGroup);
            priceChangeViews.add(viewHolder.priceChangeText);
        }
        // Mode 1 shows all four plain prices, or the trend versions, hides the shop label, and
        // seeds the edit box with the center price. The other mode seeds it with the pricing
        // price.
        if(mode == 1) {
            if(getDisplayType() == 4){
                applyPriceTrend(priceBean, viewHolder.detailPriceText, viewHolder.wholesalePriceText, viewHolder.purchasePriceText, viewHolder.profitText);
            } else {
                viewHolder.detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s</font>",priceBean.getPb())));
                viewHolder.wholesalePriceText.setText(Html.fromHtml(String.format("批发价 <font color='#ED4850'>¥%s</font>",priceBean.getPs())));
                viewHolder.purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s</font>",priceBean.getPc())));
                viewHolder.profitText.setText(Html.fromHtml(String.format("利润额 <font color='#ED4850'>¥%s</font>",profit)));
            }
            viewHolder.priceChangeText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s</font>",priceBean.getCenterPS()+"")));
            viewHolder.shopText.setVisibility(View.GONE);
            viewHolder.numberEdit.setText(priceBean.getCenterPS() + "");
        } else {
            // Outside mode 1 the wholesale text is never filled here and is hidden below.
            if(getDisplayType() == 4){
                applyPriceTrend(priceBean, viewHolder.detailPriceText, viewHolder.wholesalePriceText, viewHolder.purchasePriceText, viewHolder.profitText);
            } else {
                viewHolder.detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s</font>",priceBean.getPb())));
                viewHolder.purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s</font>",priceBean.getPc())));
                viewHolder.profitText.setText(Html.fromHtml(String.format("利润额 <font color='#ED4850'>¥%s</font>",profit)));
            }
            viewHolder.priceChangeText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s</font>",priceBean.getPricingPB()+"")));
            viewHolder.wholesalePriceText.setVisibility(View.GONE);
            viewHolder.centerText.setVisibility(View.GONE);
            viewHolder.numberEdit.setText(priceBean.getPricingPB() + "");
        }



        // The bean's changed price is reset from the edit box on every bind, so the text set above
        // must parse as a number. It therefore mirrors the center or pricing price shown.
        priceBean.setChangedPrice(Double.parseDouble(viewHolder.numberEdit.getText().toString()));
        // The change listener is removed before setChecked, so restoring the bean's state on a
        // recycled row fires no change callback. User taps go to the click listener set next.
        viewHolder.selectBox.setOnCheckedChangeListener(null);
        viewHolder.selectBox.setChecked(priceBean.isCheck());

        // A new listener is made on every bind so the checkbox and the plus and minus buttons act
        // on the bean now shown, not on the bean the recycled row held before.
        viewHolder.selectBox.setOnClickListener(new CheckClickListener(this, priceBean, viewHolder));

        // A checked row shows the price editing group in place of the plain price. INVISIBLE keeps
        // the hidden view's space, so the row height stays fixed.
        if(priceBean.isCheck()){
            viewHolder.priceSetGroup.setVisibility(View.VISIBLE);
            viewHolder.priceChangeText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.priceSetGroup.setVisibility(View.INVISIBLE);
            viewHolder.priceChangeText.setVisibility(View.VISIBLE);
        }

        //加号的监听
        viewHolder.plusButton.setOnClickListener(new PriceIncreaseListener(this, priceBean, viewHolder));
        //减号的监听
        viewHolder.subsButton.setOnClickListener(new PriceDecreaseListener(this, priceBean, viewHolder));

        return convertView;
    }

    /**
     * Sets every bean's check flag, then changes visibility directly on all row views recorded by
     * getView instead of rebinding. Beans whose rows were never shown get only the flag and take
     * their visibility when getView binds them.
     */
    public void selectAll(boolean isSelect){
        if(isSelect){
            for (CenterPriceBean bean : priceList) {
                bean.setCheck(true);
            }
        } else {
            for (CenterPriceBean bean : priceList) {
                bean.setCheck(false);
            }
        }
        // Index i of priceSetGroups and of priceChangeViews belong to the same row. Here the
        // hidden views are GONE rather than INVISIBLE as in getView, so they take no space until
        // the row is bound again.
        if (isSelect) {
            for (int i = 0; i < priceSetGroups.size(); i++) {
                priceSetGroups.get(i).setVisibility(View.VISIBLE);
                priceChangeViews.get(i).setVisibility(View.GONE);
            }
        } else {
            for (int i = 0; i < priceSetGroups.size(); i++) {
                priceSetGroups.get(i).setVisibility(View.GONE);
                priceChangeViews.get(i).setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Rebuilds the shared checkedList in list order; the list returned is overwritten by the next
     * call.
     */
    public List<CenterPriceBean> getCheckedItems() {
        checkedList.clear();
        for (CenterPriceBean bean : priceList) {
            if(bean.isCheck()){
                checkedList.add(bean);
            }
        }
        return checkedList;
    }


    public boolean isAllChecked() {
        // An empty list gives false; otherwise the result is true only when every bean is checked,
        // and the loop stops at the first unchecked one.
        boolean isAllChecked = (priceList != null && priceList.size() != 0);
        for (CenterPriceBean bean : priceList) {
            if(!bean.isCheck()){
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }


    /**
     * For each of the four values, trend -1 shows the price in green with a down arrow, 0 in red
     * with no arrow, and 1 in red with an up arrow. Any other trend leaves that text unchanged, so
     * it keeps whatever an earlier bind of the recycled row set.
     */
    private void applyPriceTrend(CenterPriceBean centerPriceBean, TextView detailPriceText, TextView wholesalePriceText, TextView purchasePriceText, TextView profitText) {
        int detailTr = centerPriceBean.getPbTrend();
        int purTr = centerPriceBean.getPcTrend();
        int wholeTr = centerPriceBean.getPsTrend();
        int profitTr = centerPriceBean.getProfitTrend();
        Log.i("2222",detailTr+"--detailtr--purtr---"+purTr+"--wholetr--"+wholeTr+"--profittr");
        switch (detailTr){
            case -1:
                detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#09c36e'>¥%s%s</font>", centerPriceBean.getPb(), "↓")));
                break;
            case 0:
                detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s</font>", centerPriceBean.getPb())));
                break;
            case 1:
                detailPriceText.setText(Html.fromHtml(String.format("零售价 <font color='#ED4850'>¥%s%s</font>", centerPriceBean.getPb(), "↑")));
                break;
            default:break;
        }
        switch (purTr){
            case -1:
                purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#09c36e'>¥%s%s</font>", centerPriceBean.getPc(), "↓")));
                break;
            case 0:
                purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s</font>", centerPriceBean.getPc())));
                break;
            case 1:
                purchasePriceText.setText(Html.fromHtml(String.format("进货价 <font color='#ED4850'>¥%s%s</font>", centerPriceBean.getPc(),"↑")));
                break;
            default:break;
        }
        switch (wholeTr){
            case -1:
                wholesalePriceText.setText(Html.fromHtml(String.format("批发价 <font color='#09c36e'>¥%s%s</font>", centerPriceBean.getPs(), "↓")));
                break;
            case 0:
                wholesalePriceText.setText(Html.fromHtml(String.format("批发价 <font color='#ED4850'>¥%s</font>", centerPriceBean.getPs())));
                break;
            case 1:
                wholesalePriceText.setText(Html.fromHtml(String.format("批发价 <font color='#ED4850'>¥%s%s</font>", centerPriceBean.getPs(), "↑")));
                break;
            default:break;
        }
        // The profit line here has no label prefix and uses getProfit directly, without the
        // two-decimal cut that getView applies to the plain profit text.
        switch (profitTr){
            case -1:
                profitText.setText(Html.fromHtml(String.format("<font color='#09c36e'>¥%s%s</font>", centerPriceBean.getProfit(), "↓")));
                break;
            case 0:
                profitText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s</font>", centerPriceBean.getProfit())));
                break;
            case 1:
                profitText.setText(Html.fromHtml(String.format("<font color='#ED4850'>¥%s%s</font>", centerPriceBean.getProfit(), "↑")));
                break;
            default:break;
        }
    }

    /**
     * Holds one row's child views, found once when the row is inflated and kept as the row's tag.
     */
    class PriceViewHolder {
        CheckBox selectBox;
        ImageView logoImage;
        TextView titleText;
        TextView descText;
        TextView detailPriceText;
        TextView wholesalePriceText;
        TextView purchasePriceText;
        TextView priceChangeText;
        TextView profitText;
        LinearLayout priceSetGroup;
        Button subsButton;
        ExtendedEditText numberEdit;
        Button plusButton;
        TextView centerText;
        TextView shopText;

        private PriceViewHolder() {}
    }


    /**
     * Stored by this adapter from the constructor; nothing in this class calls it.
     */
    public interface OnPriceItemListener {
        public void onPriceSelected(CenterPriceBean selectedBean);
    }
}
