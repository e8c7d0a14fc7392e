/*
 * Builds the after-payment dialog: a centred question label followed by three full-width answer
 * views, stacked in a 280dp vertical LinearLayout. All three answers come from the choice helper,
 * so they share one height, margin, background and text colour and differ only by id and text.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * The after-payment question "turn on micro-pay?" with three answers: right now, never, next time.
 */
public class sp_pmt_finish_dialog {

    /**
     * Layout sp_pmt_finish_dialog
     */
    public static View getView(Context context) {
        int margin = ResDimens.getDimen(R.dimen.sp_margin);
        LinearLayout root = new LinearLayout(context, null);
        // The width is 280dp and the height wraps, so the dialog grows with the three answer rows.
        root.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("280dp"), ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_bg));
        root.setPadding(margin, margin, margin, margin);

        TextView label = new TextView(context, null);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);
        label.setText(ResStrings.getString(R.string.sp_pmt_finish_dialog_label));
        label.setTextColor(ResColors.getColor(R.color.sp_textColor));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
        root.addView(label);

        // The order of addView sets the order on screen: rightnow first, then nexttime, then
        // nerver. The answer texts are literal strings, not string resources.
        root.addView(choice(context, R.id.sp_pmt_finish_dialog_rightnow_btn, "立即开通"));
        root.addView(choice(context, R.id.sp_pmt_finish_nexttime_btn, "下次再说"));
        root.addView(choice(context, R.id.sp_pmt_finish_dialog_nerver_btn, "不再提示"));
        return root;
    }

    /**
     * Builds one answer as a CheckBox of item height with a small top margin and centred text. The
     * id passed in is what calling code uses to tell the three answers apart.
     */
    private static CheckBox choice(Context context, int id, String text) {
        CheckBox box = new CheckBox(context, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_item_height));
        params.topMargin = ResDimens.getDimen(R.dimen.sp_margin_ss);
        box.setLayoutParams(params);
        box.setId(id);
        // A null button drawable removes the check mark, so only the text and the background
        // drawable are drawn.
        box.setButtonDrawable(null);
        box.setGravity(Gravity.CENTER);
        // All three answers share this background drawable, so any change to it affects every
        // choice.
        box.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_payfinish));
        box.setText(text);
        box.setTextColor(ResColors.getColor(R.color.sp_textColor));
        return box;
    }
}
