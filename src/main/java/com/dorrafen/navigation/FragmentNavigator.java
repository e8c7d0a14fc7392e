package com.dorrafen.navigation;

import android.support.v4.app.Fragment;

/**
 * Moves between the screens of a host activity. BaseActivity implements it.
 */
public interface FragmentNavigator {

    /** Puts the fragment on top of the back stack. */
    void navigateTo(Fragment fragment);

    /** Pops back to the screen of this class if it is on the stack, else opens a new one. */
    void navigateTo(Class<? extends Fragment> fragmentClass);

    void showFragment(Fragment fragment);
}
