/*
 * Turns payment messages into UI feedback on the Handler's thread. A what-1 message is expected to
 * carry the raw result String that PayRunnable sends; PayResult splits it into info and status,
 * status "9000" opens an AppDialog confirmed through PaySuccessCallback, "8000" shows a pending
 * toast, and any other status a plain toast. A what-2 message toasts its obj, and other codes are
 * ignored.
 */
package com.velbelix.agricul.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.velbelix.agricul.utils.pay.PayResult;
import com.velbelix.agricul.view.AppDialog;

/**
 * 支付回调
 */
class PayHandler extends Handler {
    private final PayHelper owner;

    PayHandler(PayHelper outerC) {
        this.owner = outerC;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 支付结果
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付信息
                String resultInfo = payResult.getResultInfo();
                String resultStatus = payResult.getResultStatus();

                Log.e("msg", "" + resultInfo + "--" + resultStatus);

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    AppDialog.showDialog("", new PaySuccessCallback(this), false, false,
                            "", "");
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(owner.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态
                        Toast.makeText(owner.activity, "",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // obj is concatenated into the text, so a null obj shows as "null".
            case 2:
                // 检查结果
                Toast.makeText(owner.activity, "检查结果为：" + msg.obj,
                        Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }
}
