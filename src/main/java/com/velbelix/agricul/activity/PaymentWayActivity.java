/*
 * Offers a payment-channel picker for an already created payment and starts the chosen gateway
 * request. bindPayMethods reads the payment bean, serial code, amount and flow type from the
 * launching intent. It indexes the offered methods by their numeric type and shows or hides the
 * member-balance and gateway rows to match. The confirm button maps the checked radio of
 * payWayGroup to a channel handler, and each handler picks the primary or secondary pay-info
 * request from the flow type. The screen closes on a "brocast_pay_success" broadcast or an
 * "event_cart" bus event, and the receiver registered in init is released in onDestroy.
 */
package com.velbelix.agricul.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.PayMethod;
import com.velbelix.agricul.bean.normal.PayWayBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.AppDialog;
import com.velbelix.agricul.view.MultipleRadioGroup;
import com.velbelix.agricul.view.PasswordDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_payment_way)
public class PaymentWayActivity extends BusinessBaseActivity {

    /**
     * Request codes matched in onActivityResult: REQUEST_PAY drives the result dialogs, while
     * REQUEST_WXPAY only logs the returned trade number.
     */
    private static final int REQUEST_PAY = 11;
    private static final int REQUEST_WXPAY = 12;

    @ViewInject(R.id.payway_parent)
    MultipleRadioGroup payWayGroup;

    private PayWayBean payWay;
    private String payWayCode;
    private String payMoney;
    /**
     * Offered methods keyed by PayMethod.getType(); the map is built only when the payment bean
     * extra is present and stays null otherwise.
     */
    private HashMap<Integer, PayMethod> payMethods;
    @ViewInject(R.id.payway_member)
    private RadioButton memberRadio;
    @ViewInject(R.id.payway_member_parent)
    private ViewGroup memberParent;

    @ViewInject(R.id.payway_member_balance)
    private TextView memberBalance;

    @ViewInject(R.id.payway_bank_parent)
    private ViewGroup bankParent;
    @ViewInject(R.id.payway_bank)
    private RadioButton bankRadio;

    @ViewInject(R.id.payway_yijifu_parent)
    private ViewGroup yijifuParent;
    @ViewInject(R.id.payway_yijifu_pay)
    private RadioButton yijifuRadio;

    @ViewInject(R.id.payway_weixin_parent)
    private ViewGroup weixinParent;
    @ViewInject(R.id.payway_weixin_pay)
    private RadioButton weixinRadio;

    @ViewInject(R.id.payway_confirm_money)
    private TextView confirmMoney;

    /**
     * Created with the activity so that the same instance is registered in registerPayReceiver and
     * unregistered in onDestroy.
     */
    private PaySuccessReceiver payReceiver = new PaySuccessReceiver();
    public static final String CHARGE_TYPE = "charge";
    public static final String PAY_TYPE = "pay";
    public static final String SIGN_WXPAY = "Sign=WXPay";

    /**
     * Overwritten from the "type" extra in bindPayMethods; PAY_TYPE makes every channel handler
     * call fetchPayInfo, and any other value makes it call fetchPayInfoSecondary.
     */
    String type = PAY_TYPE;// 支付状态的类型。缺省为PAY_TYPE
    int counter = 0;
    private final String defaultCode = "00";
    boolean isPaying = false;
    PasswordDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Order matters: bindPayMethods must read the extras before initView formats payMoney, and the
     * channel handlers later rely on type and payWayCode being set there.
     */
    private void init() {
        bindPayMethods();
        initActionBar();
        initView();
        initData();
        registerPayReceiver();
    }

