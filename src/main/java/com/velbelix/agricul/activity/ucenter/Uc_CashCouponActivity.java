/*
 * Activates a cash coupon. A non-blank code is sent to useCoupon and CashCouponCallback handles
 * the reply. A blank code only logs a debug message.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.utils.CollectionUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_cashcoupon)
public class Uc_CashCouponActivity extends BusinessBaseActivity {

    @ViewInject(R.id.code)
    EditText codeEdit ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("激活现金券");
    }

    @Event(R.id.btn_activate)
    private void onActivateClick(View view){
        // isNotBlank is negated here, so a blank code stops before any request.
        if(!CollectionUtils.isNotBlank(codeEdit.getText().toString())){
            logDebug("请输入现金券激活码");
        }else {
            ApiService.useCoupon(codeEdit.getText().toString(),new CashCouponCallback(Uc_CashCouponActivity.this));
        }
    }
}
