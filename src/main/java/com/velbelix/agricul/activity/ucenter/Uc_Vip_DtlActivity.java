/*
 * Shows one membership card's shop name and balance and lets the user top it up. The card bean and
 * its list position come from the launch arguments. The recharge button opens a single
 * InputDialog, and onInput checks the entered amount before sending it with the card's aid to
 * ApiService.submitVipCharge. A result carrying REQUEST_CODE_RECHARGE and RESULT_CODE_RECHARGED
 * makes the activity fetch the card list again through VipDetailBalanceCallback.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.InputDialog;
import com.velbelix.agricul.view.PricesTextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_vip_dtl)
public class Uc_Vip_DtlActivity extends BusinessBaseActivity implements DialogInterface.OnDismissListener, InputDialog.InputListener {
    public static final int REQUEST_CODE_RECHARGE = 101;
    public static final int RESULT_CODE_RECHARGED = 102;

    @ViewInject(R.id.shopname)
    TextView shopNameText;
    @ViewInject(R.id.blance)
    PricesTextView balanceText;
    private Uc_VIpItemBean vipItem;
    InputDialog rechargeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("我的会员卡");
        try {
            vipItem = (Uc_VIpItemBean) getSerializableArg("item");
            // Defaults to -1 when the launching intent has no position extra.
            position = getIntent().getIntExtra("position", -1);
        } catch (NullPointerException e) {

        }
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        shopNameText.setText(vipItem.getShopName());
        balanceText.setText(vipItem.getBalance());
    }

    @Event(R.id.btn_recharge)
    private void onRechargeClick(View view) {
        // Only one dialog exists at a time: a second click while it is open does nothing, and
        // onDismiss clears the field so the next click builds a new dialog.
        if (rechargeDialog == null) {
            rechargeDialog = new InputDialog(this);
            rechargeDialog.setOnInputListener(this);
            rechargeDialog.setOnDismissListener(this);
            rechargeDialog.show();
        }
    }

    @Event(R.id.row_vip_recharge_flow)
    private void onFreezeClick(View view) {
        Navigator.getInstance().openVipRechargeList(vipItem.getAid());
    }

    @Event(R.id.row_vip_flow)
    private void onUnfreezeClick(View view) {
        Navigator.getInstance().openVipFlowList(vipItem.getAid());
    }

    int position;

    @Override
    public void onInput(String content) {
        if (content.equals("")) {
            logError("请输入金额");
        } else {
            // Text that fails to parse leaves the amount at 0. For example, "abc" is rejected as
            // zero, "60000" is rejected as over 50,000, and "100" is submitted.
            double inputAmount = 0;
            try {
                inputAmount = Double.parseDouble(content);
            } catch (Exception e) {
            }
            if (inputAmount > 50000) {
                logError("充值金额不能大于5万");
            } else if (inputAmount <= 0) {
                logError("充值金额不能为0");
            } else {
                // The raw text, not the parsed number, is sent as the amount and handed to the
                // callback.
                ApiService.submitVipCharge(vipItem.getAid(), content, new VipDetailPayCallback(this, content));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair triggers a refresh; any other result is ignored.
        if (requestCode == REQUEST_CODE_RECHARGE && resultCode == RESULT_CODE_RECHARGED) {
            ApiService.fetchVipItems(new VipDetailBalanceCallback(this));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog instanceof InputDialog) {
            rechargeDialog = null;
        }
    }
}
