/*
 * Order detail screen for a shopkeeper: hide() attaches the goods list adapter, the shop and order
 * ids are read from the arguments, and loadData requests the detail. OrderDetailCallback receives
 * that detail. refreshView renders orderDetail into the name, address, amounts and state views,
 * maps the order status code to a state label, and shows the bottom button only for status 1 (pay)
 * or 3 (confirm receipt). The bottom-button handler switches on the same status codes to start
 * payment or a confirm-receipt dialog.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.adapter.ucenter.OrderGoodsAdapter;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.view.CommonListView;
import com.velbelix.agricul.view.PricesTextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商家中心-订单详情
 */
@ContentView(R.layout.activity_uc_orderdtl)
public class ShopkeeperOrderDtlActivity extends BusinessBaseActivity {
    /**
     * Argument keys that onCreate reads for the shop id and order id; the order code key is not
     * read in this class.
     */
    public static final String KEY_SHOP_ID = "shop_id";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_ORDER_CODE = "order_code";
    @ViewInject(R.id.product_list)
    CommonListView productList;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.nameTV)
    TextView nameText;
    @ViewInject(R.id.phoneTV)
    TextView phoneText;
    @ViewInject(R.id.addressTV)
    TextView addressText;
    @ViewInject(R.id.paymoney)
    PricesTextView payAmountText;
    @ViewInject(R.id.orderState)
    TextView orderStateText;
    @ViewInject(R.id.orderSn)
    TextView orderSnText;
    @ViewInject(R.id.orderStateDetail)
    TextView orderStateDetailText;
    @ViewInject(R.id.couponAmountTV)
    TextView couponAmountText;
    @ViewInject(R.id.goodAmountTV)
    PricesTextView goodAmountText;
    @ViewInject(R.id.orderCommon)
    EditText remarkEdit;
    @ViewInject(R.id.payTypeTV)
    TextView payTypeText;
    @ViewInject(R.id.bottomBtn)
    Button bottomButton;
    //实付款/实付积分
    @ViewInject(R.id.paytitle)
    TextView payTitleText;
    //优惠券行
    @ViewInject(R.id.row_lq)
    RelativeLayout couponRow;
    private String orderId;
    private String shopId;
    @ViewInject(R.id.tv_airlines)
    private TextView airlinesText;
    @ViewInject(R.id.iv_airlines)
    private ImageView airlinesIcon;
    /**
     * Null until a detail is set; refreshView, onBottomButtonClick and payOrder all require it.
     */
    Uc_OrderDetailBean orderDetail;
    // 适配器
    OrderGoodsAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("订单详情");
        hide();
        // shopId and orderId must be read before loadData(), whose request uses them.
        shopId = getStringArg(KEY_SHOP_ID);
        orderId = getStringArg(KEY_ORDER_ID);
        loadData();
        scrollView.scrollTo(10, 10);
        scrollView.smoothScrollTo(0, 20);
        // The airline label and icon are hidden on every order detail.
        airlinesText.setVisibility(View.GONE);
        airlinesIcon.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        super.hide();
        // The goods adapter gets a ShopkeeperOrderDtlCallback bound to this activity.
        productAdapter = new OrderGoodsAdapter(this, new ShopkeeperOrderDtlCallback(ShopkeeperOrderDtlActivity.this));
        productList.setAdapter(productAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends the ids read in onCreate; with null ids the request still goes out.
        ApiService.fetchOrderDetail(shopId, orderId, new OrderDetailCallback(this));
    }

    /**
     * Requires orderDetail to be set; it dereferences it without a check.
     */
    final void refreshView() {
        nameText.setText(orderDetail.getUserName());
        phoneText.setText(orderDetail.getPhone());
        addressText.setText(orderDetail.getAddress());
        // For activity type 6 the amounts go through setBoundText and the pay title uses the 积分
        // labels; every other type uses plain setText and the 款 labels.
        if (orderDetail.getActivityType() != 6) {

            // Prefixing "" turns the value into a String, so the CharSequence overload of setText
            // is used.
            goodAmountText.setText("" + orderDetail.getAmount());
            payAmountText.setText("" + orderDetail.getPaidAmount());
        } else {

            goodAmountText.setBoundText("" + orderDetail.getAmount());

            payAmountText.setBoundText("" + orderDetail.getPaidAmount());
        }
        orderSnText.setText("订单编号:" + orderDetail.getOrderCode());
        couponAmountText.setText("" + orderDetail.getGiftCardAmount());
        // A positive gift-card amount hides the coupon row and the button. The button is hidden
        // again just below and re-shown for statuses 1 and 3, so for those statuses it is visible
        // regardless: a gift card of 5 with status 1 still shows "付款".
        if (orderDetail.getGiftCardAmount() > 0) {
            couponRow.setVisibility(View.GONE);
            bottomButton.setVisibility(View.GONE);
        }
        remarkEdit.setText(orderDetail.getComments());
        // The buyer's remark is shown read-only.
        remarkEdit.setEnabled(false);
        payTypeText.setText(orderDetail.getOrderPayMethodDes());
        if (orderDetail.getActivityType() != 6) {
            payTitleText.setText("实付款:");
        } else {
            payTitleText.setText("实付积分:");
        }
        // The button starts hidden, and only the cases that have an action for it (statuses 1 and
        // 3) make it visible.
        bottomButton.setVisibility(View.GONE);
        // Status 1 is pending payment; 2 and 7 are pending shipment; 3 and 8 are pending receipt,
        // with only 3 offering confirm receipt; 4, 5, 6 and 99 are completed. Any other code
        // leaves the state texts as they were.
        switch (orderDetail.getOrderStatus()) {
            case 1:
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText("付款");
                orderStateText.setText("待支付");
                orderStateDetailText.setText("订单已提交,等待买家付款");
                if (orderDetail.getActivityType() != 6) {
                    // A pending order shows the amount due (应付) instead of the amount paid.
                    payTitleText.setText("应付款:");
                } else {
                    payTitleText.setText("应付积分:");
                }
                break;
            case 7:
                orderStateText.setText("待发货");
                orderStateDetailText.setText("订单已经付款,等待卖家发货");
                break;
            case 8:
                orderStateText.setText("待签收");
                orderStateDetailText.setText("卖家已经发货，等待买家签收");
                break;
            case 4:
                orderStateText.setText("已完成");
                orderStateDetailText.setText("买家已签收，已转入相关资金账户");
                break;
            case 3:
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText("确认收货");
                orderStateText.setText("待签收");
                orderStateDetailText.setText("卖家已经发货，等待买家签收");
                break;
            case 2:
                orderStateText.setText("待发货");
                orderStateDetailText.setText("订单已经付款,等待卖家发货");
                break;
            case 5:
                orderStateText.setText("已完成");
                orderStateDetailText.setText("买家已签收，已转入相关资金账户");
                break;
            case 6:
                orderStateText.setText("已完成");
                orderStateDetailText.setText("买家已签收，已转入相关资金账户");
                break;
            case 99:
                orderStateText.setText("已完成");
                orderStateDetailText.setText("买家已签收，已转入相关资金账户");
                break;
        }
        // The content appears only after every field is filled, so a partly filled screen is never
        // visible.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 订单跟踪
     */
    @Event(R.id.bottomRightBtn)
    private void onContactClick(View v) {
        // Order tracking opens only once the detail has loaded; it passes the order id and order
        // code.
        if (orderDetail != null) {
            Navigator.getInstance().openOrderTrack(orderDetail.getOrderId(), orderDetail.getOrderCode());
        }
    }

    /**
     * 底部按钮
     */
    @Event(R.id.bottomBtn)
    private void onBottomButtonClick(View v) {
        // Only statuses 1 and 3 have an action, the same two for which refreshView shows the
        // button; other statuses do nothing.
        switch (orderDetail.getOrderStatus()) {
            case 1:
                payOrder();
                break;
            case 3:
                confirmReceipt();
                break;
        }
    }

    /**
     * 付款
     */
    private void payOrder() {
        // Requests a payment code for this order; OrderGoodsCallback handles the reply.
        ApiService.fetchOrderPayCode(orderDetail.getOrderId(), new OrderGoodsCallback(this));
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // The same DialogHelper instance goes to both the confirm and the cancel listener;
        // confirming is handled by ConfirmReceiptClickListener.
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showNoTitleTwoButtonDialog(this, "您确定已经收到货物吗？", "确定", "取消", new ConfirmReceiptClickListener(this, dialogHelper), new CancelClickListener(this, dialogHelper)).show();
    }
}
