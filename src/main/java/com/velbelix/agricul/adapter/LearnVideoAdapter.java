/*
 * Draws one row per Uc_LearnVideo module: a title of module name plus password, and a strip of
 * child views, one per video. Each child shows the app's default image and the video's title. A
 * click on a child goes through VideoUrlClickListener to open that video's URL in a web view. The
 * items and context come from BaseListAdapter.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.bean.normal.uc.Uc_LearnVideo;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class LearnVideoAdapter extends  BaseListAdapter<Uc_LearnVideo>{

    private String label;

    public LearnVideoAdapter(Context context) {
        super(context);
    }

    public LearnVideoAdapter(Context context, List<Uc_LearnVideo> items) {
        super(context, items);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup listHolder) {
        // The item is read before the view is inflated, so a bad position fails before any
        // inflation.
        Uc_LearnVideo videoInfo = items.get(pos);
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_learnvideo_item, listHolder, false);
        }

        TextView rowTitle = (TextView) ViewUtils.findCachedView(convertView, R.id.row_title); //栏目标题
        LinearLayout rowContent  =  (LinearLayout) ViewUtils.findCachedView(convertView, R.id.child_area); //视频项列表

        // For example, module "Rice" with password "123" gives "Rice 密码:123"; a null field prints
        // as "null".
        rowTitle.setText(String.format("%s 密码:%s",videoInfo.getModule(),videoInfo.getPwd()));
        // Clearing first keeps a recycled row from piling up or keeping children left by an
        // earlier position.
        rowContent.removeAllViews();
        // A null video list leaves the row with only its title and an empty child area.
        if(videoInfo.getVidels() !=  null){
            for(int i=0; i < videoInfo.getVidels().size(); i++){

                // Child views are inflated fresh on every bind, with no reuse of earlier children.
                View itemView  = LayoutInflater.from(context).inflate(R.layout.adapter_learnvideo_item_child, null);
                ImageView video_cover = (ImageView)itemView.findViewById(R.id.videocover);

                // Every cover gets the same default image URL, made absolute by ensureAbsoluteUrl,
                // whatever the video is.
                ImageLoader.getInstance().displayImage(video_cover,  ApiEndpoints.ensureAbsoluteUrl(AppEnter.defaultImageUrl));

                ((TextView)itemView.findViewById(R.id.item_title)).setText(videoInfo.getVidels().get(i).getTitle());

                // Each child gets its own listener holding that video's URL, so clicks on
                // different children open different URLs.
                bindPlayClick(itemView, videoInfo.getVidels().get(i).getVurl());

                rowContent.addView(itemView);

            }

        }

        return convertView;
    }

    private void bindPlayClick(View view,String url){

        view.setOnClickListener(new VideoUrlClickListener(this,url));
    }
}
