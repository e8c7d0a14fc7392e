/*
 * Lists the user's delivery addresses in a pull-to-refresh list. onCreate wires the title bar's
 * add action, reads the "tag" extra, and sets up the list and adapter in hide. It then loads data
 * through fetchAddressList, whose callback receives the result. Returning from the edit screen
 * with result 1 reloads the list. requestAddresses asks the server to make an address the default.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.AdrListAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.PullRefreshBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 收货地址列表
 */
@ContentView(R.layout.activity_uc_adrlist)
public class Uc_AdrListActivity extends BusinessBaseActivity {

    @ViewInject(R.id.listview)
    PullRefreshBaseListView listView ;

    @ViewInject(R.id.nodata)
    LinearLayout emptyView ;

    AdrListAdapter adapter ;

    /**
     * Read from the intent extra "tag"; 0 when the extra is absent.
     */
    int tag ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("收货地址");
        getTitleBar().setRightText("添加");
        getTitleBar().setRightClickListener(new AddAddressClickListener(Uc_AdrListActivity.this));
        tag = getIntent().getIntExtra("tag", 0);
        hide();
        loadData();
    }

    /**
     * Must run before loadData so the adapter and listeners exist before fetchAddressList's callback
     * fills the list.
     */
    public void hide() {
        super.hide();
        // The Handler is created on the UI thread here, so it posts to the main looper.
        listView.setAutoReleaseRefresh(new Handler());
        // Only pulling down from the top triggers a refresh; there is no load-more at the bottom.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new AdrListRefreshListener(Uc_AdrListActivity.this));
        adapter = new AdrListAdapter(Uc_AdrListActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdrItemClickListener(this));
    }

    void requestAddresses(String addressId){
        // Sends the given id to setDefaultAddress, and DefaultAddressCallback handles the reply.
        ApiService.setDefaultAddress(addressId, new DefaultAddressCallback(Uc_AdrListActivity.this));
    }

    /** The edit screen answers 1 once an address is saved: the list is read again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            loadData();
        }
    }

    public void loadData() {
        super.loadData();
        // Every reload fetches the whole list again.
        ApiService.fetchAddressList(new AdrListCallback(Uc_AdrListActivity.this));
    }
}
