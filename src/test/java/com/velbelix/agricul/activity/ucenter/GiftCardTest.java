/*
 * Drives the gift card screens of a service station account under Robolectric against the shop
 * server rule. giftCards opens the main screen from the me tab. activate goes on from it to the
 * activation screen, types a code and submits. The main test checks the balance, the records list
 * and the paged validity list, going back with backTo so the main screen reloads its balance. The
 * validity list is paged by pulling up and reset by pulling down, and one pull up is made with the
 * network off before the pull that loads the next page.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.pull;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gift cards (礼券) from a service station's me tab: their balance, activating one by its code,
 * the records, and the cards with their validity, paged.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    /**
     * Each test method gets its own rule, because JUnit creates a new test object for every
     * method.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** The service station's me tab shows 礼券 (a buyer's does not). */
    private static Uc_GiftCardMainActivity giftCards() {
        tap(meTab("13800000003"), "礼券");
        return opened(Uc_GiftCardMainActivity.class);
    }

    private static String balance(Uc_GiftCardMainActivity screen) {
        return ((TextView) screen.findViewById(R.id.lq_balance)).getText().toString();
    }

    private static Uc_LqActiveActivity activate(Uc_GiftCardMainActivity giftCards, String code) {
        click(giftCards.findViewById(R.id.lq_active));
        Uc_LqActiveActivity screen = opened(Uc_LqActiveActivity.class);
        ((EditText) screen.findViewById(R.id.lq_ipput)).setText(code);
        click(screen.findViewById(R.id.btn_submit));
        return screen;
    }

    @Test
    public void anActivatedCardAddsToTheBalanceAndShowsInTheRecordsAndValidity() throws Exception {
        final Uc_GiftCardMainActivity giftCards = giftCards();
        // The balance shows a yen sign, thousands separators and no decimals: 960 plus the new
        // card's 100 is shown as ¥1,060.
        waitFor(() -> "¥960".equals(balance(giftCards)));

        Uc_LqActiveActivity active = activate(giftCards, "GC900001");
        waitFor(() -> "激活成功".equals(lastToast()));
        // A successful activation clears the code field.
        assertEquals("", ((EditText) active.findViewById(R.id.lq_ipput)).getText().toString());

        backTo(giftCards);
        waitFor(() -> "¥1,060".equals(balance(giftCards)));

        click(giftCards.findViewById(R.id.lq_record));
        final ListView records = (ListView) opened(Uc_GiftCardRecordActivity.class).findViewById(R.id.listview);
        // The records list holds four entries including the new activation, which comes first.
        waitFor(() -> records.getAdapter().getCount() == 4);
        // The pattern fixes type, amount, new balance and note, and accepts any text after them.
        assertTrue(rows(records).get(0), rows(records).get(0).matches("激活 \\+100.00 余额:1060.00 备注:激活礼券GC900001 .+"));

        backTo(giftCards);
        click(giftCards.findViewById(R.id.lq_validity));
        PullRefreshBaseListView validity = (PullRefreshBaseListView) opened(Uc_Giftcard_ValidityActivity.class).findViewById(R.id.listview);
        final ListView cards = validity.getRefreshableView();
        // The first page shows 100 cards, with the newly activated one first.
        waitFor(() -> rows(cards).size() == 100);
        assertEquals("礼券GC900001 余额100.00元 有效期至2027-12-31", rows(cards).get(0));
        // withNoNetwork makes this pull with the server unreachable; the next pull up, with the
        // network back, loads three more cards, 103 in all, the last one expired.
        withNoNetwork(server, () -> pull(validity, true));
        pull(validity, true);
        waitFor(() -> rows(cards).size() == 103);
        assertEquals("礼券GC100001 余额10.00元 已过期", rows(cards).get(102));
        // pulling down shows the first page again
        pull(validity, false);
        // Pulling down reloads from the start, so the list drops back to 100 rows with the same
        // first card.
        waitFor(() -> rows(cards).size() == 100);
        assertEquals("礼券GC900001 余额100.00元 有效期至2027-12-31", rows(cards).get(0));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        Uc_GiftCardMainActivity giftCards = giftCards();
        Uc_LqActiveActivity active = activate(giftCards, "");
        // An empty code is refused at once with a toast, before any request.
        assertEquals("请输入礼券激活码", lastToast());
        ((EditText) active.findViewById(R.id.lq_ipput)).setText("GC999999");
        click(active.findViewById(R.id.btn_submit));
        waitFor(() -> "礼券激活码不存在".equals(lastToast()));
        // A refused code stays in the field, while a successful one is cleared.
        assertEquals("GC999999", ((EditText) active.findViewById(R.id.lq_ipput)).getText().toString());
    }
}
