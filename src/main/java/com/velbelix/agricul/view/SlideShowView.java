/*
 * Banner carousel: callers set a list of ads or plain image URLs, then call buildViews. buildViews
 * inflates layout_slideshow, creates one full-width ImageView and one dot per ad, and binds a
 * ViewPager through ImagePagerAdapter. A single-thread scheduler advances currentIndex every 3
 * seconds and sends a message to refreshHandler. Page-selection callbacks update the dots and
 * currentIndex. The scheduler stops on detach and restarts on reattach. currentIndex is shared
 * between the scheduler thread and the UI thread under a lock on viewPager.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 轮播控件
 * 
 */
public class SlideShowView extends FrameLayout
{
	private static final int	MAX_IMAGE_COUNT	= 5;
	// 自动轮播的时间间隔（秒）
	private static final int	AUTO_SCROLL_PERIOD	= 3;
	/**
	 * Resource id read from the app's manifest meta-data. A value of 0 means the adapter falls
	 * back to R.drawable.detail_banner.
	 */
	private int bannerPlaceholder;
	List<AdsBean>		adsList;

	public List<AdsBean> getImageUrls()
	{
		return adsList;
	}

	/**
	 * The list is stored as given and imageViews restarts empty. buildViews must follow to create
	 * the page views.
	 */
	public void setImageUrls(List<AdsBean> imageUrls)
	{
		this.adsList = imageUrls;
		this.imageViews = new ArrayList<ImageView>();
	}

	/**
	 * Each URL becomes an AdsBean with only its image URL set. Pages follow the collection's
	 * iteration order.
	 */
	public void setImageUrlsByStrings(Collection<String> stringUrls)
	{
		List<AdsBean> adsList = new ArrayList<AdsBean>();
		for (String url:stringUrls)
		{
			AdsBean ads = new AdsBean();
			ads.setImgUrl(url);
			adsList.add(ads);
		}
		this.adsList = adsList;
		this.imageViews = new ArrayList<ImageView>();
	}

	private List<ImageView>	imageViews;									// 滑动的图片集合
	private List<View>			dotViews;										// 圆点

	ViewPager			viewPager;									// 滑动图片

	/**
	 * Written by AutoScrollTask on the scheduler thread and by onPageSelected on the UI thread,
	 * always inside synchronized(viewPager).
	 */
	int							currentIndex	= 0;							// 当前图片的索引号

	private ImagePagerAdapter	pagerAdapter;

	/**
	 * Only the first buildViews call on this view starts auto-scroll, and nothing here sets it
	 * back to true.
	 */
	private boolean		autoScrollStarted	= true;

	private Context context;

	private Handler	refreshHandler	= new SlideShowHandler(this);

	private ApplicationInfo			appInfo;

