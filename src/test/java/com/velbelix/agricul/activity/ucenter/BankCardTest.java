/*
 * Exercises a wallet's bank card screens under Robolectric against the shop server rule. The
 * wallet helper goes from the me tab through the wallet list to one wallet and waits until its
 * balance field has text. From there the tests open the card list and reach the add screen or the
 * buttons on a card row. Card rows are read through the ListView inside the pull-to-refresh view.
 * row and isDefault build a row from the adapter to see which card carries the selected icon.
 * After backTo returns to an earlier screen, each test waits for that screen's data to reload.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.Screens.texts;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.click;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.rows;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapEntry;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A wallet's bank cards, from the wallet's 我的银行卡: adding one (the wallet then withdraws to
 * it), setting the default, and deleting one with the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * JUnit creates the test object afresh for each method, so every test has its own rule.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** From the me tab's 我的钱包, opens the wallet of that row. */
    private static Uc_Wallet_MeActivity wallet(String row) {
        tapEntry(meTab(), "我的钱包");
        // The wallet list fills asynchronously, so the helper waits for at least one entry before
        // tapping the row with the given text.
        final ListView list = (ListView) opened(Uc_WalletActivity.class).findViewById(R.id.listview);
        waitFor(() -> list.getCount() > 0);
        tapRow(list, row);
        final Uc_Wallet_MeActivity wallet = opened(Uc_Wallet_MeActivity.class);
        // the wallet has come
        waitFor(() -> ((TextView) wallet.findViewById(R.id.forbiddenbalance)).length() > 0);
        return wallet;
    }

    private static ListView cards(Uc_Wallet_MyBankActivity screen) {
        // The activity's listview is the pull-to-refresh wrapper; the inner ListView holds the
        // adapter and header that rows and row read.
        return ((PullRefreshBaseListView) screen.findViewById(R.id.listview)).getRefreshableView();
    }

    /**
     * Fills every field of the add form, with the bank name and holder fixed and the card number
     * and both ID entries passed in, then submits; an empty card number lets a test reach the
     * form's check.
     */
    private static void fill(Uc_Wallet_BankEditActivity screen, String bankNo, String id, String idAgain) {
        ((EditText) screen.findViewById(R.id.bankNO)).setText(bankNo);
        ((EditText) screen.findViewById(R.id.bankName)).setText("中国工商银行");
        ((EditText) screen.findViewById(R.id.bankUserName)).setText("张农");
        ((EditText) screen.findViewById(R.id.IDCardNO)).setText(id);
        ((EditText) screen.findViewById(R.id.IDCardNO_repeat)).setText(idAgain);
        click(screen.findViewById(R.id.submit));
    }

    @Test
    public void anAddedCardIsTheOneTheWalletWithdrawsTo() {
        final Uc_Wallet_MeActivity wallet = wallet("服务站门店钱包");
        tap(wallet, "我的银行卡");
        Uc_Wallet_MyBankActivity myBank = opened(Uc_Wallet_MyBankActivity.class);
        // This wallet starts with no cards, so the added card is the only one and is shown as the
        // default.
        assertEquals(0, rows(cards(myBank)).size());
        tap(myBank, "添加");
        Uc_Wallet_BankEditActivity edit = opened(Uc_Wallet_BankEditActivity.class);
        fill(edit, "6222020012345678", "410102199001011234", "410102199001011234");
        // A successful add finishes the edit screen, so waiting on isFinishing waits for the
        // server's reply.
        waitFor(edit::isFinishing);
        assertEquals("操作成功", lastToast());

        backTo(myBank);
        // The card list is looked up again after returning, and the test waits until it has
        // reloaded with one row.
        final ListView list = cards(myBank);
        waitFor(() -> rows(list).size() == 1);
        assertEquals(Arrays.asList("中国工商银行 6222020012345678"), rows(list));
        assertTrue(isDefault(list, 0));

        // the wallet has heard of the new card and withdraws to it
        backTo(wallet);
        // Waits for the wallet's bindStatus field to read 1 after returning, before pressing
        // withdraw.
        waitFor(() -> wallet.bindStatus == 1);
        click(wallet.findViewById(R.id.uc_wallet_draw));
        // The withdraw dialog first shows how many withdrawals are left this month; entering an
        // amount and confirming brings up the text naming the card the money goes to.
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("您本月还可提现1次"));
        ((EditText) dialog().findViewById(R.id.input_str)).setText("60");
        click(dialog().findViewById(R.id.btn_confirm));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("提现的银行卡为：中国工商银行 6222020012345678;\n如需修改请至我的银行卡添加或修改默认的银行卡"));
    }

    @Test
    public void aCardIsMadeTheDefaultAndDeletedWithThePayPassword() {
        tap(wallet("个人钱包"), "我的银行卡");
        final ListView list = cards(opened(Uc_Wallet_MyBankActivity.class));
        waitFor(() -> rows(list).size() == 2);
        // The personal wallet's two cards, in the order the list shows them.
        assertEquals(Arrays.asList("中国农业银行 6228480012345678", "中国建设银行 6217000098765432"), rows(list));

        // After the server answers the set-default tap on the second row, the selected icon moves
        // to row 1 and leaves row 0.
        click(row(list, 1).findViewById(R.id.row_setdef));
        waitFor(() -> "操作成功".equals(lastToast()));
        waitFor(() -> isDefault(list, 1));
        assertFalse(isDefault(list, 0));

        // A wrong pay password keeps both cards; the same row's delete is then retried with the
        // right one, which leaves only the other card.
        click(row(list, 0).findViewById(R.id.row_del));
        Dialog password = dialog();
        ((EditText) password.findViewById(R.id.dialog_pwd)).setText("111111");
        click(password.findViewById(R.id.shopkeeper_dialog_confirm));
        waitFor(() -> "支付密码错误".equals(lastToast()));
        assertEquals(2, rows(list).size());

        click(row(list, 0).findViewById(R.id.row_del));
        password = dialog();
        ((EditText) password.findViewById(R.id.dialog_pwd)).setText("666666");
        click(password.findViewById(R.id.shopkeeper_dialog_confirm));
        waitFor(() -> "删除成功".equals(lastToast()));
        waitFor(() -> rows(list).size() == 1);
        assertEquals(Arrays.asList("中国建设银行 6217000098765432"), rows(list));
    }

    /** A row of the list of cards (below its pull-to-refresh header). */
    private static View row(ListView list, int row) {
        // The adapter's positions include header views, so the header count is added: with one
        // header, row 0 is adapter position 1; getView builds a new view from the adapter's
        // current data.
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
    }

    private static boolean isDefault(ListView list, int row) {
        ImageView icon = (ImageView) row(list, row).findViewById(R.id.row_setdef);
        // Robolectric's drawable shadow records the resource the drawable was created from; the
        // row is the default when that resource is icon_selectd.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_selectd;
    }

    @Test
    public void aCardWithAnEmptyFieldOrAlreadyBoundIsNotAdded() {
        tap(wallet("个人钱包"), "我的银行卡");
        Uc_Wallet_MyBankActivity myBank = opened(Uc_Wallet_MyBankActivity.class);
        tap(myBank, "添加");
        Uc_Wallet_BankEditActivity edit = opened(Uc_Wallet_BankEditActivity.class);
        fill(edit, "", "410102199001011234", "410102199001011234");
        // An empty card number is refused at once with a toast, with nothing to wait for.
        assertEquals("银行卡号不能为空", lastToast());
        fill(edit, "6228480012345678", "410102199001011234", "410102199001011234");
        // A card already bound to this wallet is refused after the request, and the edit screen
        // stays open.
        waitFor(() -> "该银行卡已绑定".equals(lastToast()));
        assertFalse(edit.isFinishing());
    }
}
