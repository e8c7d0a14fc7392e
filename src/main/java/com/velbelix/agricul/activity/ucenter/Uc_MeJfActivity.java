/*
 * Shows the user's points balance and history in two tabs, the rule text and the history list.
 * onCreate sets the title and a right-side action, hide attaches the adapter and a scroll
 * listener, and loadData sends the balance request and the history request, each with a callback
 * bound to this activity. The two tab handlers switch which view is visible and swap the two
 * buttons' colors.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.MeJfPointsAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_mejf)
public class Uc_MeJfActivity extends BusinessBaseActivity {

    @ViewInject(R.id.balance)
    TextView balanceText;

    @ViewInject(R.id.listview)
    NormalListView pointsList;

    @ViewInject(R.id.jf_rule)
    ScrollView ruleView;

    @ViewInject(R.id.btn_rule)
    Button ruleButton;

    @ViewInject(R.id.btn_points_rc)
    Button pointsButton;

    MeJfPointsAdapter pointsAdapter;
    /**
     * The cursor sent with every points list request: the date of the last record shown.
     */
    String pointsType = "";

    @Event(R.id.btn_rule)
    private void showRuleTab(View view) {
        ruleView.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden view takes no space; showPointsTab mirrors
        // these four steps, so change both together.
        pointsList.setVisibility(View.GONE);

        ruleButton.setBackgroundColor(getResources().getColor(R.color.uc_points_true));
        pointsButton.setBackgroundColor(getResources().getColor(R.color.uc_points_false));
    }

    @Event(R.id.btn_points_rc)
    private void showPointsTab(View view) {
        ruleView.setVisibility(View.GONE);
        pointsList.setVisibility(View.VISIBLE);

        ruleButton.setBackgroundColor(getResources().getColor(R.color.uc_points_false));
        pointsButton.setBackgroundColor(getResources().getColor(R.color.uc_points_true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();

        getTitleBar().setTitle("我的积分");
        getTitleBar().setRightText("积分商城");
        getTitleBar().setRightClickListener(new PointsRefreshClickListener(this));

        // hide() must run before loadData so the adapter exists when the list request starts.
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();

        pointsAdapter = new MeJfPointsAdapter(this);
        pointsList.setAdapter(pointsAdapter);
        // Scroll state changes go to PointsLoadMoreListener, which is built with this activity.
        pointsList.setScrollStateEvent(new PointsLoadMoreListener(this));
    }

    @Override
    public void loadData() {
        super.loadData();
        ApiService.fetchPointsBalance(new PointsBalanceCallback(this));
        // History is requested with whatever value pointsType holds at the time of the call, so
        // calling loadData again repeats the request from that cursor.
        ApiService.fetchPointsHistory(pointsType, new PointsListCallback(this));
    }
}
