/*
 * Drives the me tab's wallet screens against the shop server from ShopServerRule. The `wallet`
 * helper opens the wallet list once per test and keeps it in `wallets`. It then taps a named row
 * and returns that wallet's screen once its balances have loaded, and `withdraw` answers the
 * amount dialog and then the password dialog. The tests check that a withdrawal of 100 lowers
 * ¥1,280 to ¥1,180 and ¥1,000 withdrawable to ¥900, and that it shows in the flow and the records.
 * They also check refusals without a card or above the withdrawable amount, and paging of both
 * lists past a load made while the network is off.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.ShopTestSupport.withNoNetwork;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.scrollStopsAtTheEnd;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapEntry;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallets from the me tab: the list, one wallet's balances, the withdraw (its assessment, the
 * amount, the pay password), and the money flow and withdraw records that show it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method; the balances and
     * rows expected below depend on the data this server serves.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    /**
     * Null until the first `wallet` call; later calls in the same test tap rows in this list
     * instead of going through the me tab again.
     */
    private Uc_WalletActivity wallets;

    /** From the me tab's 我的钱包, opens the wallet of that row. */
    private Uc_Wallet_MeActivity wallet(String row) {
        if (wallets == null) {
            tapEntry(meTab(), "我的钱包");
            wallets = opened(Uc_WalletActivity.class);
        }
        final ListView list = (ListView) wallets.findViewById(R.id.listview);
        // Rows arrive from the server asynchronously, and `tapRow` could not find the named row
        // while the list is still empty.
        waitFor(() -> list.getCount() > 0);
        tapRow(list, row);
        // The screen counts as ready only once `forbiddenbalance` has text, so callers can read
        // the balances straight away.
        final Uc_Wallet_MeActivity wallet = opened(Uc_Wallet_MeActivity.class);
        // the wallet has come
        waitFor(() -> ((TextView) wallet.findViewById(R.id.forbiddenbalance)).length() > 0);
        return wallet;
    }

    /**
     * Returns the text as displayed, with currency sign and grouping (e.g. "¥1,280"), so tests
     * compare display strings, not amounts.
     */
    private static String balance(Uc_Wallet_MeActivity wallet) {
        return ((TextView) wallet.findViewById(R.id.balance)).getText().toString();
    }

    /** Taps 提现 and answers its two dialogs: the amount, then the pay password. */
    private static void withdraw(final Uc_Wallet_MeActivity wallet, String amount, String password) {
        // the wallet's bank cards have come
        waitFor(() -> wallet.bindStatus > 0);
        click(wallet.findViewById(R.id.uc_wallet_draw));
        // `dialog()` gives whichever dialog is showing, so the prompt text is what tells the
        // amount dialog apart.
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("请输入提现金额"));
        Dialog amountDialog = dialog();
        ((EditText) amountDialog.findViewById(R.id.input_str)).setText(amount);
        click(amountDialog.findViewById(R.id.btn_confirm));
        // Taken without waiting: the amount dialog's confirm must put the password dialog up at
        // once, or this would hold the amount dialog again.
        Dialog passwordDialog = dialog();
        ((EditText) passwordDialog.findViewById(R.id.input_str)).setText(password);
        click(passwordDialog.findViewById(R.id.btn_confirm));
        // Once the password dialog is gone or replaced, `dialog()` is the outcome dialog, which
        // the callers inspect for the success or refusal message.
        waitFor(() -> dialog() != passwordDialog);
    }

    @Test
    public void aWithdrawLowersTheBalanceAndShowsInTheFlowAndTheRecords() {
        final Uc_Wallet_MeActivity wallet = wallet("个人钱包");
        assertEquals("¥1,280", balance(wallet));
        assertEquals("¥1,000", ((TextView) wallet.findViewById(R.id.withdrawbalance)).getText().toString());

        withdraw(wallet, "100", "666666");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提现申请已提交"));
        // The balance refreshes asynchronously after the submit: 1,280 − 100 = 1,180, and the
        // withdrawable 1,000 − 100 = 900.
        waitFor(() -> "¥1,180".equals(balance(wallet)));
        assertEquals("¥900", ((TextView) wallet.findViewById(R.id.withdrawbalance)).getText().toString());

        tap(wallet, "明细");
        Uc_Wallet_FlowlistActivity flow = opened(Uc_Wallet_FlowlistActivity.class);
        final ListView flows = (ListView) flow.findViewById(R.id.listview);
        waitFor(() -> flows.getCount() > 0);
        // Row 0 is the newest entry; the trailing `.+` absorbs the entry's time. Passing the row
        // as the message shows its actual text on failure.
        assertTrue(rows(flows).get(0), rows(flows).get(0).matches("提现 -100.00 余额:1180.00 提现到中国农业银行\\(5678\\) .+"));

        // Returns to the wallet screen so that its 提现记录 entry can be tapped.
        backTo(wallet);
        tap(wallet, "提现记录");
        Uc_Wallet_GetActivity records = opened(Uc_Wallet_GetActivity.class);
        final ListView draws = (ListView) records.findViewById(R.id.lv_draw);
        waitFor(() -> draws.getCount() > 0);
        assertTrue(rows(draws).get(0), rows(draws).get(0).matches("提现人张农 开户行: 中国农业银行 银行卡号:6228480012345678 100.00 备注:无 .+ 尚未处理"));
    }

    @Test
    public void aWithdrawNeedsABankCardAndAtMostTheWithdrawableBalance() {
        // This wallet has no bank card, so the tap shows a message instead of the amount prompt;
        // `withdraw()` can't be used here, as it waits for `bindStatus > 0`.
        Uc_Wallet_MeActivity noCard = wallet("服务站门店钱包");
        click(noCard.findViewById(R.id.uc_wallet_draw));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("你尚未绑定银行卡,无法提现,请点击'我的银行卡'进行绑定"));

        // 1000.01 is one cent above the ¥1,000 withdrawable, so the refusal is at the boundary;
        // this `wallet` call reuses the cached list.
        withdraw(wallet("个人钱包"), "1000.01", "666666");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提现金额超过可提现余额"));
        // Reopening the wallet from the list reads a fresh balance, still ¥1,280 after the
        // refusal.
        assertEquals("¥1,280", balance(wallet("个人钱包")));
    }

    @Test
    public void theFlowAndTheWithdrawRecordsPageAtTheirEnd() throws Exception {
        Uc_Wallet_MeActivity wallet = wallet("个人钱包");
        tap(wallet, "明细");
        final ListView flows = (ListView) opened(Uc_Wallet_FlowlistActivity.class).findViewById(R.id.listview);
        // The first page holds ten rows.
        waitFor(() -> flows.getCount() == 10);
        // A scroll to the end while the network is off adds nothing; the scroll after it must
        // still load the rest, so a failed load leaves paging able to try again.
        withNoNetwork(server, () -> scrollStopsAtTheEnd(flows));
        scrollStopsAtTheEnd(flows);
        waitFor(() -> flows.getCount() == 12);
        // Row 11 is the oldest of the 12, and its balance equals its own +500.00.
        assertTrue(rows(flows).get(11), rows(flows).get(11).equals("销售收入 +500.00 余额:500.00 订单结算 2026-10-01 10:00:00"));

        backTo(wallet);
        tap(wallet, "提现记录");
        final ListView draws = (ListView) opened(Uc_Wallet_GetActivity.class).findViewById(R.id.lv_draw);
        waitFor(() -> draws.getCount() == 10);
        withNoNetwork(server, () -> scrollStopsAtTheEnd(draws));
        scrollStopsAtTheEnd(draws);
        // One record past the first page of ten.
        waitFor(() -> draws.getCount() == 11);
    }
}
