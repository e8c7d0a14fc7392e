/*
 * Receives broadcasts from the push SDK and dispatches on the integer "action" extra. One branch
 * acknowledges a message through PushManager, decodes its byte payload as text and passes it to
 * handleMessage. The other registers the device's client id with the server via ApiService and
 * BindCallback. handleMessage parses the text as a PushMsg and reports it as read. When the
 * message is addressed to the logged-in user, it posts a notification whose tap target depends on
 * the message type, then broadcasts an UpdateMsgReceiver action.
 */
package com.velbelix.agricul.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.MessageDetailActivity;
import com.velbelix.agricul.activity.ucenter.Uc_WebViewActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.dbbean.UserDBBean;
import com.velbelix.agricul.bean.normal.PushMsg;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.JsonUtils;
import com.igexin.sdk.PushManager;

/**
 * 用于接收个推推送的各种事件。
 */
public class PushDemoReceiver extends BroadcastReceiver {
    public static final String TAG = "PushDemoReceiver";
    public static StringBuilder logBuilder = new StringBuilder();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                // The task and message ids go into the receipt sent just below, before the payload
                // is checked, so the receipt goes out even when there is no payload.
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 发送消息回执
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

                if (payload != null) {
                    // Decoded with the platform default charset; an empty result skips handling,
                    // and any exception escaping handleMessage is caught here.
                    String data = new String(payload);
                    Log.e("推送", data);
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            handleMessage(context,data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            case 10002:
                // 获取ClientID(CID)，并上传到服务器进行绑定
                String cid = bundle.getString("clientid");
                String appId = AppUtils.getAppId(context);
                try{
                    // Registration is attempted only when both the client id and the app id are
                    // non-empty; an exception from the call is swallowed.
                    if(!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(appId))
                        ApiService.registerDevice(appId,cid,"","1",new BindCallback(this));
                }catch (Exception e){

                }
                break;
            default:
                break;
        }
    }

    private void handleMessage(Context context,String data){
        PushMsg msg;
        try{
            // Unparseable JSON ends handling silently, with no read report and no notification.
            msg = JsonUtils.fromJson(data, PushMsg.class);
        }catch (Exception e){
            return;
        }
        try{
            // A null user id in the message throws here, and the catch below ends handling before
            // anything is reported or shown.
            boolean isCurrentUser = msg.getUserid().equals(UserDBBean.getInstance(context).getUserid());
            // The read report goes out for every parsed message, passing isCurrentUser along with
            // the message id.
            ApiService.markMessageRead(isCurrentUser, msg.getMsgid(),new LogCallback(this));
            if(isCurrentUser){
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // All push notifications share id 165191050, so a new one replaces the previous
                // one instead of stacking.
                notificationManager.cancel(165191050);

                Intent intent = new Intent();

                // "0" opens the content as a URI with ACTION_VIEW, "1" loads it in
                // Uc_WebViewActivity, and "2" opens MessageDetailActivity with the content as
                // message id; any other type keeps the empty Intent built above.
                switch (msg.getMsgType()) {
                    case "0":
                        intent = new Intent(Intent.ACTION_VIEW,Uri.parse(msg.getContent()));
                        break;
                    case "1":
                        intent = new Intent(context, Uc_WebViewActivity.class);
                        intent.putExtra("url",msg.getContent());
                    break;
                    case "2":
                        intent = new Intent(context, MessageDetailActivity.class);
                        intent.putExtra("extra_message_id",msg.getContent());
                        intent.putExtra("extra_message_push_id",msg.getMsgid());
                        break;
                }
                msg.setTime(AppUtils.getCurrentDateTime());
                // Request code 0 with FLAG_UPDATE_CURRENT means a matching earlier PendingIntent
                // takes on the new extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notify = new Notification.Builder(context)
                        .setSmallIcon(R.drawable.icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon)).setContentText(msg.getNotifyMsg())
                        .setContentTitle(msg.getNotifyTitle())
                        .setContentIntent(pendingIntent)
                        .setTicker(msg.getNotifyTitle()).getNotification();
                // Assigning flags replaces any the builder set; the notification disappears when
                // tapped and plays the default sound and vibration.
                notify.flags = Notification.FLAG_AUTO_CANCEL;
                notify.defaults = Notification.DEFAULT_SOUND;
                notify.defaults |= Notification.DEFAULT_VIBRATE;
                notificationManager.notify(165191050, notify);
                // Sent only after a notification has been posted for the current user.
                Intent updateMsg = new Intent("com.velbelix.agricul.UpdateMsgReceiver");
                context.sendBroadcast(updateMsg);
            }
        }catch (Exception e){
            try{
                e.printStackTrace();
            }catch (Exception ex){

            }
        }
    }

}
