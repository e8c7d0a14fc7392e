/*
 * Handler on the constructing thread's looper that moves the pager to the slide show's current
 * index for any message.
 */
package com.velbelix.agricul.view;

import android.os.Handler;
import android.os.Message;

class SlideShowHandler extends Handler {
    final SlideShowView slideShow;

    SlideShowHandler(SlideShowView slideShow) {
        super();
        this.slideShow = slideShow;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message content is ignored, so currentIndex must be updated before the message is sent.
        slideShow.viewPager.setCurrentItem(slideShow.currentIndex);
    }
}
