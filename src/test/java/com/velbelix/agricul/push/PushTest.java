package com.velbelix.agricul.push;

import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MessageDetailActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.MessageAllBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Push against the push service's stand-in and the shop's stand-in server: the client id the
 * push service gives the install is bound to the logged-in user, and a pushed message shows its
 * notification, which opens the message.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startLoggedIn("13800000001", "123456");
    }

    /** Whether the server's list has the message at the position of the page as read. */
    private static boolean readOnServer(int page, int position) {
        final MessageAllBean[] answer = {null};
        ApiService.fetchMessages(false, page, new ResponseCallback<MessageAllBean>() {
            @Override
            public void onSuccess(MessageAllBean result, String msg) {
                answer[0] = result;
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0].getList().get(position).getReaded() == 1;
    }

    @Test
    public void theInstallsClientIdIsBoundToTheUser() {
        waitFor(() -> server.pushClient("u1001") != null);
        String given = app.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE).getString("clientid", null);
        assertEquals(given, server.pushClient("u1001"));
    }

    /** The push service hands a pushed message to the app. */
    private void push(String userId) {
        String payload = "{\"msgid\":\"m102\",\"msgType\":\"2\",\"userid\":\"" + userId + "\",\"content\":\"md102\","
                + "\"notifyTitle\":\"复合肥限时优惠\",\"notifyMsg\":\"本周复合肥满5袋减20元。\"}";
        app.sendBroadcast(new Intent("com.igexin.sdk.action.agriculpush").setPackage(app.getPackageName())
                .putExtra("action", 10001).putExtra("taskid", "t1").putExtra("messageid", "pm1")
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void aPushedMessageShowsItsNotificationWhichOpensTheMessage() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // one for another user who used this phone: not shown
        push("u1002");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(165191050));

        push("u1001");
        waitFor(() -> shadowOf(notifications).getNotification(165191050) != null);
        Notification shown = shadowOf(notifications).getNotification(165191050);
        assertEquals("复合肥限时优惠", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("本周复合肥满5袋减20元。", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shown.contentIntent.send();
        MessageDetailActivity detail = opened(MessageDetailActivity.class);
        TextView content = (TextView) detail.findViewById(R.id.message_detail_content);
        waitFor(() -> "本周复合肥满5袋减20元。".equals(content.getText().toString().trim()));
        // opened from the push, the message is reported read
        waitFor(() -> readOnServer(1, 1));
    }
}
