/*
 * Confirms that an order is handed over for processing and then starts payment. onCreate reads
 * switchType, amount and payCode from the launch arguments, shows the amount, and picks the title
 * and message from switchType. The confirm button maps the checked payment option to a channel
 * code and sends it with payCode to ApiService.fetchPayInfoThird, which replies to
 * PaymentCallback. onActivityResult turns the payment result returned under REQUEST_PAY_CODE into
 * a dialog.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单转化
 */
@ContentView(R.layout.activity_transformation_order)
public class TransformationOrderActivity extends BusinessBaseActivity {

	private static final int REQUEST_PAY_CODE 		= 0x065;
	
	private String switchType;
	private String payCode;
	private String amount;
	
	@ViewInject(R.id.payway_bank)
	RadioButton bankRadio;
	
	@ViewInject(R.id.payway_yijifu)
	RadioButton yijifuRadio;
	
	@ViewInject(R.id.payway_weixin_pay)
	RadioButton weixinRadio;
	
	@ViewInject(R.id.tv_message)
	private TextView messageText;
	
	@ViewInject(R.id.payway_confirm_money)
	private TextView confirmMoneyText;
	
	private ImageView logoImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initTitleBar();
		
		switchType = getStringArg("switchType");
		amount = getStringArg("amount");
		payCode = getStringArg("payCode");
		
		// An empty amount is shown as ¥0 rather than a bare currency sign.
		if (amount.equals("")) {
			amount = "0";
		}
		
		confirmMoneyText.setText("¥" + amount);
		
		// Only the exact string 1 selects the service-centre wording; any other value gets the
		// factory wording.
		if (switchType.equals("1")) {
			getTitleBar().setTitle("订单转服务中心处理");
			messageText.setText(getResources().getString(R.string.transformation_servicecenter));
		} else {
			getTitleBar().setTitle("订单转厂家处理");
			messageText.setText(getResources().getString(R.string.transformation_factory));
		}
		
	
	}

	@Event(R.id.layout_transformation_pay_bank)
	private void onBankClicked(View v){
		if(!bankRadio.isChecked()){
			bankRadio.setChecked(!bankRadio.isChecked());
		}
	}

	@Event(R.id.layout_transformation_pay_yijifu)
	private void onYijifuClicked(View v){
		if(!yijifuRadio.isChecked()){
			yijifuRadio.setChecked(!yijifuRadio.isChecked());
		}
	}

	@Event(R.id.layout_transformation_pay_wechat)
	private void onWeixinClicked(View v){
		if(!weixinRadio.isChecked()){
			weixinRadio.setChecked(!weixinRadio.isChecked());
		}
	}

	@Event(R.id.payway_confirm_pay_btn)
	private void onConfirmPay(View v){
		if(!bankRadio.isChecked() && !yijifuRadio.isChecked() && !weixinRadio.isChecked()){
			AppDialog.showDialog("请选择支付方式", null, false, false, "", "确定");
			return;
		}
		
		// If more than one button is checked, the later test wins: weixinRadio (3) beats
		// yijifuRadio (1), which beats bankRadio (2). The initial 0 is never sent, because the
		// check above returns early when nothing is checked.
		String param_pay_channel = "0";
		if(bankRadio.isChecked())
			param_pay_channel = "2";
		if(yijifuRadio.isChecked())
			param_pay_channel = "1";
		if(weixinRadio.isChecked())
			param_pay_channel = "3";
		ApiService.fetchPayInfoThird(payCode, param_pay_channel, new PaymentCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Other request codes and non-OK results are ignored. A resultCode extra of 10 or 11 shows
		// the success dialog; any other value, including the -1 default for a missing extra, shows
		// resultMessage instead.
		if (requestCode == REQUEST_PAY_CODE && resultCode == RESULT_OK) {
			int code = data.getIntExtra("resultCode", -1);
			String message = data.getStringExtra("resultMessage"); 
			if(code == 10 || code == 11)
				AppDialog.showPersistentDialog("支付成功", new PaymentSuccessDialogListener(this), false, "", "确定");
			else
				AppDialog.showPersistentDialog(message, new PaymentCancelDialogListener(this), false, "", "确定");
		}
	}

	@Event(R.id.payway_back)
	private void onBackClicked(View v){
		Navigator.getInstance().openSupportBank();
	}

}
