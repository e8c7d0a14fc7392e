package com.velbelix.agricul.activity.ucenter;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.velbelix.agricul.cache.Navigator;

public class WebAppInterface {

	private Context context;

	/** Instantiate the interface and set the context */
	public WebAppInterface(Context c) {
		context = c;
	}

	/** Open the item detail page from the web page */
	@JavascriptInterface
	public void openItemView(String itemId) {
		// Runs when page JavaScript calls it. itemId is passed on exactly as the page gave it.
		Navigator.getInstance().openGoodDetail(itemId);
	}
}
