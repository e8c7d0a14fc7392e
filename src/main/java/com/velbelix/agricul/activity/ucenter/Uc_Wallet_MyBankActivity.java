/*
 * Lists the bank cards of the account passed as "aid". The title bar has an "add" action handled
 * by MyBankClickListener. hide() binds a BankCardAdapter with a MyBankItemListener for row
 * actions. The cards are fetched in onResume, so the list loads on first show and reloads each
 * time the screen comes back into view. A success message with what REFRESH_WHAT also triggers a
 * reload.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.BankCardAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.PullRefreshBaseListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_wallet_mybank)
public class Uc_Wallet_MyBankActivity extends BusinessBaseActivity {
    /**
     * Message code 1; onMessageSuccess reloads the cards only for this code.
     */
    private static final int REFRESH_WHAT = 0x01;
    String accountId = "";
    @ViewInject(R.id.listview)
    PullRefreshBaseListView listView;
    @ViewInject(R.id.rl_no_bank)
    RelativeLayout noBankLayout;
    BankCardAdapter bankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("我的银行卡");
        getTitleBar().setRightText("添加");
        getTitleBar().setRightClickListener(new MyBankClickListener(this));
        accountId = getStringArg("aid");
        // onCreate does not load data itself, because onResume always follows it and loads the
        // cards.
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        bankAdapter = new BankCardAdapter(this);
        bankAdapter.setListener(new MyBankItemListener(this));
        listView.setAdapter(bankAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchBankCards(accountId, new MyBankCallback(this));
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        switch (msg.what) {
            // Other message codes are passed to the base class and otherwise ignored.
            case REFRESH_WHAT: {
                loadData();
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen resumes, for example after returning from the add-card
        // screen.
        loadData();
    }
}
