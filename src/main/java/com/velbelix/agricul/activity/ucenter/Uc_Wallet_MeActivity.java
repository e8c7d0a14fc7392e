/*
 * Personal wallet screen for the account passed as "aid". loadData() makes two requests, one for
 * the wallet account and one for its bank cards, with replies going to WalletMeCallback and
 * WalletBankCallback. The withdraw button checks bindStatus: 0 shows a dialog telling the user to
 * bind a card, and any other value requests a withdrawal assessment. showPasswordDialog asks for
 * the payment password and names the bank and card number. An "event_card" bus event runs
 * loadData() again.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;
import com.velbelix.agricul.view.InputAlertDialog;
import com.velbelix.agricul.view.PricesTextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_wallet_dtl)
public class Uc_Wallet_MeActivity extends BusinessBaseActivity {

    String accountId = "";
    @ViewInject(R.id.balance)
    PricesTextView balanceView;
    @ViewInject(R.id.withdrawbalance)
    PricesTextView withdrawBalanceView;
    @ViewInject(R.id.forbiddenbalance)
    TextView forbiddenBalanceView;

    int walletState;
    /**
     * Starts at 0, which onWithdrawClick treats as no card bound until a class in this package
     * sets another value.
     */
    int bindStatus = 0;
    String accountType;
    String cardId = "";
    String cardNumber;
    String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("个人钱包");
        accountId = getStringArg("aid");
        accountType = getStringArg("type");
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchWalletAccount(accountId, new WalletMeCallback(this));
        // Both requests are started without waiting for each other, so their replies can arrive in
        // either order.
        ApiService.fetchBankCards(accountId, new WalletBankCallback(this));
    }

    @Event(R.id.linear_detail)
    private void onDetailClick(View v) {
        Navigator.getInstance().openWalletFlowList(accountId);
    }

    @Event(R.id.uc_wallet_draw)
    private void onWithdrawClick(View v) {
        // Any value other than 0 lets the withdrawal go ahead.
        if (bindStatus == 0) {
            AppDialog.showDialog("你尚未绑定银行卡,无法提现,请点击'我的银行卡'进行绑定", new WalletMeDialogListener(this), false, false, "", "");
            return;
        }
        requestWithdraw();
    }

    private void requestWithdraw() {
        ApiService.fetchWithdrawAssessment(accountId, new WalletWithdrawCallback(this));
    }

    /**
     * The message is built from bankName and cardNumber; if they have not been set, Java string
     * concatenation shows "null", as in "null null".
     */
    final void showPasswordDialog() {
        InputAlertDialog.showInputDialogAlt("提现的银行卡为：" + bankName + " " + cardNumber + ";\n如需修改请至我的银行卡添加或修改默认的银行卡", "支付密码:", "请输入支付密码", new BankAddInputListener(this));
    }

    /**
     * The public (View) signature is the one Android uses for onClick handlers named in layouts.
     */
    public void getdtl(View view) {
        Navigator.getInstance().openWalletGet(accountId);
    }

    public void mybanklist(View view) {
        Navigator.getInstance().openMyBank(accountId);
    }

    /**
     * Runs on a background thread, so the loadData() it starts also begins off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    @Override
    public void handleAnyEvent(AnyEventType event) {
        switch (event.getEventType()) {
            // Only "event_card" is handled; other event types are ignored.
            case "event_card": {
                loadData();
            }
            break;
        }
    }
}
