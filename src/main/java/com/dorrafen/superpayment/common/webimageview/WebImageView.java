package com.dorrafen.superpayment.common.webimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An ImageView that shows the image at a url (a bank's icon), loaded by Universal Image Loader.
 */
public class WebImageView extends ImageView {

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        setUrl(url, false);
    }

    /**
     * @param cache whether the image is kept in memory and on disk for the next time
     */
    public void setUrl(String url, boolean cache) {
        if (!ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(cache)
            .cacheOnDisk(cache)
            .build();
        ImageLoader.getInstance().displayImage(url, this, options);
    }
}
