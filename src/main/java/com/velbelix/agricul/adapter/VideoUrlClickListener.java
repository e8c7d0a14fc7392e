/*
 * Opens a fixed video URL in a web view through Navigator when its view is clicked;
 * LearnVideoAdapter gives each child its own instance.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

final class VideoUrlClickListener implements View.OnClickListener{
    final LearnVideoAdapter owner;
    final String url;
    VideoUrlClickListener(LearnVideoAdapter owner, String url){
        this.owner =owner;
        this.url = url;
    }
    @Override
    public void onClick(View v) {
        Navigator.getInstance().openWebView(url);
    }
}
