/*
 * Shows first-launch guide pages, or skips straight to WelcomeActivity when the stored "first"
 * flag is false. Guide images come from up to three manifest meta-data entries. Entries equal to
 * R.string.null_message are dropped, and three bundled drawables are used when none remain. One
 * page is built per image: every page but the last carries a next button that knows its index, and
 * the last carries a button that starts the welcome screen.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_guide)
public class OtherGuideActivity extends BusinessBaseActivity {
    /**
     * Filled by buildPages in image order; must be complete before the pager adapter is set.
     */
    ArrayList<View> pageViews = new ArrayList<View>();
    @ViewInject(R.id.guide_activity_viewpager)
    ViewPager guidePager;
    private ApplicationInfo appInfo;
    private int guideRes1;
    private int guideRes2;
    private int guideRes3;
    private ArrayList<Integer> guideImageIds = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag counts as first launch because the default is true.
        boolean isFirst = SharedPrefs.getBoolean("first", true);
        if (!isFirst) {
            startActivity(new Intent(OtherGuideActivity.this, WelcomeActivity.class));
            finish();
            return;
        }
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            // Bundle.getInt yields 0 for a missing key, so absent entries become 0 rather than
            // being skipped.
            guideRes1 = appInfo.metaData.getInt("com.agricul.guide_1");
            guideRes2 = appInfo.metaData.getInt("com.agricul.guide_2");
            guideRes3 = appInfo.metaData.getInt("com.agricul.guide_3");
        }
        // Only values differing from R.string.null_message are kept, so a slot set to that
        // resource id is left out.
        if (guideRes1 != R.string.null_message) {
            guideImageIds.add(guideRes1);
        }
        if (guideRes2 != R.string.null_message) {
            guideImageIds.add(guideRes2);
        }
        if (guideRes3 != R.string.null_message) {
            guideImageIds.add(guideRes3);
        }
        // Example: if none of the three slots is kept, the list ends up holding exactly the three
        // bundled guide drawables.
        if (guideImageIds.size() == 0) {
            guideImageIds.add(R.drawable.guide_1);
            guideImageIds.add(R.drawable.guide_2);
            guideImageIds.add(R.drawable.guide_3);
        }
        buildPages();
        guidePager.setAdapter(new GuidePagerAdapter(this));
    }

    private void buildPages() {
        // Stops one short of the end: with 3 images, pages 0 and 1 get next buttons and page 2 is
        // built below; with 1 image this loop does not run.
        for (int i = 0; i < guideImageIds.size() - 1; i++) {
            View view = View.inflate(this, R.layout.guide_activity_page1, null);
            Button bt = (Button) view.findViewById(R.id.guide_activity_next_fir);
            bt.setBackgroundResource(R.drawable.guide_next);
            // The listener gets the page index i, so each next button knows which page it sits on.
            bt.setOnClickListener(new NextPageClickListener(this, i));
            ImageView iUrl = (ImageView) view.findViewById(R.id.iv_guide);
            iUrl.setImageResource(guideImageIds.get(i));
            pageViews.add(view);
        }
        // The final page always exists, because the list holds at least one image by this point.
        View view = View.inflate(this, R.layout.guide_activity_page1, null);
        Button bt = (Button) view.findViewById(R.id.guide_activity_next_fir);
        bt.setBackgroundResource(R.drawable.guide_go);
        bt.setOnClickListener(new StartWelcomeClickListener(this));
        ImageView iUrl = (ImageView) view.findViewById(R.id.iv_guide);
        iUrl.setImageResource(guideImageIds.get(guideImageIds.size() - 1));
        pageViews.add(view);
    }

}