    private void registerPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("brocast_pay_success");
        registerReceiver(payReceiver, intentFilter);
    }

    /**
     * Example: if the bean lists methods of types 3 and 5, the member row shows "¥" plus the
     * type-3 balance and the Yijifu and bank rows become visible; with only type 3, both gateway
     * rows are hidden. If two methods share a type, the later one in the list replaces the earlier
     * one in the map.
     */
    private void bindPayMethods() {
        payWay = (PayWayBean) getIntent().getSerializableExtra("extra_payway");
        payWayCode = getIntent().getStringExtra("extra_payway_code");
        payMoney = getIntent().getStringExtra("extra_payway_money");
        type = getIntent().getStringExtra("type");
        if (null != payWay) {
            payMethods = new HashMap<Integer, PayMethod>();
            PayMethod tmp;
            for (PayMethod item : payWay.getPayMethods()) {
                payMethods.put(item.getType(), item);
            }

            // 3: 会员余额支付
            if (!payMethods.containsKey(3)) {
                memberParent.setVisibility(View.GONE);
            } else {
                memberParent.setVisibility(View.VISIBLE);
                tmp = payMethods.get(3);
                memberBalance.setText("¥" + tmp.getBalance());
            }

            // 5: 易极付及银行网关支付
            if (!payMethods.containsKey(5)) {
                yijifuParent.setVisibility(View.GONE);
                bankParent.setVisibility(View.GONE);
            } else {
                yijifuParent.setVisibility(View.VISIBLE);
                bankParent.setVisibility(View.VISIBLE);
            }

        } else {
            // Without a payment bean only the member row is hidden; the gateway rows keep their
            // layout visibility.
            memberParent.setVisibility(View.GONE);
        }
    }

    private void initActionBar() {
        initTitleBar();
        getTitleBar().setTitle(" 支付方式");
        getTitleBar().setBackClickListener(new PaymentWayBackClickListener(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // When the amount extra is empty, confirmMoney keeps whatever text the layout gives it.
        payWayGroup.setOnCheckedChangeListener(new PaymentRadioChangeListener(this));
        if (!TextUtils.isEmpty(payMoney)) {
            confirmMoney.setText("¥" + payMoney);
        }
    }

    @Event(R.id.payway_confirm_pay)
    private void onConfirmClick(View view) {
        // Only the bank, Yijifu and WeChat radios count here, so when just the member-balance
        // radio is checked the user still gets the "choose a payment way" dialog.
        if (!bankRadio.isChecked() && !yijifuRadio.isChecked() && !weixinRadio.isChecked()) {
            AppDialog.showDialog("请选择支付方式", null, false, false, "", "确定");
            return;
        }

        if (bankRadio.isChecked()) {
        }

        if (yijifuRadio.isChecked()) {
        }

        if (weixinRadio.isChecked()) {
        }

        // The channel comes from the group's checked id, not from the individual radios above. The
        // serial code is passed on with a fixed second argument per channel: "1" for Yijifu, "2"
        // for bank and "3" for WeChat. Any other id shows the unsupported-channel toast.
        switch (payWayGroup.getCheckedRadioButtonId()) {
            case R.id.payway_yijifu_pay:
                payByYijifu(payWayCode, "1");
                break;
            case R.id.payway_bank:
                payByBank(payWayCode, "2");
                break;
            case R.id.payway_weixin_pay:
                payByWeixin(payWayCode, "3");
                break;
            default:
                AppUtils.showShortToastRes(R.string.paymentway_no_support_payway);
                break;
        }
    }

    /**
     * WEIXIN 微信网关支付
     */
    private void payByWeixin(final String paySerialNo, final String payMoney) {
        // The PAY_TYPE flow sends fetchPayInfo with YiJiFuPaymentCallback; any other flow sends
        // fetchPayInfoSecondary with YiJiFuLogPaymentCallback.
        if (this.type.equals(PAY_TYPE)) {
            ApiService.fetchPayInfo(paySerialNo, payMoney, new YiJiFuPaymentCallback(this));
        } else {
            ApiService.fetchPayInfoSecondary(paySerialNo, payMoney, new YiJiFuLogPaymentCallback(this));
        }
    }

    /**
     * YIJIFU 易极付网关支付
     */
    private void payByYijifu(final String paySerialNo, final String payMoney) {
        // Same dispatch as the WeChat handler, but with the user and direct callback variants.
        if (this.type.equals(PAY_TYPE)) {
            ApiService.fetchPayInfo(paySerialNo, payMoney, new YiJiFuUserPaymentCallback(this));
        } else {
            ApiService.fetchPayInfoSecondary(paySerialNo, payMoney, new YiJiFuDirectPaymentCallback(this));
        }
    }

    /**
     * 查看支持银行列表
     */
    @Event(R.id.payway_help)
    private void onServiceClick(View view) {
        Navigator.getInstance().openSupportBank();
    }

    /**
     * 银行网关支付
     */
    private void payByBank(final String paySerialNo, final String payMoney) {
        // Same dispatch again, with the alternate and retry callback variants for the bank
        // gateway.
        if (this.type.equals(PAY_TYPE)) {
            ApiService.fetchPayInfo(paySerialNo, payMoney, new YiJiFuAltPaymentCallback(this));
        } else {
            ApiService.fetchPayInfoSecondary(paySerialNo, payMoney, new YiJiFuRetryPaymentCallback(this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both branches require RESULT_OK, so a cancelled result is ignored without any dialog.
        if ((REQUEST_PAY == requestCode) && (Activity.RESULT_OK == resultCode)) {
            Log.e("PaymentWayActivity", "here we go!!!!这里是交易有返回值过来！！！");
            // A missing "resultCode" extra defaults to -1 and falls to the failure branch. Status
            // 10 or 11 shows the persistent success dialog with PaymentDoneDialogListener; any
            // other status, such as 3, shows the returned message with PaymentWayDialogListener.
            int resultStatus = data.getIntExtra("resultCode", -1);
            String resultMessage = data.getStringExtra("resultMessage");
            if (10 == resultStatus || 11 == resultStatus) {
                AppDialog.showPersistentDialog("支付成功", new PaymentDoneDialogListener(this), false, "", "确定");
            } else {
                AppDialog.showPersistentDialog(resultMessage, new PaymentWayDialogListener(this), false, "", "确定");
            }

        } else if (REQUEST_WXPAY == requestCode && Activity.RESULT_OK == resultCode) {
            String orderNo = data.getStringExtra("tradeNo");
            Log.e("PaymentWayActivity", "here we go!!!!" + orderNo);
        }
    }

    int getResultCode(Activity context, String data, int data2) {
        return 0;
    }

    @Override
    public void showToast(String str) {
        Toast.makeText(PaymentWayActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    private boolean validate(String payWayCode, String payMoney, String payChannel) {
        return true;
    }

    @Event(R.id.payway_bank_parent)
    private void onBankToggle(View v) {
        // Each row container inverts its own radio, so tapping a checked row unchecks it; the
        // Yijifu, WeChat and member rows below follow the same pattern.
        bankRadio.setChecked(!bankRadio.isChecked());
    }

    @Event(R.id.payway_yijifu_parent)
    private void onYijifuToggle(View v) {
        yijifuRadio.setChecked(!yijifuRadio.isChecked());
    }

    @Event(R.id.payway_weixin_parent)
    private void onWeixinToggle(View v) {
        weixinRadio.setChecked(!weixinRadio.isChecked());
    }

    @Event(R.id.payway_member_parent)
    private void onMemberToggle(View v) {
        memberRadio.setChecked(!memberRadio.isChecked());
    }

    private void queryPayStatus() {
        // Looks up the payment detail by the serial code taken from the intent and hands the reply
        // to PaymentWayCallback.
        ApiService.fetchPayDetail(payWayCode, new PaymentWayCallback(this));
    }

    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the registered action closes the screen; the intent's
            // contents are not read.
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleAnyEvent(AnyEventType eventType) {
        // Delivered on the main thread, so finish runs on the UI thread; only the "event_cart"
        // type closes the screen, and other bus events are ignored.
        switch (eventType.getEventType()) {
            case "event_cart":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This call must stay paired with the registration in init, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        unregisterReceiver(payReceiver);
    }
}
