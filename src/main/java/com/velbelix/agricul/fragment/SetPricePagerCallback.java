/*
 * Chooses the pager page once the pager is ready, based on the fragment's type and the pageNo set
 * by the mode click listeners. For type 1, pageNo 0 moves to page 2. pageNo 1 moves to page 1
 * unless it is already there, in which case the changed prices are applied. Type 2 follows the
 * same pattern with pages 1 and 0. Any other type or pageNo does nothing.
 */
package com.velbelix.agricul.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.velbelix.agricul.activity.ucenter.Uc_SetPriceActivity;

class SetPricePagerCallback implements Uc_SetPriceActivity.PagerListener {
    final Uc_SetPriceFragment fragment;

    SetPricePagerCallback(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPagerReady(ViewPager pager) {
        if (fragment.type == 1) {
            if (fragment.pageNo == 0) {
                pager.setCurrentItem(2);
            } else if (fragment.pageNo == 1) {
                // currentPage is stored on the fragment before any switch.
                fragment.currentPage = pager.getCurrentItem();
                if (fragment.currentPage != 1) {
                    pager.setCurrentItem(1);
                } else {
                    fragment.applyChangedPrices();
                }
            }
        } else if (fragment.type == 2) {
            if (fragment.pageNo == 0) {
                pager.setCurrentItem(1);
            } else if (fragment.pageNo == 1) {
                // Example: type 2, pageNo 1, pager on page 1: currentPage becomes 1, the pager
                // moves to page 0 and applyChangedPrices is not called.
                fragment.currentPage = pager.getCurrentItem();
                if (fragment.currentPage != 0) {
                    pager.setCurrentItem(0);
                } else {
                    Log.i("222", "2222-----dian");
                    fragment.applyChangedPrices();
                }
            }
        }
    }
}
