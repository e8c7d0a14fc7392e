/*
 * Screen for choosing the payment limit that needs no password. An AmountListFragment shows the
 * amounts with the cached user's current limit selected. Picks go to PayPasswordCallback, which
 * either updates the limit directly or opens password entry with request code 22; a successful
 * result from that entry is passed on here.
 */
package com.dorrafen.pwdsettings;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.dorrafen.amountpicker.AmountListFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class NoPwdLimitActivity extends BaseActivityFragment {

    private AmountListFragment moneysFragment;

    private TitleBar titleBar;

    public static NoPwdLimitActivity newInstance() {
        return new NoPwdLimitActivity();
    }

    @Override
    public void initContentView() {
        setContentLayout(R.layout.sp_settings_nonpmtpwd_moneys_factivity);
        titleBar = (TitleBar) findView(R.id.sp_settings_nonpmtpwd_moneys_titlebar);
        initMoneysFragment();
        titleBar.setTitleText(R.string.sp_settins_nonepmtpwd_label);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume shows a limit that changed while another screen was on top.
        refreshMicroMaxAmount();
    }

    private void initMoneysFragment() {
        moneysFragment = AmountListFragment.newInstance();
        moneysFragment.setListener(new PayPasswordCallback(this));
        FragmentTransaction fmTransaction = getChildFragmentManager().beginTransaction();
        fmTransaction.replace(R.id.sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl,
                moneysFragment);
        fmTransaction.commit();
    }

    /* package */ final void refreshMicroMaxAmount() {
        // Needs a cached "user_info" record and the amount fragment from initMoneysFragment.
        UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        String microMaxAmount = userInfo.getMicroMaxAmount();
        moneysFragment.setSelectedAmount(microMaxAmount);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {

        // Code 22 matches the requests PayPasswordCallback makes; other codes and cancelled
        // results are ignored.
        if(requestCode == 22 ){
                if(resultCode == Activity.RESULT_OK){
                    forwardResultIfStackEmpty();
                }
        }
    }
}
