/*
 * Click listener that closes the given GiftActivity by calling finish on it.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class GiftCloseListener implements View.OnClickListener{

	final GiftActivity activity;
	GiftCloseListener(GiftActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
