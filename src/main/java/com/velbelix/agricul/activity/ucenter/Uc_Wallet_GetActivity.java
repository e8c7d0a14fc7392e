/*
 * Withdrawal history for the account passed as "aid". hide() wraps drawList in a WithdrawAdapter
 * and sets WalletGetScrollListener on the ListView. loadData() requests page pageNo of pageSize
 * records through ApiService, with the reply going to WalletGetCallback. pageNo and drawList are
 * package-visible, so classes in this package can read and change them.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.WithdrawAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_WithDrawBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_wallet_get)
public class Uc_Wallet_GetActivity extends BusinessBaseActivity {
    @ViewInject(R.id.lv_draw)
    ListView drawListView;
    @ViewInject(R.id.ll_no_record)
    LinearLayout emptyLayout;
    WithdrawAdapter drawAdapter;
    /**
     * Created once and given to the adapter in hide().
     */
    List<Uc_WithDrawBean.ListBean> drawList = new ArrayList<>();
    private String accountId = "";
    /**
     * Page numbers start at 1 and are sent to the API as strings.
     */
    int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("提现记录");
        // Reads the id straight from the intent extras; a missing extra gives null.
        accountId = getIntent().getStringExtra("aid");
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        drawAdapter = new WithdrawAdapter(this, drawList);
        drawListView.setAdapter(drawAdapter);
        // The scroll listener gets this activity, so it can reach its paging state.
        drawListView.setOnScrollListener(new WalletGetScrollListener(this));
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchWithdrawRecords(accountId, String.valueOf(pageNo), String.valueOf(pageSize), new WalletGetCallback(this));
    }
}
