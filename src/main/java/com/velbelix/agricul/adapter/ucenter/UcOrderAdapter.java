/*
 * Renders the user's orders in rows built in code by Row, from a single list that both getOrders
 * and getOrderList return. getView maps each order's string status to a state label and up to
 * three buttons. Each button goes through action, which maps a small action code to an
 * OrderAdapterListener method when a listener is set. A tap on the whole row goes to
 * OrderItemClickListener with that row's position. setOrderType decides whether the button strip
 * is shown.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.cache.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of "my orders": order code, state, the goods and the actions the order's state
 * allows. Status codes: 1 to pay, 2/7 to ship, 3/8 to receive, 4/5/6/99 done. The shop's order
 * list (order type 3) shows no buyer actions.
 */
public class UcOrderAdapter extends BaseAdapter {

    /**
     * Receives the row buttons' clicks; each method is given the order of the row that was tapped.
     */
    public interface OrderAdapterListener {
        void showDeleteDialog(Uc_OrderListBean.ListBean order);

        void showReceiptDialog(Uc_OrderListBean.ListBean order);

        void showAutoReceiptDialog(Uc_OrderListBean.ListBean order);

        void remindSeller(Uc_OrderListBean.ListBean order);

        void onOrderClick(Uc_OrderListBean.ListBean order);

        void trackOrder(Uc_OrderListBean.ListBean order);

        void openOrderComments(Uc_OrderListBean.ListBean order);

        void loadAllGoodsComments(Uc_OrderListBean.ListBean order);
    }

    /**
     * The orderType value for which the button strip is hidden.
     */
    private static final int SHOP_ORDERS = 3;

    private final Context context;
    /**
     * Final and never replaced, so both getters hand out this same list; changes made through them
     * show once the adapter is notified.
     */
    private final List<Uc_OrderListBean.ListBean> orders = new ArrayList<>();
    /**
     * May stay null; button clicks then do nothing.
     */
    private OrderAdapterListener listener;
    /**
     * Defaults to 0, which shows the button strip.
     */
    private int orderType;

