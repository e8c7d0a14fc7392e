/*
 * Builds the pay-password dialog as a vertical LinearLayout, all in code, with four parts from top
 * to bottom: a header, a masked six-digit field, a right-aligned forgot-password link and a
 * full-width pay button. Sizes, colours, strings and drawables come from ResDimens, ResColors,
 * ResStrings and ResDrawables. Each interactive view gets an id so that calling code can find it
 * after getView returns. The method keeps no state, so each call builds a fresh, unattached tree.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * The pay-password dialog: a back arrow and title, the 6-digit password field, "forgot password"
 * and the pay button.
 */
public class sp_pmt_dialog {

    /**
     * Layout sp_pmt_dialog
     */
    public static View getView(Context context) {
        // One margin value pads the root and sets the top gap above the field and the button, so
        // changing this dimen moves all the main spacing together.
        int margin = ResDimens.getDimen(R.dimen.sp_margin);
        LinearLayout root = new LinearLayout(context, null);
        // The width is fixed at 300dp, converted to pixels by getPx, and the height wraps the
        // children. The params are FrameLayout params, so they describe how the root sits in a
        // FrameLayout parent.
        root.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("300dp"), ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_bg));
        root.setPadding(margin, margin, margin, margin);

        //返回 + 标题
        {
            // A RelativeLayout lets the back icon and the title be placed independently: the icon
            // sits at the start edge and the title is centred across the full header width, not in
            // the space left after the icon.
            RelativeLayout header = new RelativeLayout(context, null);
            header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView back = new ImageView(context, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResDimens.getPx("24dp"), ResDimens.getPx("24dp"));
            // The 24dp icon is only vertically centred, so it keeps the default start-edge
            // position.
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            back.setLayoutParams(params);
            // This id is the only handle on the back icon, for whatever code attaches its click
            // action.
            back.setId(R.id.custom_dialog_back_img);
            back.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_cancle));
            header.addView(back);

            TextView title = new TextView(context, null);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With CENTER_IN_PARENT the title stays centred whatever the icon's width.
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
            title.setLayoutParams(params2);
            title.setText(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_label));
            title.setTextColor(ResColors.getColor(R.color.sp_textColor));
            // With COMPLEX_UNIT_PX the dimen is used as raw pixels, so the platform does not scale
            // it a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
            header.addView(title);
            root.addView(header);
        }

        //密码
        {
            EditText editText = new EditText(context, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            params.topMargin = margin;
            editText.setLayoutParams(params);
            editText.setId(R.id.sp_pmt_dialog_pwd_et);
            editText.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_pwdet));
            // Centred gravity puts both the hint and the typed digits in the middle of the field.
            editText.setGravity(Gravity.CENTER);
            editText.setHint(ResStrings.getString(R.string.sp_pmt_verifypmtpwd_hint));
            editText.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
            editText.setTextColor(ResColors.getColor(R.color.sp_textColor));
            // The number class with the password variation shows a numeric keypad and masks each
            // digit as it is entered.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // LengthFilter(6) caps the text at six characters: a seventh key press is dropped, and
            // pasted text is cut to its first six characters. setFilters replaces any filters set
            // earlier.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
            root.addView(editText);
        }

        //忘记密码
        {
            TextView textView = new TextView(context, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout gravity RIGHT inside the vertical root pushes this wrap-content text to the
            // right edge. Its small top margin keeps it closer to the field than the main margin
            // would.
            params.gravity = Gravity.RIGHT;
            params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
            textView.setLayoutParams(params);
            textView.setId(R.id.custom_fgtpwd_tv);
            textView.setText(ResStrings.getString(R.string.sp_pmt_dialog_fgtpwd_label));
            textView.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
            root.addView(textView);
        }

        //支付
        {
            Button button = new Button(context, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
            params.topMargin = margin;
            button.setLayoutParams(params);
            button.setId(R.id.custom_pay_btn);
            button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
            button.setText(ResStrings.getString(R.string.sp_pmt_payNow));
            // White text is used against the button's shape background.
            button.setTextColor(ResColors.getColor(R.color.white));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
            root.addView(button);
        }
        // The returned root has no parent; the caller is the one that attaches it.
        return root;
    }
}
