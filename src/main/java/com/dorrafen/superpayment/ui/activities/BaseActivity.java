package com.dorrafen.superpayment.ui.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dorrafen.navigation.FragmentNavigator;
import com.dorrafen.pwdsettings.PaySettingsFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceUtil;

/**
 * Host of a stack of screens in the container sp_pmt_payment_activity_fragmentContainer_fl. The
 * SDK's layout ids are hand-made, so setContentView builds them in code.
 */
public class BaseActivity extends FragmentActivity implements FragmentNavigator {

    @Override
    public void setContentView(int layoutResID) {
        setContentView(ResourceUtil.inflateLayout(this, layoutResID, null, false));
    }

    /** Every screen, the first one too, goes on the back stack under its class name. */
    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sp_pmt_payment_activity_fragmentContainer_fl, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** The pay-settings screen of the given type (PwdSettingsManager); 0 is the settings menu. */
    protected void showFragment(int type) {
        showFragment(PaySettingsFragment.newInstance());
    }

    @Override
    public void navigateTo(Fragment fragment) {
        showFragment(fragment);
    }

    @Override
    public void navigateTo(Class<? extends Fragment> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        String name = fragmentClass.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(name, 0);
                return;
            }
        }
        try {
            showFragment(fragmentClass.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = fm.findFragmentById(R.id.sp_pmt_payment_activity_fragmentContainer_fl);
        if (top instanceof BaseActivityFragment && ((BaseActivityFragment) top).handleBackPressed()) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
