/*
 * Money-flow statement list for the account passed as "aid". hide() wraps flowList in a
 * MoneyFlowAdapter and installs WalletFlowLoadMoreListener as the list's scroll handler.
 * loadData() fetches page pageNo of pageSize rows through ApiService into WalletFlowCallback.
 * pageNo and flowList are package-visible, so helper classes in this package can read and change
 * them.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.MoneyFlowAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_MoneyFlowBean;
import com.velbelix.agricul.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_vip_flow)
public class Uc_Wallet_FlowlistActivity extends BusinessBaseActivity {
    @ViewInject(R.id.listview)
    NormalListView listView;
    @ViewInject(R.id.ll_no_record)
    LinearLayout emptyLayout;
    MoneyFlowAdapter flowAdapter;
    /**
     * Page numbers start at 1; the field is package-visible so other classes in this package can
     * change it.
     */
    int pageNo = 1;
    private int pageSize = 10;
    private String accountId = "";

    /**
     * Created once and given to the adapter in hide(), so that adapter is built on this list
     * instance.
     */
    List<Uc_MoneyFlowBean.ListBean> flowList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("资金流水");
        accountId = getStringArg("aid");
        hide();
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchMoneyFlow(accountId, String.valueOf(pageNo), String.valueOf(pageSize), new WalletFlowCallback(this));
    }

    /**
     * Unlike the other screens in this package, this override does not call super.hide().
     */
    @Override
    public void hide() {
        flowAdapter = new MoneyFlowAdapter(this, flowList);
        listView.setAdapter(flowAdapter);
        // The scroll handler gets this activity, so it can reach pageNo and loadData().
        listView.setScrollStateEvent(new WalletFlowLoadMoreListener(this));
    }
}
