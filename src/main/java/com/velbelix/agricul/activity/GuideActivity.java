/*
 * Runs the first-launch guide: when the "first" preference is false it forwards to WelcomeActivity
 * and finishes at once. Otherwise it inflates three page layouts, sets their backgrounds from
 * meta-data, wires the next and start buttons to listener objects bound to this activity, and
 * shows the pages in a ViewPager through an inner adapter backed by pageViews.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BusinessBaseActivity {

    //新手引导页控件：活动页面3个view
    private View page1;
    private View page2;
    private View page3;
    ViewPager pager;

    private ImageView startButton;

    private ApplicationInfo appInfo;

    /**
     * Holds the three pages in display order; the adapter reads its size and entries by position.
     */
    private List<View> pageViews = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Defaults to true, so the guide shows when the key was never written. Later runs go
        // straight to the welcome screen and build no pages.
        boolean firstLogin = SharedPrefs.getBoolean("first", true);//获取sp存储值
        if (!firstLogin) {
            Intent intent = new Intent(GuideActivity.this, WelcomeActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Pages are inflated with no parent because the pager adds them itself in instantiateItem.
        page1 = LayoutInflater.from(this).inflate(R.layout.guide_activity_page1, null);
        page2 = LayoutInflater.from(this).inflate(R.layout.guide_activity_page2, null);
        page3 = LayoutInflater.from(this).inflate(R.layout.guide_activity_page3, null);

        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            // Backgrounds come from meta-data entries "com.agricul.guide_1" to
            // "com.agricul.guide_3"; an absent entry gives resource id 0.
            page1.setBackgroundResource(appInfo.metaData.getInt("com.agricul.guide_1"));
            page2.setBackgroundResource(appInfo.metaData.getInt("com.agricul.guide_2"));
            page3.setBackgroundResource(appInfo.metaData.getInt("com.agricul.guide_3"));
        }
        // initViews must follow inflation because it finds the buttons inside the pages, and
        // initButtonListener must follow initViews, which sets startButton.
        initViews();

        initButtonListener();

        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);

        // The adapter is set only after all three pages are in pageViews, so getCount sees 3.
        pager.setAdapter(new GuidePagerAdapter());

    }

    //跳转
    private void initViews() {
        pager = (ViewPager) findViewById(R.id.guide_activity_viewpager);
        startButton = (ImageView) page3.findViewById(R.id.guide_activity_btn);
        page1.findViewById(R.id.guide_activity_next_fir).setOnClickListener(new GuideGoToPageOneClickListener(this));
        page2.findViewById(R.id.guide_activity_next_sec).setOnClickListener(new GuideGoToPageTwoClickListener(this));
    }

    //进入到首页面
    private void initButtonListener() {
        startButton.setOnClickListener(new GuideStartClickListener(this));
    }

    private class GuidePagerAdapter extends PagerAdapter {

        /**
         * Removes the page at the given position from the pager when it falls out of the kept
         * range.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Returning null keeps no adapter state across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
		@Override
		public void startUpdate(View container) {
		}
    }
}
