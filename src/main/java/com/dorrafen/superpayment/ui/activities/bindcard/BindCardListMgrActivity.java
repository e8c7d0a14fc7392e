/*
 * Payment activity whose first screen is BindCardManagerFragment, shown through navigateTo.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;

/**
 * 绑卡管理界面
 *
 */
public class BindCardListMgrActivity extends PaymentActivity {
    @Override
    protected void showFirstFragment() {
        BindCardManagerFragment bindCardManagerActivityFragment = BindCardManagerFragment.newInstance();
        navigateTo(bindCardManagerActivityFragment);
    }
}
