/*
 * Base fragment that builds its view through a hook chain and wraps resource lookups. onCreateView
 * calls initViews, then initView, then initContentView; a subclass overrides one of these to call
 * setContentLayout. That call inflates into contentView, which onCreateView returns and findView
 * searches.
 */
package com.dorrafen.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrafen.superpayment.utils.ResourceUtil;

/**
 * Base of the SDK's fragments. The layout is built in code (ResLayouts) from the init hook.
 */
public class CoreFragment extends Fragment {

    /**
     * Set only by setContentLayout; if no hook sets a layout it stays null and onCreateView
     * returns null.
     */
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Overriding initViews replaces the whole chain, so initView and initContentView then run
        // only if the override calls them.
        initViews();
        return contentView;
    }

    /** Init hook: sets the layout and binds the views. */
    public void initViews() {
        initView();
    }

    public void initView() {
        initContentView();
    }

    public void initContentView() {
    }

    public void setContentLayout(int layoutId) {
        contentView = ResourceUtil.inflateLayout(getActivity(), layoutId, null, false);
    }

    public void setContentView(int layoutId) {
        setContentLayout(layoutId);
    }

    public void setLayout(int layoutId) {
        setContentLayout(layoutId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Searches contentView, so it must run after a layout is set; before that contentView is
        // null and the call throws.
        return (T) contentView.findViewById(id);
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }

    public String getResString(int id) {
        // Uses getActivity, so this and the other resource helpers need the fragment to be
        // attached.
        return ResourceUtil.getString(getActivity(), id);
    }

    public String getStr(int id) {
        return getResString(id);
    }

    public String stringOf(int id) {
        return getResString(id);
    }

    public int getResColor(int id) {
        return ResourceUtil.getColor(getActivity(), id);
    }

    public int getColor(int id) {
        return getResColor(id);
    }

    public int getColorValue(int id) {
        return getResColor(id);
    }

    public int colorOf(int id) {
        return getResColor(id);
    }

    public Drawable getResDrawable(int id) {
        return ResourceUtil.getDrawable(getActivity(), id);
    }

    public int getDimen(int id) {
        return ResourceUtil.getDimension(getActivity(), id);
    }
}
