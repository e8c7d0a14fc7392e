/*
 * Shows the VIP card recharge history for the account passed as "aid". onCreate sets the title,
 * hide() binds a new VipRechargeAdapter to the list, and loadData() asks ApiService for page
 * pageNo of pageSize rows, with the reply going to VipRechargelistCallback.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.VipRechargeAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_vip_recharglist)
public class Uc_Vip_RecharglistActivity extends BusinessBaseActivity {
    private String accountId;
    /**
     * Pages start at 1, and nothing in this class changes the value, so every load asks for the
     * first page.
     */
    private int pageNo=1;
    /**
     * Kept as a string because fetchVipRecharge takes its paging arguments as strings.
     */
    private final   String pageSize="10";

    @ViewInject(R.id.listview)
    NormalListView listView;
    VipRechargeAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        getTitleBar().setTitle("充值记录");
        accountId = getStringArg("aid");
        // hide() runs before loadData(), so the list already has an adapter when the request goes
        // out.
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        listAdapter = new VipRechargeAdapter(this);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchVipRecharge(accountId, String.valueOf(pageNo),pageSize, new VipRechargelistCallback(this));
    }



}
