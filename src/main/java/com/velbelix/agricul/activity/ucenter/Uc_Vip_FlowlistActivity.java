/*
 * Lists the fund flow of one membership card, identified by the "aid" launch argument, 10 entries
 * per page. hide() binds a VipFlowAdapter over flowItems and sets VipFlowlistLoadMoreListener as
 * the list's scroll handler. loadData() requests the page number held in page, and
 * VipFlowlistCallback receives the result.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.VipFlowAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.uc.Uc_Vip_FlowItemBean;
import com.velbelix.agricul.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_vip_flow)
public class Uc_Vip_FlowlistActivity extends BusinessBaseActivity {
    @ViewInject(R.id.listview)
    NormalListView flowListView;
    @ViewInject(R.id.ll_no_record)
    LinearLayout emptyView;
    VipFlowAdapter flowAdapter;
    private String aid;
    /**
     * Starts at 1; loadData() sends whatever value it holds, so a different page is fetched only
     * after this field changes.
     */
    int page = 1;
    /**
     * Kept as text because fetchVipFlow takes both the page number and the page size as Strings.
     */
    private final String pageSize = "10";
    List<Uc_Vip_FlowItemBean> flowItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("资金流水");
        aid = getStringArg("aid");
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        flowAdapter = new VipFlowAdapter(this, flowItems);
        flowListView.setAdapter(flowAdapter);
        flowListView.setScrollStateEvent(new VipFlowlistLoadMoreListener(this));
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchVipFlow(aid, String.valueOf(page), pageSize, new VipFlowlistCallback(this));
    }

}
