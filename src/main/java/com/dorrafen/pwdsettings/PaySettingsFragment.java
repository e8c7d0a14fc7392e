/*
 * Shows the pay-settings menu and routes its two rows. The forgot-password row opens the card
 * chooser and passes this fragment's class as the screen to come back to. The other row opens the
 * micro-pay settings screen.
 */
package com.dorrafen.pwdsettings;

import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * The pay-settings menu: forgot password, and payment without password (micro-pay).
 */
public class PaySettingsFragment extends BaseActivityFragment implements View.OnClickListener {

    public static PaySettingsFragment newInstance() {
        return new PaySettingsFragment();
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_settings_resetpmtpwd_choosetype_factivity);
        TitleBar titleBar = findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_titlebar);
        titleBar.setTitleText("支付设置");
        // Only these two rows get this fragment as click listener, so onClick can treat every id
        // other than the retrieve row as the micro-pay row.
        findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl).setOnClickListener(this);
        findView(R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl) {
            // After the new password is set, the flow comes back to this menu.
            startFragment(ChooseBindCardActivity.newInstance(getClass()));
        } else {
            // Passing false means the micro-pay screen, opened from this menu, only shows the
            // switch and does not start turning micro-pay on by itself.
            startFragment(SetPayPwdFragment.newInstance(false));
        }
    }
}
