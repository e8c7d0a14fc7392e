package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.resetXUtilsApplication;
import static com.velbelix.agricul.ShopTestSupport.startShopServer;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.scrollStopsAtTheEnd;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.UserSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

/**
 * My points, on the screen a service station's me tab opens them with: the balance and the records, the next
 * page when the list reaches its end.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        resetXUtilsApplication();
        resetClickThrottle();
        server = startShopServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBalanceAndTheRecordsPageByPage() throws Exception {
        // the service station's me tab shows the entry (a buyer's does not)
        UserSteps.tap(meTab("13800000003"), "现金券");
        Uc_MeJfActivity screen = opened(Uc_MeJfActivity.class);
        final TextView balance = (TextView) screen.findViewById(R.id.balance);
        final ListView list = (ListView) screen.findViewById(R.id.listview);
        waitFor(() -> balance.length() > 0 && list.getCount() == 10);
        assertEquals("1500分", balance.getText().toString());
        assertEquals("服务站开通奖励  +220\n2026-11-14 10:00:00", rows(list).get(0));

        scrollStopsAtTheEnd(list);
        waitFor(() -> list.getCount() == 15);
        assertEquals("注册奖励  +200\n2026-11-01 09:30:00", rows(list).get(14));
    }
}
