/*
 * Binds a shopkeeper's order list. Each row shows the order code, settle date, paid amount,
 * remark, first goods image and a status label. The buttons follow the adapter-wide orderState and
 * each order's isSwitch flag. Clicks go through small listener classes that keep the row position:
 * a row tap opens the detail screen, and the deliver and track buttons call the
 * ShopkeeperOrderListener. setOrderState, and setShopId for detail navigation, must be called
 * before the list is drawn.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ShopkeeperOrderDetail;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopkeeperOrderAdapter extends BaseListAdapter<ShopkeeperOrderDetail> {

    /**
     * This is the receiver for deliver and item actions; DeliverClickListener and
     * ItemClickListener read it at click time.
     */
    private ShopkeeperOrderListener listener;

    /**
     * It is package-visible so OrderDetailClickListener can read it directly.
     */
    String shopId;

    /**
     * One state applies to every row, for example "2", whose label is 待发货 (awaiting shipment). A
     * null value makes the string switch in getView throw NullPointerException.
     */
    private String orderState;

    public ShopkeeperOrderAdapter(Context context, List<ShopkeeperOrderDetail> orders) {
        super(context, orders);
    }

    public ShopkeeperOrderAdapter(Context context) {
        super(context);
    }

    public ShopkeeperOrderListener getListener() {
        return listener;
    }

    public void setListener(ShopkeeperOrderListener listener) {
        this.listener = listener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopkeeperOrderDetail orderDetail = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopkeeper_order, parent, false);
        }
        ImageView imgv = ViewUtils.findCachedView(convertView, R.id.goods_img);
        TextView orderStateTv = ViewUtils.findCachedView(convertView, R.id.order_state);
        TextView orderSnTv = ViewUtils.findCachedView(convertView, R.id.order_sn);
        TextView orderTimeTv = ViewUtils.findCachedView(convertView, R.id.order_time);
        TextView orderAmtTv = ViewUtils.findCachedView(convertView, R.id.order_amount);
        TextView orderAmtTip = ViewUtils.findCachedView(convertView, R.id.order_amount_tip);
        TextView tvRemark = ViewUtils.findCachedView(convertView, R.id.tv_remark);
        TextView infoTv = ViewUtils.findCachedView(convertView, R.id.order_info);
        Button buyTransBtn = ViewUtils.findCachedView(convertView, R.id.buy_trans_btn);
        Button trackBtn = ViewUtils.findCachedView(convertView, R.id.order_track_btn);
        Button deliverBtn = ViewUtils.findCachedView(convertView, R.id.deliver_btn);

        // Visibility is reset to defaults first because convertView may be a recycled row that an
        // earlier order or state left changed.
        trackBtn.setVisibility(View.VISIBLE);
        buyTransBtn.setVisibility(View.GONE);
        deliverBtn.setVisibility(View.GONE);
        infoTv.setVisibility(View.GONE);
        switch (orderState) {
            case "1":
                orderAmtTip.setText("应付款");
                break;

            case "2":
                deliverBtn.setVisibility(View.VISIBLE);
                // Only the exact string "false" enables shipping. "true", null or any other value
                // shows the disabled gray 已转单 (transferred) style.
                if("false".equals(orderDetail.getIsSwitch())){
                    deliverBtn.setText("发货");
                    deliverBtn.setBackgroundResource(R.drawable.uc_btn_red_round);
                    deliverBtn.setTextColor(context.getResources().getColor(R.color.white));
                    deliverBtn.setEnabled(true);
                }else{
                    deliverBtn.setText("已转单");
                    deliverBtn.setBackgroundResource(R.drawable.uc_btn_gray_round);
                    deliverBtn.setTextColor(context.getResources().getColor(R.color.font_color_1));
                    deliverBtn.setEnabled(false);
                }
                break;

            case "3":
                // In states 3 and 5 the gray disabled button appears only for "true"; any other
                // value keeps it hidden.
                if("true".equals(orderDetail.getIsSwitch())){
                    buyTransBtn.setText("已转单");
                    buyTransBtn.setBackgroundResource(R.drawable.uc_btn_gray_round);
                    buyTransBtn.setTextColor(context.getResources().getColor(R.color.font_color_1));
                    buyTransBtn.setVisibility(View.VISIBLE);
                    buyTransBtn.setEnabled(false);
                }else{
                    buyTransBtn.setVisibility(View.GONE);
                }
                break;

            case "5":
                if("true".equals(orderDetail.getIsSwitch())){
                    buyTransBtn.setText("已转单");
                    buyTransBtn.setBackgroundResource(R.drawable.uc_btn_gray_round);
                    buyTransBtn.setTextColor(context.getResources().getColor(R.color.font_color_1));
                    buyTransBtn.setVisibility(View.VISIBLE);
                    buyTransBtn.setEnabled(false);
                }else{
                    buyTransBtn.setVisibility(View.GONE);
                }
                break;
        }

        // A null or empty remark hides the field; otherwise the remark is wrapped in parentheses,
        // so "fragile" becomes "(fragile)".
        if (orderDetail.getRemark() != null && !orderDetail.getRemark().equals("")) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("(" + orderDetail.getRemark() + ")");
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        orderSnTv.setText("订单编号：" + orderDetail.getOrderCode());
        orderTimeTv.setText(orderDetail.getSettleDate());
        orderAmtTv.setText(orderDetail.getPaidAmount() + "");
        // States other than 1, 2, 3 and 5 show no status text.
        switch (orderState) {
            case "1":
                orderStateTv.setText("待支付");
                break;
            case "2":
                orderStateTv.setText("待发货");
                break;
            case "3":
                orderStateTv.setText("待签收");
                break;
            case "5":
                orderStateTv.setText("已完成");
                break;
            default:
                orderStateTv.setText("");
                break;
        }

        // Only the first goods item's image is shown. Clearing the drawable when there are no
        // goods keeps a recycled row from showing a stale picture.
        if (CollectionUtils.isNotEmpty(orderDetail.getOrderGoodsList())) {
            ImageLoader.getInstance().displayImage(imgv, orderDetail.getOrderGoodsList().get(0).getUrl());
        } else {
            imgv.setImageDrawable(null);
        }

        Date mDate = new Date();
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The settle date's "T" is replaced with a space to fit the pattern. If parsing fails,
            // the stack trace is printed and mDate keeps the current time.
            mDate = mFormat.parse(orderDetail.getSettleDate().replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 传入的时间
        long orderTime = mDate.getTime();
        long currentTime = new Date().getTime();
        // This gives whole days since settlement, truncated: 36 hours elapsed is 129,600,000 ms /
        // 86,400,000 = 1.
        long orderplacetime = (currentTime - orderTime) / (60 * 60 * 24 * 1000);

        // Listeners are recreated on each bind so a recycled view always reports its current
        // position.
        bindItemClick(convertView, position);
        bindDeliverClick(deliverBtn, position);
        bindTrackClick(trackBtn, position);

        return convertView;
    }

    private void bindItemClick(View convertView, int position) {
        // A tap anywhere on the row opens the order detail for this position.
        convertView.setOnClickListener(new OrderDetailClickListener(this,position));
    }

    private void bindBuyTransClick(View convertView, int position) {
        convertView.setOnClickListener(new ItemClickListener(this,position));
    }

    private void bindDeliverClick(View convertView, int position) {
        convertView.setOnClickListener(new DeliverClickListener(this,position));
    }

    private void bindTrackClick(View reBtn, int position) {
        reBtn.setOnClickListener(new ShopkeeperOrderClickListener(this,position));
    }

    /**
     * The hosting screen implements these callbacks; the adapter only forwards the order at the
     * clicked position.
     */
    public interface ShopkeeperOrderListener {
        void onItemClick(ShopkeeperOrderDetail order);

        void onDeliverClick(ShopkeeperOrderDetail order);

        void onTrackClick(ShopkeeperOrderDetail order);
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
