/*
 * Shows one read-only row per ordered good with the buyer's existing review of it: star rating,
 * picked tags, written text and up to three photos. Goods and comments are matched by index, so
 * the comment list must hold at least as many entries as there are goods. A null comment leaves
 * the row with only the good's title and image. getView finds the row's views, stores them in
 * instance fields and resets them. bindComment, applyTags and disableCheckBoxes then write to
 * those fields, so they only work inside a getView call for the same row.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BaseListAdapter;
import com.velbelix.agricul.bean.normal.CommentDetailBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseListAdapter {

    /**
     * The same list is handed to the base adapter; getCount, getItem and getGoods all read it, so
     * the row count follows the goods, not the comments.
     */
    private List<Uc_OrderListBean.ListBean.GoodsListBean> goodsList;

    /**
     * Holds the comment of the row bound most recently; every getView call overwrites it.
     */
    private CommentDetailBean comment;

    private List<CommentDetailBean> commentList;

    /**
     * These view fields point into whichever row getView bound last, not into any fixed row.
     */
    private LinearLayout goodLayout;

    private LinearLayout bottomLayout;

    private LinearLayout extraLayout;

    private RatingBar ratingBar;

    private ImageView photoImage1;
    private ImageView photoImage2;
    private ImageView photoImage3;

    private TextView remarkText;

    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    public List<CommentDetailBean> getComments() {
        return commentList;
    }

    /**
     * Stores both list references as given; comments entry i is shown with goods entry i.
     */
    public GoodsCommentAdapter(Context context, List<CommentDetailBean> comments, List<Uc_OrderListBean.ListBean.GoodsListBean> goods) {
        super(context, goods);
        this.context = context;
        this.goodsList = goods;
        this.commentList = comments;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    public Uc_OrderListBean.ListBean.GoodsListBean getGoods(int index) {
        return goodsList.get(index);
    }

    private CheckBox goodCheckBox1;
    private CheckBox goodCheckBox2;
    private CheckBox goodCheckBox3;
    private CheckBox goodCheckBox4;
    private CheckBox goodCheckBox5;
    private CheckBox goodCheckBox6;
    private CheckBox goodCheckBox7;
    private CheckBox goodCheckBox8;
    private CheckBox goodCheckBox9;
    private CheckBox goodCheckBox10;
    private TextView feelText;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Uc_OrderListBean.ListBean.GoodsListBean goods = (Uc_OrderListBean.ListBean.GoodsListBean) getItems().get(position);
        // Throws IndexOutOfBoundsException if the comment list is shorter than the goods list; a
        // null entry is allowed and skips bindComment below.
        comment = commentList.get(position);
        Log.i("2222", "dijige " + comment);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_uc_get_comment_item, parent, false);
        }

        goodLayout = (LinearLayout) ViewUtils.findCachedView(convertView, R.id.goodLL);
        bottomLayout = (LinearLayout) ViewUtils.findCachedView(convertView, R.id.bottomLL);

        ImageView imgIV = (ImageView) ViewUtils.findCachedView(convertView, R.id.imgIV);
        TextView nameText = (TextView) ViewUtils.findCachedView(convertView, R.id.nameTV);
        ratingBar = (RatingBar) ViewUtils.findCachedView(convertView, R.id.ratingBar);

        remarkText = (TextView) ViewUtils.findCachedView(convertView, R.id.remarkET);

        photoImage1 = (ImageView) ViewUtils.findCachedView(convertView, R.id.photoIB);
        photoImage2 = (ImageView) ViewUtils.findCachedView(convertView, R.id.photoIB2);
        photoImage3 = (ImageView) ViewUtils.findCachedView(convertView, R.id.photoIB3);

        feelText = (TextView) ViewUtils.findCachedView(convertView, R.id.tv_feel);

        goodCheckBox1 = (CheckBox) ViewUtils.findCachedView(convertView, R.id.goodCB1);
        goodCheckBox2 = (CheckBox) ViewUtils.findCachedView(convertView, R.id.goodCB2);
        goodCheckBox3 = (CheckBox) ViewUtils.findCachedView(convertView, R.id.goodCB3);
        goodCheckBox4 = (CheckBox) ViewUtils.findCachedView(convertView, R.id.goodCB4);
        goodCheckBox5 = (CheckBox) ViewUtils.findCachedView(convertView, R.id.goodCB5);

        // A recycled row still shows the previous comment, so return its views to the layout state.
        for (CheckBox box : new CheckBox[]{goodCheckBox1, goodCheckBox2, goodCheckBox3, goodCheckBox4, goodCheckBox5}) {
            // Unchecking first matters because applyTags only ever checks boxes; without it, a tag
            // from the previous comment would stay ticked.
            box.setChecked(false);
            restoreDefault(box);
        }
        for (View view : new View[]{feelText, remarkText, photoImage1, photoImage2, photoImage3}) {
            restoreDefault(view);
        }
        // Reset so that a row whose comment is null does not keep the previous rating.
        ratingBar.setRating(0);

        nameText.setText(goods.getTitle());
        ImageLoader.getInstance().displayPlaceholderImage(imgIV, goods.getLogoId());

        if (comment != null) {
            bindComment(comment);
        }

        return convertView;
    }

    /**
     * Maps one tag string to a checkbox. Tags 1 to 5 tick boxes 1 to 5 with their inflated labels,
     * while tags 6 to 10 tick the same five boxes but relabel them with complaint texts; for
     * example, tag 7 ticks box 2 and replaces its label. Every tag, including an unknown one, also
     * disables all five boxes so the review cannot be edited.
     */
    private void applyTags(String tag) {
        switch (tag) {
            case "1":
                goodCheckBox1.setChecked(true);
                disableCheckBoxes();
                break;
            case "2":
                goodCheckBox2.setChecked(true);
                disableCheckBoxes();
                break;
            case "3":
                goodCheckBox3.setChecked(true);
                disableCheckBoxes();
                break;
            case "4":
                goodCheckBox4.setChecked(true);
                disableCheckBoxes();
                break;
            case "5":
                goodCheckBox5.setChecked(true);
                disableCheckBoxes();
                break;
            case "6":
                goodCheckBox1.setChecked(true);
                goodCheckBox1.setText("质量不好");
                disableCheckBoxes();
                break;
            case "7":
                goodCheckBox2.setChecked(true);
                goodCheckBox2.setText("价格不合理");
                disableCheckBoxes();
                break;
            case "8":
                goodCheckBox3.setChecked(true);
                goodCheckBox3.setText("物流太慢");
                disableCheckBoxes();
                break;
            case "9":
                goodCheckBox4.setChecked(true);
                goodCheckBox4.setText("服务态度差");
                disableCheckBoxes();
                break;
            case "10":
                goodCheckBox5.setChecked(true);
                goodCheckBox5.setText("包装破损");
                disableCheckBoxes();
                break;
            default:
                disableCheckBoxes();
                break;
        }
    }

    /**
     * Leaves the checked state untouched and only stops the user from toggling the boxes.
     */
    private void disableCheckBoxes() {
        goodCheckBox1.setEnabled(false);
        goodCheckBox2.setEnabled(false);
        goodCheckBox3.setEnabled(false);
        goodCheckBox4.setEnabled(false);
        goodCheckBox5.setEnabled(false);
    }

    /**
     * Remembers the inflated text (or, for other views, visibility) on first use and puts it back
     * on later calls.
     */
    private void restoreDefault(View view) {
        // The view's own id is the tag key, so each view keeps its saved default under its id.
        // Because the first call happens in getView before any binding, the saved value is the
        // freshly inflated state.
        Object saved = view.getTag(view.getId());
        if (saved == null) {
            // TextViews, which include the CheckBoxes, save their text because applyTags and
            // bindComment change text; image views save their visibility because bindComment
            // changes that.
            saved = view instanceof TextView ? ((TextView) view).getText() : (Object) view.getVisibility();
            view.setTag(view.getId(), saved);
        } else if (view instanceof TextView) {
            ((TextView) view).setText((CharSequence) saved);
        } else {
            view.setVisibility((Integer) saved);
        }
    }

    /**
     * Fills the current row from one comment in this order: rating, tags, remark text, photos.
     * Every step writes to the view fields set by the getView call in progress.
     */
    private void bindComment(CommentDetailBean comment) {
        // 设置选中的评分
        int starNum = Integer.parseInt(comment.getStarnum());
        // starNum comes from Integer.parseInt, so getStarnum must hold a plain integer string; the
        // bar is then disabled to keep the rating read-only.
        ratingBar.setRating(starNum);
        ratingBar.setEnabled(false);

        // 选中的好评/差评
        String mark = comment.getMark();
        // Example: a mark of ",7,10," splits into "", "7" and "10"; the empty piece is skipped,
        // which leaves tags 7 and 10.
        List<String> list = new ArrayList<>();

        // the tags are comma-separated ("7,10,"): tag 10 is two characters
        for (String tag : mark.split(",")) {
            if (tag.isEmpty()) {
                continue;
            }
            list.add(tag);
        }

        // A comment with no tags still gets its boxes disabled.
        if (list == null || list.size() == 0) {
            disableCheckBoxes();
        }
        else {
            // With four or five stars, the tags appear under the layout's own heading; below four,
            // the heading is first replaced with a complaint prompt. In both cases each tag is
            // applied in order.
            if(starNum >= 4) {
                for (int i = 0; i < list.size(); i++) {
                    applyTags(list.get(i));
                }
            } else {
                feelText.setText("您想吐槽的地方?");
                for (int i = 0; i < list.size(); i++) {
                    applyTags(list.get(i));
                }
            }

        }

        // 评论内容
        remarkText.setText(comment.getContent());

        // 评论的图片们
        String images = comment.getImagesUrl();
        // A null or empty image string leaves the photo views in the state restored in getView.
        if (images != null && images.length() != 0) {
            String[] imagesArray = images.split(",");

            List<ImageView> ivs = new ArrayList<>();

            ivs.add(photoImage1);
            ivs.add(photoImage2);
            ivs.add(photoImage3);
            // For one to three ids, that many photo views, counted from the first, are made
            // visible; for example, two ids show photoImage1 and photoImage2.
            switch (imagesArray.length) {
                case 1:
                    photoImage1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    photoImage1.setVisibility(View.VISIBLE);
                    photoImage2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    photoImage1.setVisibility(View.VISIBLE);
                    photoImage2.setVisibility(View.VISIBLE);
                    photoImage3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // ivs has three entries, so ids past the third are not shown.
            for(int i = 0; i < imagesArray.length && i < ivs.size(); i++) {
                String logoId = imagesArray[i];
                ImageLoader.getInstance().displayPlaceholderImage(ivs.get(i), logoId);
            }
        }
    }

}
