/*
 * Builds one row of a bound-card list. A square bank icon sits beside a detail column holding the
 * bank name, a status spot and the card type. Below them come a right-aligned card-number line and
 * a 1px divider. getView returns a new, unattached tree on each call, so a list can build one per
 * row and fill it through the ids. In the status spot a FrameLayout stacks a default badge and an
 * unavailable notice in the same place, with the notice starting invisible. Whichever of the two
 * shows therefore takes the same space beside the name.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_bindcard_manager_item {

    /**
     * Layout sp_bindcard_manager_item
     */
    public static View getView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context, null);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(ResColors.getColor(R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is left and top only. The zero right padding lets the closing divider reach the
        // right edge, while the left padding indents every child, the divider included.
        linearLayout.setPadding(
                ResDimens.getDimen(R.dimen.sp_margin),
                ResDimens.getDimen(R.dimen.sp_margin_ss),
                ResDimens.getPx("0"),
                ResDimens.getPx("0"));

        //图标
        {
            LinearLayout linearLayout2 = new LinearLayout(context, null);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            {
                WebImageView webImageView = new WebImageView(context, null);
                // Width and height both use sp_bankicon_width, so the icon is always square.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResDimens.getDimen(R.dimen.sp_bankicon_width),
                        ResDimens.getDimen(R.dimen.sp_bankicon_width));
                params.gravity = Gravity.CENTER_VERTICAL;
                webImageView.setLayoutParams(params);
                webImageView.setId(R.id.sp_bindcard_manager_item_iv);
                linearLayout2.addView(webImageView);
            }

            //详情
            {
                LinearLayout linearLayout3 = new LinearLayout(context, null);
                // A MATCH_PARENT width in the horizontal row gives the column all the width to the
                // right of the icon, because the icon's width is already taken when the column is
                // measured.
                linearLayout3.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                // Left padding separates the text from the icon. Right padding keeps the badge off
                // the row's right edge, since the root has no right padding of its own.
                linearLayout3.setPadding(
                        ResDimens.getDimen(R.dimen.sp_margin_s),
                        ResDimens.getPx("0"),
                        ResDimens.getDimen(R.dimen.sp_margin),
                        ResDimens.getPx("0"));
                //银行名称
                {
                    LinearLayout linearLayout4 = new LinearLayout(context, null);
                    linearLayout4.setLayoutParams(
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    {
                        TextView textView2 = new TextView(context, null);
                        // Zero width with weight 1 gives the name every pixel the status frame
                        // does not need. A long bank name is therefore cut in the middle instead
                        // of pushing the badge out of the row.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.weight = 1.0f;
                        textView2.setLayoutParams(params);
                        textView2.setId(R.id.sp_bindcard_manager_item_bankname_tv);
                        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
                            textView2.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
                        } else {
                            textView2.setTextColor(ResColors.getColor(R.color.sp_textColor));
                        }
                        textView2.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        textView2.setMaxLines(1);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
                        linearLayout4.addView(textView2);
                    }

                    // 默认
                    {
                        FrameLayout frameLayout = new FrameLayout(context, null);
                        // A wrap-content FrameLayout sizes itself to the larger of its two
                        // children. The notice is INVISIBLE rather than GONE, so its width still
                        // counts and the frame keeps one width whichever child is showing.
                        frameLayout.setLayoutParams(
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        //默认绑定卡
                        {
                            TextView textView = new TextView(context, null);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Right gravity places the badge at the frame's right edge, so if the
                            // notice is wider, the badge sits flush right within that wider frame.
                            params.gravity = Gravity.RIGHT;
                            textView.setLayoutParams(params);
                            textView.setId(R.id.sp_bindcard_manager_item_default_tv);
                            // Both the background and the text color come from selectors, so the
                            // badge's look follows the view's state.
                            textView.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_defaultbindcard));
                            // The label reads "Default" and is a literal here, not a ResStrings
                            // lookup like the other texts.
                            textView.setText("默认");
                            if (ResColors.containsInColorStats(R.color.sp_selector_color_bindcard)) {
                                textView.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_bindcard));
                            } else {
                                textView.setTextColor(ResColors.getColor(R.color.sp_selector_color_bindcard));
                            }

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
                            textView.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),
                                    ResDimens.getDimen(R.dimen.sp_margin_sss),
                                    ResDimens.getDimen(R.dimen.sp_margin_ss),
                                    ResDimens.getDimen(R.dimen.sp_margin_sss));
                            frameLayout.addView(textView);
                        }

                        //不可用
                        {
                            TextView textView = new TextView(context, null);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            textView.setLayoutParams(params);
                            textView.setId(R.id.sp_bindcard_manager_item_unavailable_tv);
                            if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
                                textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
                            } else {
                                textView.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
                            }
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
                            // This literal says the card is temporarily unavailable. Because it
                            // starts INVISIBLE, only the default badge shows in the shared spot at
                            // first.
                            textView.setText("该卡暂不可用");
                            textView.setVisibility(View.INVISIBLE);
                            frameLayout.addView(textView);
                        }

                        linearLayout4.addView(frameLayout);
                    }

                    linearLayout3.addView(linearLayout4);
                }

                {
                    TextView textView = new TextView(context, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(params);
                    // The card-type line sits under the bank-name row, in the label color at
                    // normal text size.
                    textView.setId(R.id.sp_bindcard_manager_item_cardtype_tv);
                    if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
                        textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
                    } else {
                        textView.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
                    linearLayout3.addView(textView);
                }

                linearLayout2.addView(linearLayout3);
            }

            linearLayout.addView(linearLayout2);
        }

        {
            TextView textView = new TextView(context, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin stands in for the root's missing right padding. The right-aligned
            // card number therefore ends level with the detail column's padded right edge, since
            // both are inset by sp_margin from the root's edge.
            params.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
            textView.setLayoutParams(params);
            textView.setId(R.id.sp_bindcard_manager_item_cardno_tv);
            textView.setGravity(Gravity.RIGHT);
            if (ResColors.containsInColorStats(R.color.sp_textColor)) {
                textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
            } else {
                textView.setTextColor(ResColors.getColor(R.color.sp_textColor));
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
            linearLayout.addView(textView);
        }

        {
            View view = new View(context, null);
            // A 1px line in sp_lineColor, with a small top margin, ends the row. The root has zero
            // bottom padding, so the line sits at the row's very bottom.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px"));
            params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
            view.setLayoutParams(params);
            view.setId(R.id.sp_bindcard_manager_item_line_view);
            view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
            linearLayout.addView(view);
        }
        return linearLayout;
    }
}
