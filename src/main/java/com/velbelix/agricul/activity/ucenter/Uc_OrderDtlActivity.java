/*
 * Shows one of the user's orders. onCreate reads the "order_id" argument, sets up the goods list,
 * and then asks ApiService for the order detail; fillOrderDetail renders the answer. The bottom
 * button acts on whatever status is stored in orderDetail, so it does nothing until the detail has
 * arrived. The contact button opens a phone dialog, and onRequestPermissionsResult later starts
 * the dial intent that the dialog's listener left in callIntent.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.OrderGoodsAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.Uc_OrderDetailBean;
import com.velbelix.agricul.config.Constant;
import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.view.CommonListView;
import com.velbelix.agricul.view.PhoneDialog;
import com.velbelix.agricul.view.PricesTextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 个人中心-订单详情: the buyer's order, with pay (status 1), confirm receipt (status 3) and a
 * call to the shop.
 */
@ContentView(R.layout.activity_uc_orderdtl)
public class Uc_OrderDtlActivity extends BusinessBaseActivity {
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
    @ViewInject(R.id.paytitle)
    TextView payTitleText;
    @ViewInject(R.id.row_lq)
    RelativeLayout couponRow;
    @ViewInject(R.id.tv_airlines)
    private TextView airlinesText;
    @ViewInject(R.id.iv_airlines)
    private ImageView airlinesIcon;

    /**
     * Read once in onCreate and sent unchanged with every detail request, including reloads
     * through loadData.
     */
    private String orderId;
    /**
     * Null until the detail request answers; onBottomButtonClick checks for that, while
     * fillOrderDetail expects it to be set already.
     */
    Uc_OrderDetailBean orderDetail;
    /**
     * Built in hide() with an item listener that holds this activity; the goods list view keeps it
     * for the order's goods.
     */
    OrderGoodsAdapter productAdapter;
    /**
     * Dial intent built by PhoneDialListener; started here once CALL_PHONE (request code 3) is granted.
     */
    Intent callIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("订单详情");
        // Sets the goods adapter on the list before the detail request is sent by loadData.
        hide();
        orderId = getStringArg("order_id");
        loadData();
        // The airline label and icon stay hidden on this screen; nothing below shows them again.
        airlinesText.setVisibility(View.GONE);
        airlinesIcon.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        super.hide();
        productAdapter = new OrderGoodsAdapter(this, new OrderDtlItemListener(this));
        productList.setAdapter(productAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // OrderDetailCallback holds this activity, so the server's answer comes back through it
        // and not as a return value.
        ApiService.fetchUserOrderDetail(orderId, new OrderDetailCallback(this));
    }

    /**
     * Called by OrderDetailCallback after orderDetail is stored. Activity type 6 is a points order.
     */
    final void fillOrderDetail() {
        boolean points = orderDetail.getActivityType() == 6;
        nameText.setText(orderDetail.getUserName());
        phoneText.setText(orderDetail.getPhone());
        addressText.setText(orderDetail.getAddress());
        // an unpaid order (1) shows what is due, the others what was paid
        String pay = orderDetail.getOrderStatus() == 1 ? orderDetail.getAmount() : orderDetail.getPaidAmount();
        // Points orders set both amounts through setBoundText and the others through setText; both
        // read the same amount fields.
        if (!points) {
            goodAmountText.setText("" + orderDetail.getAmount());
            payAmountText.setText("" + pay);
        } else {
            goodAmountText.setBoundText("" + orderDetail.getAmount());
            payAmountText.setBoundText("" + pay);
        }
        orderSnText.setText("订单编号:" + orderDetail.getOrderCode());
        couponAmountText.setText("" + orderDetail.getGiftCardAmount());
        // The gift card row is shown only when its amount is above zero; zero or less hides it.
        couponRow.setVisibility(orderDetail.getGiftCardAmount() > 0 ? View.VISIBLE : View.GONE);
        remarkEdit.setText(orderDetail.getComments());
        // The buyer's remark is shown here read-only.
        remarkEdit.setEnabled(false);
        payTypeText.setText(orderDetail.getOrderPayMethodDes());
        // The paid wording is set first; case 1 below replaces it with the 应付 wording.
        payTitleText.setText(points ? "实付积分:" : "实付款:");
        // Hidden by default. Only statuses 1 and 3 show it, which are the same two cases
        // onBottomButtonClick acts on.
        bottomButton.setVisibility(View.GONE);
        // A status not listed here leaves both state texts unchanged.
        switch (orderDetail.getOrderStatus()) {
            case 1:
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText("付款");
                orderStateText.setText("待支付");
                orderStateDetailText.setText("订单已提交,等待买家付款");
                payTitleText.setText(points ? "应付积分:" : "应付款:");
                break;
            case 2:
            case 7:
                orderStateText.setText("待发货");
                orderStateDetailText.setText("订单已经付款,等待卖家发货");
                break;
            case 3:
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText("确认收货");
                orderStateText.setText("待签收");
                orderStateDetailText.setText("卖家已经发货，等待买家签收");
                break;
            case 8:
                orderStateText.setText("待签收");
                orderStateDetailText.setText("卖家已经发货，等待买家签收");
                break;
            case 4:
            case 5:
            case 6:
            case 99:
                orderStateText.setText("已完成");
                orderStateDetailText.setText("买家已签收，已转入相关资金账户");
                break;
        }
        // Made visible only once every field above has been filled.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * 联系商家
     */
    @Event(R.id.bottomRightBtn)
    private void onContactClick(View v) {
        PhoneDialog.showPhoneDialog(new PhoneDialListener(this));
    }

    @Event(R.id.bottomBtn)
    private void onBottomButtonClick(View v) {
        // Ignores a tap that comes before the detail request has answered.
        if (orderDetail == null) {
            return;
        }
        // Only 1 and 3 act. For other statuses fillOrderDetail has hidden the button.
        switch (orderDetail.getOrderStatus()) {
            case 1:
                // The answer is the pay code, handed to the payment screen by OrderActionCallback.
                ApiService.fetchOrderPayCode(orderDetail.getOrderId(), new OrderActionCallback(this));
                break;
            case 3:
                DialogHelper dialogHelper = new DialogHelper();
                // Each of the two listeners gets this activity and the helper that built the
                // dialog.
                dialogHelper.showNoTitleTwoButtonDialog(this, "您确定已经收到货物吗？", "确定", "取消", new ConfirmReceiptClickListener(this, dialogHelper), new DialogCancelClickListener(this, dialogHelper)).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The call starts only when all of these hold: the request code is the phone code, the
        // result is not empty, its first entry is granted, and an intent has already been built. A
        // denial or an empty result (a cancelled request) does nothing.
        if (requestCode == Constant.REQUEST_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && callIntent != null) {
            startActivity(callIntent);
        }
    }
}
