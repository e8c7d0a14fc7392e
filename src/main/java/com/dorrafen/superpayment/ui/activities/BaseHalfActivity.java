package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.dorrafen.superpayment.utils.ResourceUtil;

/**
 * A screen that covers the lower part of the caller's window. Its layout ids are hand-made, so
 * setContentView builds them in code.
 */
public class BaseHalfActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(ResourceUtil.inflateLayout(this, layoutResID, null, false));
    }
}
