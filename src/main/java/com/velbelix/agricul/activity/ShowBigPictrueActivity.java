/*
 * Full-screen pager of ad images taken from the "extra_images" extra, opening at the
 * "extra_postiion" index, with one indicator dot per image. onCreate reads the extras, builds the
 * dots and then the pager, and the page-change listener keeps the shared position field and the
 * dot highlight in step. It also handles the result of permission request 2 by posting "event_sd"
 * on the event bus when granted, or showing a toast otherwise.
 */
package com.velbelix.agricul.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.fragment.PictrueFragment;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 广告图片放大查看的类
 */
@ContentView(R.layout.activity_show_big)
public class ShowBigPictrueActivity extends BusinessBaseActivity {
    @ViewInject(R.id.show_big_viewpager)
    private ViewPager viewPager;
    /**
     * Must be non-null and set before initDots and the adapter, since both read its size.
     */
    private List<AdsBean> images;
    /**
     * The currently shown page, shared by updateDots and the page listener.
     */
    private int position=0;
    private List<View> dotViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        position=intent.getIntExtra("extra_postiion",0);
        images=intent.getParcelableArrayListExtra("extra_images");
        initPlaceholder();
        initDots();
        initViewPager();

    }

    private void initPlaceholder() {

    }

    /**
     * 初始化圆点
     */
    private void initDots() {
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        // Clears any existing dots so exactly one dot per image is added.
        dotLayout.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins of 9 pixels on each side space the dots apart.
            layoutParams.leftMargin = 9;
            layoutParams.rightMargin = 9;
            dotLayout.addView(dotView, layoutParams);
            // 保存view
            dotViews.add(dotView);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // 设置当前pager
        updateDots();
        viewPager.setCurrentItem(position);
    }

    /**
     * 更新圆点
     */
    private void updateDots() {
        // With 3 images and position 1, dots 0 and 2 get dot_false and dot 1 gets dot_true.
        for (int i = 0; i < dotViews.size(); i++) {
            if (i == position) {
                dotViews.get(position).setBackgroundResource(R.drawable.dot_true);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.dot_false);
            }
        }
    }

    /**
     * 监听广告轮播
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The parameter shadows the field, so the outer instance is named explicitly before
            // the dots are redrawn.
            ShowBigPictrueActivity.this.position = position;
            updateDots();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 广告轮播的adapter
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new PictrueFragment built from that image's URL; the state pager
            // adapter may destroy and recreate these as the user swipes.
            String imgUrl = images.get(position).getImgUrl();
            return new PictrueFragment(imgUrl);
        }

        @Override
        public int getCount() {
            return images.size();
        }
    }

    /**
     * 关闭
     */
    @Event(R.id.show_big_close)
    private void onCloseClick(View v){
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Only request code 2 is handled here; a grant is broadcast as "event_sd" for
                // subscribers elsewhere, while a denial or an empty result shows the
                // main_location_error toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new AnyEventType("event_sd"));
                } else {
                    AppUtils.showShortToastRes(R.string.main_location_error);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
