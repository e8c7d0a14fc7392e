/*
 * Shows a points screen with a list, a rule text and a tab group: onCreate sets the title and a
 * right-side action, hide attaches MyJfPointsAdapter and the tab listener, and loadData fills the
 * list. No API request is made here.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.MyJfPointsAdapter;
import com.velbelix.agricul.base.BusinessBaseActivity;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @info 个人积分
 */
@ContentView(R.layout.activity_uc_myjf)
public class Uc_MyJfActivity extends BusinessBaseActivity {

    MyJfPointsAdapter pointsAdapter;
    @ViewInject(R.id.listView)
    ListView pointsList;

    @ViewInject(R.id.ruleTV)
    TextView ruleText;

    @ViewInject(R.id.radioGroup)
    RadioGroup tabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();

        // hide() must run before loadData, because loadData uses pointsAdapter, which hide() creates. In
        // the other order loadData fails with a NullPointerException.
        hide();

        getTitleBar().setTitle("我的积分");
        getTitleBar().setRightText("积分商城");
        getTitleBar().setRightClickListener(new MyJfRefreshClickListener(this));

        loadData();
    }

    @Override
    public void hide() {
        super.hide();

        pointsAdapter = new MyJfPointsAdapter(this);
        pointsList.setAdapter(pointsAdapter);

        // Switching tabs goes through this listener; loadData does not read the selected tab.
        tabGroup.setOnCheckedChangeListener(new MyJfCheckedChangeListener(this));
    }

    @Override
    public void loadData() {
        super.loadData();

        // Builds the items locally: six empty strings are handed to the adapter, followed by
        // notifyDataSetChanged, so each call passes the same six items whatever the account.
        ArrayList<String> testList = new ArrayList<>();
        testList.add("");
        testList.add("");
        testList.add("");
        testList.add("");
        testList.add("");
        testList.add("");

        pointsAdapter.setItems(testList);
        pointsAdapter.notifyDataSetChanged();
    }
}
