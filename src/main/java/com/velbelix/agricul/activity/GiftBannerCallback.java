/*
 * Fills GiftActivity's banner from the returned ads: image URLs become the pages, the same ads go
 * to GiftBannerClickListener, and auto-scrolling starts.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.AdsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品首页轮播图回调
 *
 */
class GiftBannerCallback extends ResponseCallback<List<AdsBean>> {

	final GiftActivity activity;
	GiftBannerCallback(GiftActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(List<AdsBean> data, String message) {
		// URLs keep the order of data, so banner position n matches data.get(n) in the click
		// listener; an empty list gives an empty banner.
		List<String> list = new ArrayList<String>();
		for (AdsBean ad : data) {
			list.add(ad.getImgUrl());
		}
		activity.banner.setPages(new GiftHolderCreator(this), list)
			.setPageIndicator(new int[]{R.drawable.dot_false, R.drawable.dot_true})		//设置指示器
			.setOnItemClickListener(new GiftBannerClickListener(this, data));	//设置Item点击事件
		//开始滚动
		activity.banner.startTurning(3000L);
	}
}
