/*
 * Builds the body of a general notice dialog. It holds a centered title, a message area at least
 * 40dp tall, a horizontal divider, and a row of three equally wide buttons (cancel, middle and
 * confirm) split by two 1dp vertical lines. Everything sits in one ScrollView, so when the content
 * is taller than the space it is given, the whole dialog scrolls, buttons included. getView
 * returns an unattached tree, and the ids on the title, message, container, buttons and lines let
 * the code that shows the dialog reach each part.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_customdialog {

    /**
     * Layout sp_customdialog
     */
    public static View getView(Context context) {
        ScrollView scrollView = new ScrollView(context, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Center gravity places the scroll view in the middle of a FrameLayout parent when the
        // content is shorter than that parent.
        params.gravity = Gravity.CENTER;
        scrollView.setLayoutParams(params);
        {
            LinearLayout linearLayout = new LinearLayout(context, null);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(params2);
            // A minimum width of 200dp keeps a short title and short button texts from producing a
            // narrow dialog.
            linearLayout.setMinimumWidth(ResDimens.getPx("200dp"));
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            //标题title
            {
                TextView textView = new TextView(context, null);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params3.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
                textView.setLayoutParams(params3);
                textView.setId(R.id.sp_customdialog_title_tv);
                textView.setGravity(Gravity.CENTER);
                // sp_notice is only the starting title text; the id above lets it be replaced.
                textView.setText(ResStrings.getString(R.string.sp_notice));
                if (ResColors.containsInColorStats(R.color.sp_textColor)) {
                    textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
                } else {
                    textView.setTextColor(ResColors.getColor(R.color.sp_textColor));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
                linearLayout.addView(textView);
            }

            //消息提示
            {
                RelativeLayout relativeLayout = new RelativeLayout(context, null);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params3.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
                relativeLayout.setLayoutParams(params3);
                relativeLayout.setId(R.id.sp_customdialog_messageContainer_rl);
                relativeLayout.setGravity(Gravity.CENTER);
                // The container is at least 40dp tall, so the space between the title and the
                // buttons does not collapse when the message is short or empty.
                relativeLayout.setMinimumHeight(ResDimens.getPx("40dp"));
                {
                    TextView textView = new TextView(context, null);
                    // The message fills its container inside side margins of sp_margin, with a
                    // smaller sp_margin_ss gap above it.
                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params4.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
                    params4.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
                    params4.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
                    textView.setLayoutParams(params4);
                    textView.setId(R.id.sp_customdialog_message_tv);
                    if (ResColors.containsInColorStats(R.color.sp_textColor)) {
                        textView.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
                    } else {
                        textView.setTextColor(ResColors.getColor(R.color.sp_textColor));
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
                    relativeLayout.addView(textView);
                }

                linearLayout.addView(relativeLayout);
            }

            {
                LinearLayout linearLayout2 = new LinearLayout(context, null);
                linearLayout2.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp")));
                linearLayout2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
                linearLayout.addView(linearLayout2);
            }

            //按钮布局
            {
                LinearLayout linearLayout2 = new LinearLayout(context, null);
                linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // At least 40dp tall, so the buttons keep a usable height even with small text.
                linearLayout2.setMinimumHeight(ResDimens.getPx("40dp"));
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

                {
                    Button button = new Button(context, null);
                    // Each button has MATCH_PARENT width and weight 1. LinearLayout first measures
                    // each at the full row width, then shares the negative leftover equally. For a
                    // 302px row with two 1px lines: 3×302+2=908, leftover −606, so each button
                    // gets 302−202=100px. A button set GONE is skipped, and the rest split the row
                    // again.
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params3.weight = 1.0f;
                    button.setLayoutParams(params3);
                    button.setId(R.id.sp_customdialog_cancel_btn);
                    button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn_select));
                    button.setText(ResStrings.getString(R.string.sp_cancel));
                    if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
                        button.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
                    } else {
                        button.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
                    }
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
                    linearLayout2.addView(button);
                }

                {
                    View view = new View(context, null);
                    // A 1dp vertical line as tall as the row. It has its own id, so it can be
                    // hidden separately from the buttons beside it.
                    view.setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("1dp"), ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setId(R.id.sp_customdialog_firstline_v);
                    view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
                    linearLayout2.addView(view);
                }

                //中间的按钮
                {
                    Button button = new Button(context, null);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params3.weight = 1.0f;
                    button.setLayoutParams(params3);
                    button.setId(R.id.sp_customdialog_neutral_btn);
                    // The middle button uses the same background selector as cancel, and its
                    // starting text is sp_hidden.
                    button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn_select));
                    button.setText(ResStrings.getString(R.string.sp_hidden));
                    if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
                        button.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
                    } else {
                        button.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
                    }
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
                    linearLayout2.addView(button);
                }

                {
                    View view = new View(context, null);
                    view.setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("1dp"), ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setId(R.id.sp_customdialog_secondline_v);
                    view.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
                    linearLayout2.addView(view);
                }

                {
                    Button button = new Button(context, null);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params3.weight = 1.0f;
                    button.setLayoutParams(params3);
                    button.setId(R.id.sp_customdialog_confirm_btn);
                    // Confirm is the only button with the right-button selector as its background.
                    button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_rightbtn_select));
                    button.setText(ResStrings.getString(R.string.sp_ok));
                    if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
                        button.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
                    } else {
                        button.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
                    }
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
                    linearLayout2.addView(button);
                }

                linearLayout.addView(linearLayout2);
            }

            // A ScrollView takes a single direct child, so the whole content column is added as
            // one view.
            scrollView.addView(linearLayout);
        }
        return scrollView;
    }
}
