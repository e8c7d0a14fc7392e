/*
 * Lets the user change the nickname: the save button checks the field and, if it has text, sends
 * that text to ApiService.updateNickName with a callback bound to this activity.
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

@ContentView(R.layout.activity_modifyme)
public class Uc_ModifyMeActivity extends BusinessBaseActivity {

	@ViewInject(R.id.inputcontent)
	EditText nicknameInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("修改昵称");
	}
	
	@Event(R.id.btn_save)
	private void onSaveClick(View v) {
		
		// A blank field is only logged through logDebug, and nothing is sent.
		if (!CollectionUtils.isNotBlank(nicknameInput.getText().toString())) {
			logDebug("请输入昵称");
			return;
		}
		
		ApiService.updateNickName(
				nicknameInput.getText().toString(),
				new ModifyMeCallback(this));
	}
}
