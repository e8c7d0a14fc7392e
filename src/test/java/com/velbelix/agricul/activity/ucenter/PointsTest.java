package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.scrollStopsAtTheEnd;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My points, on the screen a service station's me tab opens them with: the balance and the records, the next
 * page when the list reaches its end.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void theBalanceAndTheRecordsPageByPage() throws Exception {
        // the service station's me tab shows the entry (a buyer's does not)
        tap(meTab("13800000003"), "现金券");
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