	public SlideShowView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	public SlideShowView(Context context) {
		this(context, null);
	}
	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Also allocates dotViews and imageViews, so the lists exist even if setImageUrls is never
		// called.
		readMetaData();
		
	}
	
	/**
	 * 开始自动翻页
	 */
	private void startAutoScroll()
	{
		// Each call creates a fresh executor. The first tick comes after 1 second, then every
		// AUTO_SCROLL_PERIOD (3) seconds.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// 每3秒钟切换一次图片显示
		scheduler.scheduleAtFixedRate(new AutoScrollTask(), 1, AUTO_SCROLL_PERIOD, TimeUnit.SECONDS);
	}
	/**
	 * 停止自动翻页
	 */
	private void stopAutoScroll()
	{
		// shutdown stops future ticks but leaves scheduler non-null with isShutdown true, which is
		// the condition onAttachedToWindow checks before restarting.
		scheduler.shutdown();
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Nothing restarts before the first buildViews, because scheduler is still null then.
		if (scheduler != null && scheduler.isShutdown())
			startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (scheduler != null)
			stopAutoScroll();
		super.onDetachedFromWindow();
	}

	private void readMetaData()
	{
		dotViews = new ArrayList<View>();
		imageViews = new ArrayList<ImageView>();
		try
		{
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			// Bundle.getInt returns 0 when the key is absent, which selects the built-in
			// placeholder.
			bannerPlaceholder = bundle.getInt("com.agricul.bannerload");
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 装载图片信息
	 */
	public void buildViews(Context context)
	{
		// A null or empty list becomes a fresh empty list, so no pages or dots are built and the
		// adapter count is 0.
		if (adsList == null || adsList.size() == 0)
			adsList = new ArrayList<AdsBean>();
		// Dots are rebuilt here but imageViews is not cleared. Callers reset it through
		// setImageUrls or setImageUrlsByStrings before rebuilding, keeping it the same length as
		// adsList.
		dotViews.clear();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_slideshow, this, true);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.dotLayout);
		dotLayout.removeAllViews();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The screen width becomes each page image's width.
		int width = wm.getDefaultDisplay().getWidth();

		for (int i = 0; i < adsList.size(); i++)
		{
			ImageView view1 = new ImageView(context);
			LinearLayout.LayoutParams linerLayoutParams = new LinearLayout.LayoutParams(width,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			view1.setScaleType(ImageView.ScaleType.FIT_CENTER);
			view1.setLayoutParams(linerLayoutParams);
			imageViews.add(view1);
			ImageView dotView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = 9;
			layoutParams.rightMargin = 9;
			// The first dot starts selected to match page 0.
			dotView.setBackgroundResource(i == 0 ? R.drawable.dot_true : R.drawable.dot_false);
			dotLayout.addView(dotView, layoutParams);
			dotViews.add(dotView);
		}
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		// The adapter is created once and reused. Later builds hand it the new list and notify it
		// of the change.
		if ( null == pagerAdapter )
		{
			pagerAdapter = new ImagePagerAdapter();
			pagerAdapter.setAds(adsList);
			viewPager.setAdapter(pagerAdapter);
		}
		else
		{
			pagerAdapter.setAds(adsList);
			pagerAdapter.notifyDataSetChanged();
		}
		
		viewPager.setOnPageChangeListener(new PageChangeListener());
		if (autoScrollStarted)
		{
			autoScrollStarted = false;
			startAutoScroll();
		}
	}

	private void recycleDrawables()
	{
		for (int i = 0; i < MAX_IMAGE_COUNT; i++)
		{
			ImageView iv = imageViews.get(i);
			Drawable d = iv.getDrawable();
			if (d != null)
				d.setCallback(null);
		}
	}
	
	private ScheduledExecutorService scheduler;

	/**
	 * 图片滑动切换
	 * 
	 */
	private class AutoScrollTask implements Runnable
	{
		@Override
		public void run()
		{
			// The lock is shared with onPageSelected. viewPager is already assigned because this
			// task is only scheduled from buildViews.
			synchronized (viewPager)
			{
				if (imageViews.isEmpty())
					return;
				// The index wraps around, e.g. with 4 images index 3 becomes 0. With no images the
				// task returns without sending a message.
				currentIndex = (currentIndex + 1) % imageViews.size();
				// 通过Handler切换图片
				refreshHandler.obtainMessage().sendToTarget();

			}
		}
	}



	/**
	 * 当ViewPager中页面的状态发生改变时调用
	 * 
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageSelected(int who)
		{
			synchronized (viewPager)
			{
				currentIndex = who;
			}
			for (int i = 0; i < dotViews.size(); i++)
			{
				if (i == who)
				{
					dotViews.get(who).setBackgroundResource(R.drawable.dot_true);
				}
				else
				{
					dotViews.get(i).setBackgroundResource(R.drawable.dot_false);
				}
			}
		}

		/**
		 * The flag is set to true on state 2 (SCROLL_STATE_SETTLING) and to false on state 1
		 * (SCROLL_STATE_DRAGGING).
		 */
		boolean	dragging	= false;

		@Override
		public void onPageScrollStateChanged(int state)
		{
			switch (state)
			{
			case 0:
				// On idle (state 0) while the flag is false, the pager jumps between the ends.
				// With 3 pages, resting on page 2 jumps to page 0, and resting on page 0 jumps to
				// page 2.
				if ((viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) && !dragging)
				{
					viewPager.setCurrentItem(0);
				}
				else if ((viewPager.getCurrentItem() == 0) && !dragging)
				{
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			case 1:
				dragging = false;
				break;
			case 2:
				dragging = true;
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
		}
	}

	/**
	 * 填充ViewPager页面的适配器
	 * 
	 */
	class ImagePagerAdapter extends PagerAdapter
	{

		/**
		 * Starts empty. setAds then shares the caller's list object rather than a copy.
		 */
		private List<AdsBean> ads = new ArrayList<AdsBean>();
		final SlideShowView slideShow = SlideShowView.this;

		private ImagePagerAdapter()
		{
			super();
		}

		public List<AdsBean> getAds()
		{
			return ads;
		}

		public void setAds(List<AdsBean> ads)
		{
			this.ads = ads;
		}

		class LinkClickListener implements OnClickListener
		{

			private String link = "";

			public LinkClickListener(String link)
			{
				this.link = link;
			}

			@Override
			public void onClick(View v)
			{
				// Opens the link only when CollectionUtils.isNotBlank accepts it.
				if ( CollectionUtils.isNotBlank(link))
				{
					Navigator.getInstance().openWebView(link);
				}
			}

		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2)
		{
			((ViewPager) arg0).removeView(imageViews.get(arg1));
		}

		@Override
		public void startUpdate(View arg0)
		{
		}

		@Override
		public void finishUpdate(View arg0)
		{
		}

		@Override
		public Object instantiateItem(View arg0, int arg1)
		{
			// The position indexes both ads and imageViews, and getCount uses imageViews.size(),
			// so the two lists must be the same length.
			AdsBean ads = this.ads.get(arg1);
			ImageView image = imageViews.get(arg1);
			String uri = ads.getImgUrl();
			if ( bannerPlaceholder != 0 )
			{
				ImageLoader.getInstance().displayImageWithRes(image,uri,bannerPlaceholder);
			}
			else
			{
				ImageLoader.getInstance().displayImageWithRes(image,uri,R.drawable.detail_banner);
			}
			image.setOnClickListener(new LinkClickListener(ads.getLink()));
			((ViewPager) arg0).addView(imageViews.get(arg1));
			// When viewClickListener is set, this second setOnClickListener replaces the link
			// listener, so clicks no longer open the ad link.
			if (viewClickListener != null)
				image.setOnClickListener(new SlideShowClickListener(this, arg1));
			return imageViews.get(arg1);
		}

		@Override
		public int getCount()
		{
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			// Each page's key object is its ImageView, as returned from instantiateItem.
			return arg0 == arg1;
		}

		@Override
		public Parcelable saveState()
		{
			return null;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1)
		{
		}
	}

	/**
	 * Read when a page is instantiated, so it must be set before pages are created; pages already
	 * built keep the link listener.
	 */
	ImageClickListener viewClickListener;

	/**
	 * 点击事件监听接口
	 * 
	 */
	public interface ImageClickListener
	{
		public void onImageClick(ArrayList<AdsBean> list, int index);
	}

	public ImageClickListener getViewClickListener()
	{
		return viewClickListener;
	}

	public void setViewClickListener(ImageClickListener viewClickListener)
	{
		this.viewClickListener = viewClickListener;
	}

}
