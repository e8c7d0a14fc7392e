/*
 * Starts a UnionPay payment for the trade number passed in the intent and turns the payment
 * control's answer into this SDK's result through TradeStatusUtil. onCreate launches the control
 * at once, and the answer comes back in onActivityResult. There, each recognised outcome sets the
 * activity result first and then finishes, so the caller receives that result.
 */
package com.dorrafen.superpayment.upmp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unionpay.UPPayAssistEx;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

public class UpmpActivity extends Activity {
    private String tradeNumber;
    private boolean testMode;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result intent, no result is set and the activity stays open.
        if (data == null) {
            Log.i(UpmpActivity.class.getSimpleName(), "");
            return;
        }
        /*
		 * 支付控件返回字符串:success、fail、cancel
		 * 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // Matching ignores case. A pay_result other than the three handled words leaves the
        // activity open with no result set.
        if ("success".equalsIgnoreCase(str)) {
            if (data.hasExtra("result_data") && checkResultData(data.getExtras().getString("result_data"))) {
                Log.i(UpmpActivity.class.getSimpleName(), "");
                TradeStatusUtil.tradePaySuccess(UpmpActivity.this);
            } else {
                // A success without result data that passes the check is not taken as paid
                TradeStatusUtil.tradePayFail(UpmpActivity.this, "");
            }
            finish();
        } else if ("fail".equalsIgnoreCase(str)) {
            Log.i(UpmpActivity.class.getSimpleName(), "onActivityResult: 支付失败");
            TradeStatusUtil.tradePayFail(UpmpActivity.this,"");
            finish();
        } else if ("cancel".equalsIgnoreCase(str)) {
            Log.i(UpmpActivity.class.getSimpleName(), "onActivityResult: 你已取消了本次订单的支付!");
            TradeStatusUtil.tradePayCanceled(UpmpActivity.this);
            finish();

        }
    }

    // 结果数据校验，目前始终视为通过
    private boolean checkResultData(String data) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tradeNumber = getIntent().getStringExtra("tn");
        // A missing testMode extra counts as test mode. The control receives mode "01" in test
        // mode and "00" otherwise.
        testMode=getIntent().getBooleanExtra("testMode",true);
        String mode=testMode?"01":"00";
        // This activity is passed in, so the control's answer arrives later in onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tradeNumber, mode);
    }
}
