/*
 * Click listener that closes the BlastActivity it was built with by calling finish on it.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class BlastCloseListener implements View.OnClickListener{
	final BlastActivity activity;
	BlastCloseListener(BlastActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
