/*
 * Shows a gift product page with an ad banner above a paged product grid that supports
 * pull-to-refresh in both directions. onCreate sets up the title bar and refresh view and starts
 * loading before it reads an optional banner drawable from the app's manifest meta-data. That
 * drawable, when present, serves as the banner background and as the image placeholder in
 * BannerImageHolder; otherwise bundled default drawables are used. Banner ads are requested for
 * location "15" and products page by page, with results handled by GiftBannerCallback and
 * GiftListCallback. The banner auto-scrolls only while the screen is resumed, and a back-to-top
 * button returns the grid to the top.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_gift)
public class GiftActivity extends BusinessBaseActivity {

    @ViewInject(R.id.gift_scroll_parent)
     CommonPullToRefreshScrollView refreshScrollView;

    @ViewInject(R.id.gift_slideshow)
     ConvenientBanner banner;

    @ViewInject(R.id.gift_display)
     GridView gridView;


    /**
     * Stays null until assigned outside this file; the back-to-top handler checks it before
     * scrolling.
     */
    BaseAdapter adapter;

    @ViewInject(R.id.gift_empty_parent)
     View emptyView;

    @ViewInject(R.id.gift_display_back)
     ImageButton backButton;

    private ApplicationInfo appInfo;

     List<ProductBean> products = new ArrayList<ProductBean>();

     /**
      * The first request in loadData uses this page number, starting at 1.
      */
     int pageNo = 1;
    private int bannerResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent, and 0 is the "no custom banner"
            // value tested below and in BannerImageHolder.
            bannerResId = appInfo.metaData.getInt("com.agricul.bannerload");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With a NameNotFoundException or no meta-data entry, bannerResId stays 0 and the bundled
        // default banner is used as the background.
        if(bannerResId != 0){
            banner.setBackgroundResource(bannerResId);
        }else{
            banner.setBackgroundResource(R.drawable.banner_default);
        }
        banner.setScrollDuration(300);
    }

    /**
     * Supplies one ImageView per banner page; createView must run before UpdateUI, which loads the
     * page's image string into that view.
     */
    class BannerImageHolder implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int i, String o) {
            DisplayImageOptions options = null;
            // bannerResId is read on every UpdateUI call rather than when the holder is built, so
            // it uses whatever value onCreate has stored by then.
            if(bannerResId != 0) {
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(bannerResId)
                        .showImageForEmptyUri(bannerResId)
                        .showImageOnFail(bannerResId)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
            }else{
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.banner_loading)
                        .showImageForEmptyUri(R.drawable.banner_loading)
                        .showImageOnFail(R.drawable.banner_loading)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
            }
            // Both option sets cache in memory and on disk, scale to exact size and use RGB_565;
            // they differ only in the placeholder drawable.
            ImageLoader.getInstance().displayImageWithOptionsReversed(imageView, options, o);
        }
    }

    private void initViews() {
        setupTitleBar();
        initPullRefresh();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //ends to scroll images
        banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * begin to scroll images.
         */
        if(!banner.isTurning()) {
            // Guarded with isTurning so that repeated resumes do not restart a banner that is
            // already turning; it advances every 3000 ms.
            banner.startTurning(3000);
        }
    }

    private void setupTitleBar() {
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.gift_title));
        getTitleBar().setLeftClickListener(new GiftCloseListener(this));
    }

    private void initPullRefresh() {
        refreshScrollView.init();
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setScrollListener(new GiftScrollListener(this));
    }

    @Override
    public void loadData() {
        ApiService.fetchAdsByLocation(context, "15", new GiftBannerCallback(this));
        // The refresh listener is attached here, after the banner request and before the first
        // product page is requested.
        refreshScrollView.setOnRefreshListener(new GiftRefreshListener(this));
        loadProducts(true, false, pageNo);
    }

    /**
     * The pageNo parameter shadows the field; clear goes to the request and reload goes to the
     * list callback.
     */
    void loadProducts(boolean clear, boolean reload, int pageNo) {

        ApiService.fetchGiftItemsPage(clear, pageNo, new GiftListCallback(this, reload));
    }

    @Event(value = R.id.gift_display_back)
    private void onBackToTopClick(View v){
        // Scrolls only when the adapter exists and has items, then hides the button; with an empty
        // or unset adapter the tap does nothing.
        if(adapter != null && adapter.getCount() > 0){
            ScrollView s = refreshScrollView.getRefreshableView();
            s.smoothScrollTo(0, 0);
            backButton.setVisibility(View.INVISIBLE);
        }

    }


}
