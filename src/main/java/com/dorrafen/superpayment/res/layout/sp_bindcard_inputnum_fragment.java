/*
 * Builds the card-number entry view as two stacked sections. The first is a white bar of fixed
 * height holding a label, a number field and a clear icon that starts hidden. The second holds a
 * small bank icon, a text pinned to the right, and a bank-name text squeezed between them. getView
 * creates a new tree on each call and returns its root without a parent. Code that uses it reaches
 * the field, the icon and the texts through the ids set here. Sizes, colors, strings and drawables
 * all come from the ResDimens, ResColors, ResStrings and ResDrawables helpers.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_bindcard_inputnum_fragment {

    /**
     * Layout sp_bindcard_inputnum_fragment
     */
    public static View getView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context, null);
        // The root gets FrameLayout params with wrapped height, so the column is only as tall as
        // its two sections together.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // 输入框section
        {
            LinearLayout linearLayout2 = new LinearLayout(context, null);
            linearLayout2.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height)));
            linearLayout2.setBackgroundColor(ResColors.getColor(R.color.white));
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

            {
                TextView textView2 = new TextView(context, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
                textView2.setLayoutParams(params);
                textView2.setText(ResStrings.getString(R.string.sp_bindcard_inputnum_label));
                // COMPLEX_UNIT_PX makes setTextSize take the getDimen result as raw pixels, so no
                // second dp or sp scaling is applied; every text size in these layouts follows
                // this pattern.
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
                linearLayout2.addView(textView2);
            }

            {
                EditText editText = new EditText(context, null);
                // Zero width plus weight 1 gives the field whatever width is left after the label
                // and icon are measured. For example, in a 1080px bar where the label and its
                // margin take 240px and the icon 60px, the field gets 780px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.0f;
                editText.setLayoutParams(params);
                editText.setId(R.id.sp_bindcard_inputnum_fragment_cardnum_et);
                // Dropping the background removes the platform's default field underline, so the
                // field blends into the white bar. The padding set below then gives only a left
                // gap from the label.
                editText.setBackgroundDrawable(null);
                editText.setHint(ResStrings.getString(R.string.sp_bindcard_inputnum_hint));
                // The number input class brings up a digit keypad, and one line keeps the card
                // number on a single row.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setMaxLines(1);
                editText.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
                editText.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"));
                linearLayout2.addView(editText);
            }

            {
                ImageView imageView = new ImageView(context, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                imageView.setId(R.id.sp_bindcard_inputnum_fragment_clear_iv);
                imageView.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
                // INVISIBLE rather than GONE keeps the icon's width reserved, so the weighted
                // field keeps its width when the icon is later made visible.
                imageView.setVisibility(View.INVISIBLE);
                imageView.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
                        ResDimens.getDimen(R.dimen.sp_margin_ss),
                        ResDimens.getDimen(R.dimen.sp_margin_ss),
                        ResDimens.getDimen(R.dimen.sp_margin_ss));
                linearLayout2.addView(imageView);
            }
            linearLayout.addView(linearLayout2);
        }

        //卡信息section
        {
            RelativeLayout relativeLayout = new RelativeLayout(context, null);
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //图标
            {
                WebImageView webImageView = new WebImageView(context, null);
                // The icon is a fixed 18dp square, centered vertically, and is the left anchor for
                // the bank-name text.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResDimens.getPx("18dp"), ResDimens.getPx("18dp"));
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
                webImageView.setLayoutParams(params);
                webImageView.setId(R.id.sp_bindcard_inputnum_fragment_icon_iv);
                relativeLayout.addView(webImageView);
            }

            //查询支持银行
            {
                TextView textView = new TextView(context, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pinned to the right edge; the bank-name text uses this view's id as its right
                // boundary.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                textView.setLayoutParams(params);
                textView.setId(R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv);
                textView.setText(ResStrings.getString(R.string.sp_bindcard_supportbank));
                // When ResColors reports this color among its state lists, a ColorStateList is
                // applied so the color can follow the view's state; otherwise a single color is
                // used. The same check recurs for every text color in these layouts.
                if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
                    textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
                } else {
                    textView.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
                textView.setPadding(ResDimens.getPx("0"),
                        ResDimens.getDimen(R.dimen.sp_margin_ss),
                        ResDimens.getDimen(R.dimen.sp_margin),
                        ResDimens.getDimen(R.dimen.sp_margin_ss));
                relativeLayout.addView(textView);
            }

            //银行名称
            {
                TextView textView = new TextView(context, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
                // LEFT_OF and RIGHT_OF confine the name to the space between the icon and the
                // right-hand text, so a long name cannot overlap either one.
                params.addRule(RelativeLayout.LEFT_OF, R.id.sp_bindcard_inputnum_factivity_querysupportbank_tv);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.sp_bindcard_inputnum_fragment_icon_iv);
                textView.setLayoutParams(params);
                textView.setId(R.id.sp_bindcard_inputnum_factivity_cardname_tv);
                // With a single line and a middle ellipsis, an over-long name keeps both its start
                // and its end visible.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setMaxLines(1);
                if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
                    textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
                } else {
                    textView.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
                }
                relativeLayout.addView(textView);
            }
            linearLayout.addView(relativeLayout);
        }

        return linearLayout;
    }
}
