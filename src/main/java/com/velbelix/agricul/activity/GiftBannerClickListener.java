/*
 * Opens an ad's link in the in-app web view when its banner page is tapped, finding the ad by page
 * position in the list GiftBannerCallback passed in.
 */
package com.velbelix.agricul.activity;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velbelix.agricul.bean.normal.AdsBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

class GiftBannerClickListener implements OnItemClickListener  {
		
	final GiftBannerCallback parentCallback;
	final List items;
	
	GiftBannerClickListener(GiftBannerCallback parentCallback, List items){
		this.parentCallback = parentCallback;
		this.items = items;
	}
	
	@Override
	public void onItemClick(int position) {
		// Ads whose link CollectionUtils.isNotBlank rejects are ignored, so tapping them does
		// nothing.
		if (CollectionUtils.isNotBlank(((AdsBean)items.get(position)).getLink())) {
			Navigator.getInstance().openWebView(((AdsBean)items.get(position)).getLink());
		}
	}
}
