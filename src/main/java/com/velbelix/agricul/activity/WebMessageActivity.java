/*
 * Shows one push notification. The pushed message supplies the title and time, a detail request
 * supplies the body text, and a button opens the message content in Uc_WebViewActivity. setupPage
 * builds that web Intent first and asks ApiService.fetchMessageDetail for the body only when the
 * message has an id; WebMessageDetailCallback receives the reply.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.ucenter.Uc_WebViewActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.bean.normal.PushMsg;
import com.velbelix.agricul.utils.AppUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 通知消息详情
 */
@ContentView(R.layout.activity_push_message)
public class WebMessageActivity extends BusinessBaseActivity {

	@ViewInject(R.id.push_message_content)
	private TextView contentText;
	
	@ViewInject(R.id.push_message_time)
	private TextView timeText;
	
	private PushMsg pushMsg;
	private Intent jumpIntent;
	private String msgId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setupPage();
	}
	
	private void setupPage(){
		initTitleBar();
		getTitleBar().setBackListener(new WebMessageBackListener(this));
		pushMsg = (PushMsg)getIntent().getSerializableExtra("extra_push_msg");
		jumpIntent = new Intent(context, Uc_WebViewActivity.class);
		if (pushMsg.getContent().contains("http://") || pushMsg.getContent().contains("https://")) {
			jumpIntent.putExtra("url", pushMsg.getContent());
		}
		else {
			jumpIntent.putExtra("url", "http://" + pushMsg.getContent());
		}
		// Without an id no request is made, so the body text is left as it is.
		if (!TextUtils.isEmpty(pushMsg.getId())) {
			loadDetail(pushMsg.getId());
		}
		hide();
	}
	
	@Event(R.id.push_message_view_btn)
	private void onViewDetailClicked(View v){
		if(jumpIntent != null){
			startActivity(jumpIntent);
		}
	}
	
	/**
	 * 显示消息详情
	 * @param detail
	 */
	public void showDetail(MessageDetail detail){
		// Title and time come from the pushed message, not from detail; only the body text comes
		// from the server reply.
		getTitleBar().setTitle(pushMsg.getNotifyTitle());
		contentText.setText(detail.getContent());
		timeText.setText(pushMsg.getTime());
	}
	
	private void showEmptyToast(){
		AppUtils.showShortToastRes(R.string.msg_empty);
	}
	
	/**
	 * 请求指定消息Id的内容
	 * @param msgId
	 */
	public void loadDetail(String msgId){
		ApiService.fetchMessageDetail(msgId, new WebMessageDetailCallback(this));
	}
	
	
}
