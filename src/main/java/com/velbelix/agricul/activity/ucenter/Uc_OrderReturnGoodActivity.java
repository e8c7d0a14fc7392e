/*
 * Shows the return-goods request screen by setting the title bar title and calling hide(). The
 * hide() and loadData() overrides only defer to the base class and add nothing of their own.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_uc_order_return_good)
public class Uc_OrderReturnGoodActivity extends BusinessBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        getTitleBar().setTitle("申请退货");

        hide();
    }

    @Override
    public void hide() {
        super.hide();

    }

    @Override
    public void loadData() {
        super.loadData();

    }
}
