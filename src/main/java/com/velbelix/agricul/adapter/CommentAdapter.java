/*
 * Read-only list of goods reviews. Each row shows the ordered good's title and image and, when the
 * bean carries a review, its star rating, chosen tags, text and up to three photos. getView looks
 * up the row's views into instance fields, resets them, then calls bindComment, which sets rating
 * and text and uses applyMark and disableCheckBoxes for the tag boxes. Those fields point at the
 * row being bound only during that getView call, so the helpers work only inside it.
 */
package com.velbelix.agricul.adapter;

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
import com.velbelix.agricul.bean.normal.CommentListBean;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseListAdapter {

    /**
     * The row widgets below are reassigned on every getView call and refer to the row currently
     * being bound.
     */
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;
    private CheckBox checkBox7;
    private CheckBox checkBox8;
    private CheckBox checkBox9;
    private CheckBox checkBox10;


    private LinearLayout goodsLayout;
    private LinearLayout middleLayout;
    private LinearLayout bottomLayout;

    private RatingBar ratingBar;
    private TextView remarkText;
    private TextView feelText;
    private ImageView photoView1;
    private ImageView photoView2;
    private ImageView photoView3;


    /**
     * The same list handed to the base class. It must not be null, since getCount and getView read
     * it without a check.
     */
    private List<CommentListBean> comments;
    /**
     * Review of the row currently being bound. When it is null, the row keeps its reset, empty
     * state.
     */
    private CommentListBean.GoodsCommentVO goodsComment;

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    public CommentAdapter(Context context, List comments) {
        super(context, comments);
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    public CommentListBean getComment(int position) {
        return comments.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListBean comment = comments.get(position);
        goodsComment = comments.get(position).getGoodsCommentVO();
        Log.i("2222", "dijige " + goodsComment);
        View view = convertView;
        // Only an empty convertView inflates a new row, against parent but not attached to it; a
        // recycled row keeps its layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_uc_get_comment_item, parent, false);
        }

        goodsLayout = (LinearLayout) ViewUtils.findCachedView(view, R.id.goodLL);
        bottomLayout = (LinearLayout) ViewUtils.findCachedView(view, R.id.bottomLL);

        ImageView imgIV = (ImageView) ViewUtils.findCachedView(view, R.id.imgIV);
        TextView nameView = (TextView) ViewUtils.findCachedView(view, R.id.nameTV);

        ratingBar = (RatingBar) ViewUtils.findCachedView(view, R.id.ratingBar);
        remarkText = (TextView) ViewUtils.findCachedView(view, R.id.remarkET);
        photoView1 = (ImageView) ViewUtils.findCachedView(view, R.id.photoIB);
        photoView2 = (ImageView) ViewUtils.findCachedView(view, R.id.photoIB2);
        photoView3 = (ImageView) ViewUtils.findCachedView(view, R.id.photoIB3);
        feelText = (TextView) ViewUtils.findCachedView(view, R.id.tv_feel);


        checkBox1 = (CheckBox) ViewUtils.findCachedView(view, R.id.goodCB1);
        checkBox2 = (CheckBox) ViewUtils.findCachedView(view, R.id.goodCB2);
        checkBox3 = (CheckBox) ViewUtils.findCachedView(view, R.id.goodCB3);
        checkBox4 = (CheckBox) ViewUtils.findCachedView(view, R.id.goodCB4);
        checkBox5 = (CheckBox) ViewUtils.findCachedView(view, R.id.goodCB5);


        // The ordered-goods part is read without a null check, so each bean needs an OrderGoodsVO.
        nameView.setText(comment.getOrderGoodsVO().getTitle());


        ImageLoader.getInstance().displayPlaceholderImage(imgIV, comment.getOrderGoodsVO().getLogoId());
        // A recycled row is reset first so it keeps none of the previous row's stars, tags, text
        // or photos.
        restoreText(checkBox1);
        restoreText(checkBox2);
        restoreText(checkBox3);
        restoreText(checkBox4);
        restoreText(checkBox5);
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        // The feel text is restored as well, because bindComment replaces it with a complaint
        // prompt for low ratings.
        restoreText(feelText);
        ratingBar.setRating(0);
        remarkText.setText("");
        photoView1.setVisibility(View.GONE);
        photoView2.setVisibility(View.GONE);
        photoView3.setVisibility(View.GONE);
        // Only a present review binds; otherwise the row shows zero stars, no checked tags, empty
        // remark and no photos.
        if (goodsComment != null) {
            bindComment(goodsComment);
        }


        return view;
    }

    /**
     * Marks 1 to 5 check the matching box and keep the layout's tag text. Marks 6 to 10 check
     * boxes 1 to 5 again but replace their text with a complaint label; for example, mark 8 checks
     * the third box and relabels it. Every case, unknown marks included, ends by disabling all
     * five boxes.
     */
    private void applyMark(String mark) {
        switch (mark) {
            case "1":
                checkBox1.setChecked(true);
                disableCheckBoxes();
                break;
            case "2":
                checkBox2.setChecked(true);
                disableCheckBoxes();
                break;
            case "3":
                checkBox3.setChecked(true);
                disableCheckBoxes();
                break;
            case "4":
                checkBox4.setChecked(true);
                disableCheckBoxes();
                break;
            case "5":
                checkBox5.setChecked(true);
                disableCheckBoxes();
                break;
            case "6":
                checkBox1.setChecked(true);
                checkBox1.setText("质量不好");
                disableCheckBoxes();
                break;
            case "7":
                checkBox2.setChecked(true);
                checkBox2.setText("价格不合理");
                disableCheckBoxes();
                break;
            case "8":
                checkBox3.setChecked(true);
                checkBox3.setText("物流太慢");
                disableCheckBoxes();
                break;
            case "9":
                checkBox4.setChecked(true);
                checkBox4.setText("服务态度差");
                disableCheckBoxes();
                break;
            case "10":
                checkBox5.setChecked(true);
                checkBox5.setText("包装破损");
                disableCheckBoxes();
                break;
            default:
                disableCheckBoxes();
        }


    }

    /**
     * Makes the five tag boxes read-only for the review being shown.
     */
    private void disableCheckBoxes() {
        checkBox1.setEnabled(false);
        checkBox2.setEnabled(false);
        checkBox3.setEnabled(false);
        checkBox4.setEnabled(false);
        checkBox5.setEnabled(false);
    }

    /**
     * Keeps the layout's text on first bind and puts it back on every later bind.
     */
    private void restoreText(TextView textView) {
        // The tag is keyed by the view's own id, so the saved text stays with the view across
        // recycling. The first call on a fresh view saves the layout text, and later calls put it
        // back over labels that applyMark or bindComment changed.
        if (textView.getTag(textView.getId()) == null) {
            textView.setTag(textView.getId(), textView.getText());
        }
        textView.setText((CharSequence) textView.getTag(textView.getId()));
    }

    private void bindComment(CommentListBean.GoodsCommentVO goodsComment) {
        int ratingBarNum;
        // A missing star count counts as 0; a value that is not an integer makes parseInt throw
        // NumberFormatException out of getView.
        if (goodsComment.getStarnum() != null) {
            ratingBarNum = Integer.parseInt(goodsComment.getStarnum());
        } else {
            ratingBarNum = 0;
        }
        ratingBar.setRating(ratingBarNum);
        // The rating bar only displays the stored rating.
        ratingBar.setEnabled(false);
        String mark = goodsComment.getMark();
        List<String> applyList = new ArrayList<>();

        // Splits mark at commas and drops empty entries. For example, "1,3,10" gives 1, 3 and
        // 10.
        if (mark != null) {
            for (String s : mark.split(",")) {
                if (s.length() != 0) {
                    applyList.add(s);
                }
            }
        }

        String content = goodsComment.getContent();

        // With no marks the boxes are only disabled and the feel text keeps its reset text.
        // Ratings of 4 or more apply the marks under the layout's prompt; lower ratings first
        // switch to the complaint question. For example, stars "2" with mark "7,9" show the
        // question with boxes 2 and 4 checked and relabelled.
        if (applyList == null || applyList.size() == 0) {
            disableCheckBoxes();
        } else if (ratingBarNum >= 4) {
            for (int i = 0; i < applyList.size(); i++) {
                applyMark(applyList.get(i));
            }
        } else {
            feelText.setText("您想吐槽的地方?");
            for (int i = 0; i < applyList.size(); i++) {
                applyMark(applyList.get(i));
            }
        }

        // A null content leaves the remark text empty.
        remarkText.setText(content);

        String imgUrlArr = goodsComment.getImagesUrl();
        if (imgUrlArr != null && imgUrlArr.length() != 0) {
            // The URLs are split at commas, so "a,b" yields two photos.
            String[] url = imgUrlArr.split(",");


            ArrayList<ImageView> photoIB = new ArrayList<>();
            photoIB.add(photoView1);
            photoIB.add(photoView2);
            photoIB.add(photoView3);

            // Photo views are hidden in getView and made visible here.
            switch (url.length) {
                case 1:
                    photoView1.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    photoView1.setVisibility(View.VISIBLE);
                    photoView2.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    photoView1.setVisibility(View.VISIBLE);
                    photoView2.setVisibility(View.VISIBLE);
                    photoView3.setVisibility(View.VISIBLE);
                    break;
            }

            // Each URL loads into the photo view at the same index; URLs past the third are not
            // shown.
            for (int i = 0; i < url.length && i < photoIB.size(); i++) {
                String s = url[i];
                ImageLoader.getInstance().displayPlaceholderImage(photoIB.get(i), s);
            }
        }
    }
}
