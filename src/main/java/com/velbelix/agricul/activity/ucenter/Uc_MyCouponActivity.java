package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;

/**
 * @info 我的现金券
 */
@ContentView(R.layout.activity_uc_my_coupon)
public class Uc_MyCouponActivity extends BusinessBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();

        // hide() runs before the title is set; here hide() and loadData add nothing beyond the base
        // class.
        hide();

        getTitleBar().setTitle("激活现金券");
        getTitleBar().setRightClickListener(new MyCouponClickListener(this));

        loadData();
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