    public UcOrderAdapter(Context context) {
        this.context = context;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setListener(OrderAdapterListener listener) {
        this.listener = listener;
    }

    public OrderAdapterListener getOrderListener() {
        return listener;
    }

    public List<Uc_OrderListBean.ListBean> getOrders() {
        return orders;
    }

    public List<Uc_OrderListBean.ListBean> getOrderList() {
        return orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than orders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view carries its Row in the tag that the Row constructor set, so the child
        // views are found without searching.
        Row row = convertView != null ? (Row) convertView.getTag() : new Row(context);
        final Uc_OrderListBean.ListBean order = orders.get(position);
        row.code.setText("订单编号：" + order.getCode());
        // A null status becomes empty, which reaches the default case with a blank state and no
        // buttons; switching on a null String would throw.
        String status = order.getStatus() != null ? order.getStatus() : "";
        StringBuilder goods = new StringBuilder();
        List<Uc_OrderListBean.ListBean.GoodsListBean> goodsList = order.getGoodsList();
        if (goodsList != null) {
            for (Uc_OrderListBean.ListBean.GoodsListBean item : goodsList) {
                // Titles are joined one per line; two goods titled A and B give "A\nB".
                goods.append(goods.length() > 0 ? "\n" : "").append(item.getTitle());
            }
            if (!goodsList.isEmpty()) {
                // Only the first goods' logo is shown, as the row's single image.
                ImageLoader.getInstance().displayPlaceholderImage(row.image, goodsList.get(0).getLogoId());
            }
        }
        row.goods.setText(goods);
        // All three buttons are hidden first so a reused row keeps none from an earlier order;
        // each case then shows just the ones it needs.
        row.first.setVisibility(View.GONE);
        row.second.setVisibility(View.GONE);
        row.third.setVisibility(View.GONE);
        switch (status) {
            case "1":
                row.state.setText("待支付");
                action(row.first, "删除订单", order, ACTION_DELETE);
                // the listener's remindSeller asks the order's pay code (RemindCallback)
                action(row.second, "付款", order, ACTION_REMIND);
                break;
            case "2":
            case "7":
                row.state.setText("待发货");
                break;
            case "3":
            case "8":
                row.state.setText("待收货");
                action(row.first, "确认收货", order, ACTION_RECEIPT);
                action(row.second, "延迟收货", order, ACTION_AUTO_RECEIPT);
                action(row.third, "查看物流", order, ACTION_TRACK);
                break;
            case "4":
            case "5":
            case "6":
            case "99":
                row.state.setText("已完成");
                action(row.first, "评价", order, ACTION_COMMENT);
                action(row.second, "查看评价", order, ACTION_SHOW_COMMENTS);
                break;
            default:
                row.state.setText("");
                break;
        }
        // For shop orders (type 3) the whole strip is hidden, whatever buttons the status chose.
        if (orderType == SHOP_ORDERS) {
            row.actions.setVisibility(View.GONE);
        } else {
            row.actions.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind so it carries the row's current position.
        row.view.setOnClickListener(new OrderItemClickListener(this, position));
        return row.view;
    }

    /**
     * Action codes for action(). The click switch maps each code to one listener method; any code
     * not listed there falls to loadAllGoodsComments, as ACTION_SHOW_COMMENTS does.
     */
    private static final int ACTION_DELETE = 0;
    private static final int ACTION_REMIND = 1;
    private static final int ACTION_RECEIPT = 2;
    private static final int ACTION_AUTO_RECEIPT = 3;
    private static final int ACTION_TRACK = 4;
    private static final int ACTION_COMMENT = 5;
    private static final int ACTION_SHOW_COMMENTS = 6;

    /**
     * The listener field is read when the button is clicked, not when the row is bound, so a
     * listener set later still receives the clicks.
     */
    private void action(Button button, String text, final Uc_OrderListBean.ListBean order, final int action) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                switch (action) {
                    case ACTION_DELETE:
                        listener.showDeleteDialog(order);
                        break;
                    case ACTION_REMIND:
                        listener.remindSeller(order);
                        break;
                    case ACTION_RECEIPT:
                        listener.showReceiptDialog(order);
                        break;
                    case ACTION_AUTO_RECEIPT:
                        listener.showAutoReceiptDialog(order);
                        break;
                    case ACTION_TRACK:
                        listener.trackOrder(order);
                        break;
                    case ACTION_COMMENT:
                        listener.openOrderComments(order);
                        break;
                    default:
                        listener.loadAllGoodsComments(order);
                        break;
                }
            }
        });
    }

    /** The views of one row, built in code. */
    private static class Row {
        final LinearLayout view;
        final TextView code;
        final TextView state;
        final ImageView image;
        final TextView goods;
        final LinearLayout actions;
        final Button first;
        final Button second;
        final Button third;

        Row(Context context) {
            // 10dp in pixels; the image is 7 of these square, which is 70dp.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setPadding(pad, pad, pad, pad);
            view.setBackgroundColor(Color.WHITE);
            LinearLayout head = new LinearLayout(context);
            code = new TextView(context);
            code.setTextColor(0xff333333);
            head.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            state = new TextView(context);
            state.setTextColor(0xffe4393c);
            head.addView(state);
            view.addView(head);
            LinearLayout body = new LinearLayout(context);
            body.setPadding(0, pad, 0, pad);
            image = new ImageView(context);
            body.addView(image, new LinearLayout.LayoutParams(pad * 7, pad * 7));
            goods = new TextView(context);
            goods.setTextColor(0xff666666);
            goods.setPadding(pad, 0, 0, 0);
            body.addView(goods, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            view.addView(body);
            actions = new LinearLayout(context);
            actions.setGravity(Gravity.END);
            first = new Button(context);
            second = new Button(context);
            third = new Button(context);
            // The buttons are added third, second, first so that, with END gravity, first sits at
            // the right edge. For status 3 the strip reads 查看物流, 延迟收货, 确认收货 from left to right.
            actions.addView(third);
            actions.addView(second);
            actions.addView(first);
            view.addView(actions);
            // Stored as the view's tag so getView can get the Row back from a recycled view.
            view.setTag(this);
        }
    }
}
