/*
 * When a pager page is selected, gets that page's fragment from the adapter and starts a search
 * with an empty keyword.
 */
package com.velbelix.agricul.activity.ucenter;

import android.support.v4.view.ViewPager;

import com.velbelix.agricul.fragment.Uc_SetPriceFragment;

class SetPagePageChangeListener implements ViewPager.OnPageChangeListener {

    final Uc_SetPriceActivity activity;

    SetPagePageChangeListener(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Uc_SetPriceFragment fragment = (Uc_SetPriceFragment)activity.viewPager.getAdapter().instantiateItem(activity.viewPager, position);
        // The search type is offset by pageType: with pageType 1, page 0 searches type 1; with
        // pageType 2, page 0 searches type 2. Any other pageType starts no search.
        if(activity.pageType==1){
            fragment.onSearch("",position+1);
        }
        if(activity.pageType==2){
            fragment.onSearch("",position+2);
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
