/*
 * Lists the comments for one good in a pull-to-refresh list that can be pulled from both ends. The
 * fragment arguments supply the good id (default "") and the comment type. Each load sends those
 * values plus keyword to ApiService.fetchComments with a CommentListCallback that receives this
 * fragment. keyword is reset to "" when the view is created and in resetAndLoad. CommentAdapter
 * renders each GoodComment as a read-only rating, its text, the creator's phone, the time and
 * spec, and up to three photos taken from a comma-separated url string.
 */
package com.velbelix.agricul.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.normal.GoodComment;
import com.velbelix.agricul.cache.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 展示评论
 */
@ContentView(R.layout.fragment_comment)
public class CommentFragment extends BusinessBaseFragment {
    private String goodId;
    /**
     * getInt without a default gives 0 when "extra_comment_type" is absent.
     */
    private int commentType;
    @ViewInject(R.id.comment_display)
    PullToRefreshListView commentList;
    BaseAdapter adapter;

    /**
     * Sent with every fetch. Both entry points clear it, so a fresh load never filters by an old
     * keyword.
     */
    String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        keyword = "";
        goodId = getArguments().getString("extra_good_id", "");
        commentType = getArguments().getInt("extra_comment_type");

        // BOTH enables pull-down and pull-up. CommentRefreshListener receives this fragment to
        // trigger its loads.
        commentList.setMode(PullToRefreshBase.Mode.BOTH);
        commentList.setOnRefreshListener(new CommentRefreshListener(this));
        load();
    }

    /**
     * Clears keyword first, so the reload fetches unfiltered comments.
     */
    final void resetAndLoad() {
        keyword = "";
        load();
    }

    final void load() {
        fetchComments();
    }

    public void fetchComments() {
        ApiService.fetchComments(goodId, commentType, keyword, new CommentListCallback(this));
    }
    /**
     * Reads the caller's list by reference, so the caller's later changes to it show up after a
     * data-change notification.
     */
    class CommentAdapter extends BaseAdapter {
        private Context context;
        List<GoodComment> comments;

        @Override
        public Object getItem(int position) {
            return getComment(position);
        }

        public CommentAdapter(Context context, List<GoodComment> comments) {
            this.context = context;
            this.comments = comments;
        }

        @Override
        public int getCount() {
            // Requires a non-null list; an empty list gives no rows.
            return comments.size();
        }

        public GoodComment getComment(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. Every field below is rewritten for each position, so no
            // stale content remains.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            }
            GoodComment info = getComment(position);
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.comment_item_ratingbar);
            TextView content = (TextView) view.findViewById(R.id.comment_item_content);
            TextView name = (TextView) view.findViewById(R.id.comment_item_name);
            TextView desc = (TextView) view.findViewById(R.id.comment_item_desc);
            ImageView comment_photo_fir = (ImageView) view.findViewById(R.id.photo_fir);
            ImageView comment_photo_sec = (ImageView) view.findViewById(R.id.photo_sec);
            ImageView comment_photo_thir = (ImageView) view.findViewById(R.id.photo_thir);

            ratingBar.setRating(info.getStarnumValue());
            // Disabling the bar makes it display-only, so the rating cannot be changed by touch.
            ratingBar.setEnabled(false);
            content.setText(info.getContent());
            name.setText(info.getCreateUserPhone());
            String spec = info.getGoodsSpecName();
            // Replaces a null spec with "". For example, time "t" and a null spec give "t  "
            // rather than "t  null".
            spec = TextUtils.isEmpty(spec) ? "" : spec;
            desc.setText(info.getCreateTime()+"  "+spec);

            // All three photo views are hidden first, so a recycled row that showed photos does
            // not keep them.
            comment_photo_fir.setVisibility(View.GONE);
            comment_photo_sec.setVisibility(View.GONE);
            comment_photo_thir.setVisibility(View.GONE);
            String imagesUrl = info.getImagesUrl();
            // A null or empty image string leaves all photo views hidden. For example, "a,b" splits
            // into 2 urls, which show and load the first two photo views.
            if (imagesUrl != null && imagesUrl.length() != 0){
                String[] split = imagesUrl.split(",");
                ArrayList<ImageView> arrayList = new ArrayList<>();
                arrayList.add(comment_photo_fir);
                arrayList.add(comment_photo_sec);
                arrayList.add(comment_photo_thir);
                // For 1 to 3 urls, that many views are shown, in order: first, then second, then
                // third.
                switch (split.length) {
                    case 3:
                        comment_photo_fir.setVisibility(View.VISIBLE);
                        comment_photo_sec.setVisibility(View.VISIBLE);
                        comment_photo_thir.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        comment_photo_fir.setVisibility(View.VISIBLE);
                        comment_photo_sec.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        comment_photo_fir.setVisibility(View.VISIBLE);
                        break;
                }
                // only as many images as there are photo views
                for (int i = 0; i < split.length && i < arrayList.size(); i++) {
                    String url = split[i];
                    ImageLoader.getInstance().displayPlaceholderImage(arrayList.get(i), url);
                }
            }else{
                Log.i("2222","wucaozuo");
            }
            return view;
        }
    }
}
