/*
 * Fragment pager adapter backed by a FragmentPagerItems list, which supplies the title and
 * fragment for each position. Uc_SetPriceFragment instances are tracked by position through weak
 * references so the host can reach the live page. That map is filled in instantiateItem and
 * emptied in destroyItem, following the pager's own create and destroy calls.
 */
package com.velbelix.agricul.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.velbelix.agricul.fragment.Uc_SetPriceFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewpagerAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pagerItems;

    /**
     * Weak references keep this cache from holding fragments alive after the fragment manager
     * releases them. The initial capacity matches the page count.
     */
    private final android.support.v4.util.SparseArrayCompat<WeakReference<Uc_SetPriceFragment>> fragmentRefs;
    private List<String> tags = new ArrayList<>();

    public ViewpagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        pagerItems = pages;
        fragmentRefs = new android.support.v4.util.SparseArrayCompat<>(pagerItems.size());
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // the position, so this builds a new instance from the page definition.
        return getPagerItem(position).instantiate(pagerItems.getContext(), position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return an existing fragment that the fragment manager restored, so the
        // reference is refreshed here on every instantiation, not only when getItem runs.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Uc_SetPriceFragment) {
            fragmentRefs.put(position, new WeakReference<Uc_SetPriceFragment>((Uc_SetPriceFragment) item));
        }
        // Records a tag of the form pager:<container id>:<item id>, for example pager:42:1. A tag
        // is added on every instantiation, so the same tag can appear more than once.
        tags.add(makeTag(container.getId(), (int) getItemId(position)));
        return item;
    }

    private String makeTag(int viewId, int position) {
        return "pager:" + viewId + ":" + position;
    }


    // Drops the cached fragment reference for this position
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    public Fragment getCachedFragment(int position) {
        WeakReference<Uc_SetPriceFragment> ref = fragmentRefs.get(position);
        // Returns null when the page was never created, was destroyed, is not a
        // Uc_SetPriceFragment, or has been garbage-collected.
        return ref != null ? ref.get() : null;
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }
}
