package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.VipItemAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_vip_main)
public class Uc_Vip_MainActivity extends BusinessBaseActivity {
    @ViewInject(R.id.listview)
    NormalListView listView;
    VipItemAdapter vipListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("我的会员卡");
        // hide() sets the adapter before loadData() fetches, so the callback always has an adapter to
        // fill.
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        vipListAdapter = new VipItemAdapter(this);
        listView.setAdapter(vipListAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The card list is reloaded each time loadData() runs.
        ApiService.fetchVipItems(new VipMainCallback(this));
    }
}
