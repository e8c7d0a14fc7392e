package com.dorrafen.superpayment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dorrafen.base.CoreFragment;
import com.dorrafen.navigation.FragmentNavigator;

/**
 * A full screen of a BaseActivity: it opens the next screens through the host's navigator and
 * hands a result back to the screen that asked for it.
 */
public class BaseActivityFragment extends CoreFragment {

    private int resultCode = Activity.RESULT_CANCELED;

    public void navigateTo(Fragment fragment) {
        ((FragmentNavigator) getActivity()).navigateTo(fragment);
    }

    public void navigateTo(Class<? extends Fragment> fragmentClass) {
        ((FragmentNavigator) getActivity()).navigateTo(fragmentClass);
    }

    public void startFragment(Fragment fragment) {
        navigateTo(fragment);
    }

    public void goToFragment(Class<? extends Fragment> fragmentClass) {
        navigateTo(fragmentClass);
    }

    /** The fragment's result goes to onFragmentResult(requestCode, ...) of this one. */
    public void startFragmentForResult(Fragment fragment, int requestCode) {
        fragment.setTargetFragment(this, requestCode);
        navigateTo(fragment);
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Leaves this screen and gives its result code to the screen that asked for it; when no screen
     * is left, the activity finishes.
     */
    public void forwardResultIfStackEmpty() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Fragment target = getTargetFragment();
        int requestCode = getTargetRequestCode();
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.popBackStackImmediate();
        if (fm.getBackStackEntryCount() == 0) {
            activity.finish();
        } else if (target instanceof BaseActivityFragment) {
            ((BaseActivityFragment) target).onFragmentResult(requestCode, resultCode, null);
        }
    }

    /** @return true when the screen has handled the back key itself. */
    public boolean handleBackPressed() {
        return false;
    }
}
