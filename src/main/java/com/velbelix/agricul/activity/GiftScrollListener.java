/*
 * Shows or hides GiftActivity's back-to-top button based on the scroll position reported by the
 * pull-to-refresh scroll view.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.utils.ScreenUtils;

class GiftScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshScrollView.ScrollListener{
	final GiftActivity activity;
	GiftScrollListener(GiftActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onScrollChanged(int firstVisibleItem) {
		// 滚动超过一屏半时显示返回顶部按钮
		if(firstVisibleItem > ScreenUtils.getScreenHeight(activity.context)*1.5){
			activity.backButton.setVisibility(View.VISIBLE);
		}
		else{
			activity.backButton.setVisibility(View.INVISIBLE);
		}
	}

}
