package com.dorrafen.pwdsettings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.activities.pmt.NoPwdPaymentFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PayCheckUtil;

/**
 * Payment without password (micro-pay): its switch and its limit per payment. Switching asks for
 * the pay password (NoPwdPaymentFragment); the limit is picked on NoPwdLimitActivity. Opened with
 * turnOn = true (after a payment, "open it now"), it goes straight on to switching micro-pay on.
 */
public class SetPayPwdFragment extends BaseActivityFragment implements View.OnClickListener {

    private CheckBox switchView;
    private UserInfo userInfo;

    public static SetPayPwdFragment newInstance(boolean turnOn) {
        SetPayPwdFragment fragment = new SetPayPwdFragment();
        Bundle args = new Bundle();
        args.putBoolean("turnOn", turnOn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_settings_nonepmtpwdsetting_facitivty);
        TitleBar titleBar = findView(R.id.sp_settings_nonepmtpwdsetting_factivity_titlebar);
        titleBar.setTitleText(R.string.sp_settins_nonepmtpwd_label);
        switchView = findView(R.id.sp_settings_nonepmtpwdsetting_factivity_switch_tb);
        TextView amountView = findView(R.id.sp_settings_nonepmtpwdsetting_amount_tv);
        TextView tipView = findView(R.id.sp_settings_nonepmtpwdsetting_factivity_tip_tv);
        tipView.setText(getResString(R.string.sp_settings_nonepmtpwdsetting_factivity_tip));
        // Re-read on every return to this screen: the password and limit screens update the user.
        userInfo = (UserInfo) DataCache.getInstance().get("user_info");
        boolean enabled = userInfo != null && PayCheckUtil.isMicroPayEnabled(userInfo);
        switchView.setChecked(enabled);
        amountView.setText(userInfo == null ? "" : String.format("%s元/笔", userInfo.getMicroMaxAmount()));
        switchView.setOnClickListener(this);
        findView(R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments().getBoolean("turnOn") && !switchView.isChecked()) {
            getArguments().putBoolean("turnOn", false);
            switchMicroPay(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sp_settings_nonepmtpwdsetting_factivity_limite_rl) {
            startFragment(NoPwdLimitActivity.newInstance());
        } else {
            // The switch shows the saved state until the password screen has changed it.
            boolean turnOn = switchView.isChecked();
            switchView.setChecked(!turnOn);
            switchMicroPay(turnOn);
        }
    }

    private void switchMicroPay(boolean turnOn) {
        if (userInfo != null) {
            startFragment(NoPwdPaymentFragment.newInstance(userInfo.getMicroMaxAmount(), turnOn));
        }
    }
}
