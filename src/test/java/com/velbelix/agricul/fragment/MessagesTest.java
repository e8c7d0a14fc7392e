/*
 * Each test starts on the messages tab of a logged-in main screen, with the list's first page
 * already loaded by setUp. The helpers read a row's MessageDetail, tap a row as the list's click
 * listener would see it, and report which drawable the tab icon came from, which tells whether the
 * unread mark shows. One test opens an unread message, checks its detail screen, then checks the
 * read flag and the icon. The other opens a message with a link and checks the intent for the web
 * page.
 */
package com.velbelix.agricul.fragment;

import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.MessageDetailActivity;
import com.velbelix.agricul.activity.WebMessageActivity;
import com.velbelix.agricul.activity.ucenter.Uc_WebViewActivity;
import com.velbelix.agricul.bean.normal.MessageDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The messages tab against the shop's stand-in server: the list's first page, a message's
 * detail, which marks it read and takes the unread mark off the tab, and a message with a link.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();
    private MainActivity main;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        main = startLoggedIn("13800000001", "123456");
        tap(main, R.id.home_tab_msg);
        // Lets the tab switch finish before the list is looked up; its data comes later, hence the
        // wait below.
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) main.findViewById(R.id.message_display);
        // The tests read rows by position, so they wait until the adapter exists and holds at
        // least one message.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    private MessageDetail row(int position) {
        return (MessageDetail) list.getAdapter().getItem(position);
    }

    private void tapRow(int position) {
        // Builds the row from the adapter with no recycled view and passes id 0, so the list's
        // item click listener fires without a laid-out list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    private int messagesIcon() {
        // getCreatedFromResId gives the resource the icon was loaded from, so the tests can
        // compare it with the has_foucus and focus drawables.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_tab_msg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openingAnUnreadMessageShowsItAndMarksItRead() {
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("优惠券已到账", row(0).getTitle());
        // A getReaded value of 0 marks the message as unread; after the detail visit it becomes 1.
        assertEquals(0, row(0).getReaded());
        waitFor(() -> messagesIcon() == R.drawable.main_bottom_tab_msg_has_foucus);

        tapRow(0);
        MessageDetailActivity detail = opened(MessageDetailActivity.class);
        TextView content = (TextView) detail.findViewById(R.id.message_detail_content);
        // The content is filled in after the screen opens, so the test polls; trim ignores
        // whitespace around the text.
        waitFor(() -> "您有一张满100减10元的优惠券已到账。".equals(content.getText().toString().trim()));
        assertEquals("优惠券已到账", detail.getTitleBar().getTitleView().getText().toString());
        assertEquals("2026-11-20 09:30:00", ((TextView) detail.findViewById(R.id.message_detail_time)).getText().toString());
        // back on the list: the message is read, and no other on it is unread
        waitFor(() -> row(0).getReaded() == 1);
        // Once the only unread message is read, the tab falls back to the icon without the unread
        // mark.
        waitFor(() -> messagesIcon() == R.drawable.main_bottom_tab_msg_focus);
    }

    @Test
    public void aMessageWithALinkOpensTheLinkedPage() {
        assertEquals("农资商城APP使用指南", row(1).getTitle());
        tapRow(1);
        WebMessageActivity message = opened(WebMessageActivity.class);
        TextView content = (TextView) message.findViewById(R.id.push_message_content);
        waitFor(() -> "查看手机端购物指南。".equals(content.getText().toString()));

        tap(message, R.id.push_message_view_btn);
        Application app = RuntimeEnvironment.getApplication();
        // The link button starts a new screen; the page's address travels in the intent's "url"
        // extra.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Uc_WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://help.example/guide", page.getStringExtra("url"));
    }
}
