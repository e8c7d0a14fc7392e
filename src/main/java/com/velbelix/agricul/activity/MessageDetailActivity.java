/*
 * Shows one message, looked up by the "extra_message_id" intent extra. With no id the screen shows
 * a toast and closes; otherwise the fetch result goes to MessageDetailCallback along with the push
 * id. hide() then puts the title, the HTML content and the time on screen from messageDetail.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.utils.AppUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 消息
 * 界面
 */
@ContentView(R.layout.activity_message_detail)
public class MessageDetailActivity extends BusinessBaseActivity {
    /**
     * UI元素
     */

    @ViewInject(R.id.message_detail_content)
    private TextView contentText;
    @ViewInject(R.id.message_detail_time)
    private TextView timeText;

    /**
     * 实例数据
     */
    MessageDetail messageDetail;                        //消息实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMessage();
    }

    /**
     * 初始化数据——消息内容
     */
    private void loadMessage() {
        initTitleBar();
        // The back listener holds this activity.
        getTitleBar().setBackClickListener(new MessageDetailBackClickListener(this));
        String messageId = getIntent().getStringExtra("extra_message_id");
        String pushId = getIntent().getStringExtra("extra_message_push_id");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(messageId)) {
            //没有id
            finishWithEmpty();
        } else {
            // pushId may be null; it is passed to the callback along with this activity.
            ApiService.fetchMessageDetail(messageId, new MessageDetailCallback(this, pushId));
        }
    }

    @Override
    public void hide() {
        getTitleBar().setTitle(messageDetail.getTitle());
        // The content is HTML, so Html.fromHtml turns its markup into styled text before display.
        contentText.setText(Html.fromHtml(messageDetail.getContent()));
        timeText.setText(messageDetail.getCreateTime());
    }

    /**
     * 消息为空所处理的方法
     */
    final void finishWithEmpty() {
        AppUtils.showLongToastRes(R.string.msg_empty);
        // The toast is a long one, so it stays visible after the activity has finished.
        finish();
    }
}
