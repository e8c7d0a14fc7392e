/*
 * Fills the detail page's single comment preview from the first comment in the reply. It shows a
 * read-only star rating, the text, the author's phone, the time with the spec name, and up to
 * three photos. Views are looked up by id on every call rather than cached. Photo URLs arrive as
 * one comma-separated string, and the first three are loaded through the shared ImageLoader.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.GoodComment;
import com.velbelix.agricul.bean.normal.GoodCommentAllBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class GoodDetailFirstCommentCallback extends ResponseCallback<GoodCommentAllBean> {

    final GoodDetailActivity activity;

    GoodDetailFirstCommentCallback(GoodDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodCommentAllBean resultData, String message) {
        // With an empty list nothing changes, so the preview keeps whatever the layout shows.
        if(resultData.getList().size()>0){
            GoodComment comment = resultData.getList().get(0);
            RatingBar bar = (RatingBar)activity.findViewById(R.id.comment_item_ratingbar);
            TextView contentTv = (TextView)activity.findViewById(R.id.comment_item_content);
            TextView nameTv = (TextView)activity.findViewById(R.id.comment_item_name);
            TextView descTv = (TextView)activity.findViewById(R.id.comment_item_desc);
            ImageView pic1 = (ImageView)activity.findViewById(R.id.photo_fir);
            ImageView pic2 = (ImageView)activity.findViewById(R.id.photo_sec);
            ImageView pic3 = (ImageView)activity.findViewById(R.id.photo_thir);
            bar.setRating(comment.getStarnumValue());
            bar.setEnabled(false);
            contentTv.setText(comment.getContent());
            nameTv.setText(comment.getCreateUserPhone());
            // The spec name is appended after two spaces only when present. For example, time "T"
            // and spec "S" give "T  S".
            if(!TextUtils.isEmpty(comment.getGoodsSpecName())){
                descTv.setText(comment.getCreateTime()+"  "+comment.getGoodsSpecName());
            }else{
                descTv.setText(comment.getCreateTime());
            }
            String imgarr = comment.getImagesUrl();

            // With no image string, the method returns before touching the photo views, leaving
            // their visibility as the layout set it.
            if(imgarr==null || imgarr.length()==0){
                return;
            }

            // String.split drops trailing empty strings, so "a,b," gives two URLs, and a string of
            // only commas gives zero, which is why case 0 exists.
            String[] photos = imgarr.split(",");
            List<ImageView>  views = new ArrayList<ImageView>();
            views.add(pic1);
            views.add(pic2);
            views.add(pic3);

            // Only lengths 1 to 3 change visibility here. With four or more URLs, no case matches.
            switch (photos.length){
                case 0:
                    break;
                case 1:
                    pic1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    pic1.setVisibility(View.VISIBLE);
                    pic2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    pic1.setVisibility(View.VISIBLE);
                    pic2.setVisibility(View.VISIBLE);
                    pic3.setVisibility(View.VISIBLE);
                    break;
            }

            // The loop is bounded by both arrays, so at most three URLs are loaded, one per slot
            // in order.
            for (int i=0; i<photos.length && i<views.size(); i++){
                String url = photos[i];
                ImageLoader.getInstance().displayPlaceholderImage(views.get(i),url);
            }
        }
    }
}
