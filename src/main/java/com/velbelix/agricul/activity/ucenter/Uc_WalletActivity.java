/*
 * Wallet list screen. onCreate sets the title, hide() attaches a new WalletAdapter and a
 * WalletItemClickListener to the list, and loadData() asks ApiService for the wallet list, with
 * the reply going to WalletListCallback. Unlike the other wallet screens, it sends no account id.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.WalletAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_wallet)
public class Uc_WalletActivity extends BusinessBaseActivity {
    @ViewInject(R.id.listview)
    NormalListView listView;
    WalletAdapter walletAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("我的钱包");
        // The adapter and click listener are in place before the request is made.
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        walletAdapter = new WalletAdapter(this);
        listView.setAdapter(walletAdapter);
        // The listener gets this activity, so a tap on a row can act on this screen.
        listView.setOnItemClickListener(new WalletItemClickListener(this));
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchWalletList(new WalletListCallback(this));
    }

    @Event(R.id.ll_btn_settle)
    private void onActionClick(View v) {

    }

}
