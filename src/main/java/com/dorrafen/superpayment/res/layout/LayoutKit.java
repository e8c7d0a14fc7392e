/*
 * Builds Android views in code instead of inflating XML, so the screen builders in this package
 * stack these pieces into columns. Each factory takes a Context, creates one widget, gives it the
 * id passed in, styles it from ResColors, ResDimens, ResDrawables and ResStrings, and attaches
 * LayoutParams for a LinearLayout parent. Composite helpers such as inputRow, agreement and
 * infoRow are made from the simpler ones (row, text, edit, clear), so every screen keeps the same
 * look. Values from dimen are used as pixel sizes. A caller that puts a piece into another kind of
 * parent must replace its LayoutParams after creation, as the supported-banks tabs do.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * The pieces the screen builders of this package are made of: a column of full-width rows in the
 * SDK's colours and sizes. Every method sets the view's id (0 = none) and its LayoutParams.
 */
final class LayoutKit {

    /**
     * Only static factories live here, so the class cannot be instantiated.
     */
    private LayoutKit() {
    }

    /**
     * Shorthand for ResDimens.getDimen. Every caller here treats the result as a size in pixels,
     * for padding, heights and text size alike.
     */
    static int dimen(int id) {
        return ResDimens.getDimen(id);
    }

    /** A vertical screen root that fills its parent. */
    static LinearLayout screen(Context context) {
        // column() has already set LinearLayout params through wide(). They are replaced here with
        // FrameLayout params so the root fills its parent in both directions.
        LinearLayout root = column(context, 0);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The root takes the divider colour, so any transparent gap between the white rows shows
        // in that colour.
        root.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        return root;
    }

    /**
     * Holds stacked sections at full width. Its height wraps its children.
     */
    static LinearLayout column(Context context, int id) {
        LinearLayout layout = new LinearLayout(context, null);
        layout.setId(id);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(wide());
        return layout;
    }

    /** A white row of item height; children are laid out from the left, centred vertically. */
    static LinearLayout row(Context context, int id) {
        LinearLayout layout = new LinearLayout(context, null);
        layout.setId(id);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(ResColors.getColor(R.color.white));
        // Only horizontal padding is set. The fixed row height together with the centre-vertical
        // gravity keeps children in the middle.
        layout.setPadding(dimen(R.dimen.sp_margin), 0, dimen(R.dimen.sp_margin), 0);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dimen(R.dimen.sp_item_height)));
        return layout;
    }

    /**
     * Has the same look as row() but places children by RelativeLayout rules. Its own params are
     * still LinearLayout params because it sits inside a row or a column.
     */
    static RelativeLayout relativeRow(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context, null);
        layout.setId(id);
        layout.setBackgroundColor(ResColors.getColor(R.color.white));
        layout.setPadding(dimen(R.dimen.sp_margin), 0, dimen(R.dimen.sp_margin), 0);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dimen(R.dimen.sp_item_height)));
        return layout;
    }

    /**
     * Match-parent width and wrap-content height. This is used for columns, containers, notes and
     * lists.
     */
    static LinearLayout.LayoutParams wide() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A width of 0 with weight 1 gives the view whatever horizontal space is left after its
     * unweighted siblings are measured. In a label, field and clear-icon row, the field gets the
     * width between the other two.
     */
    static LinearLayout.LayoutParams weighted() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        return params;
    }

    static TitleBar titleBar(Context context, int id) {
        TitleBar titleBar = new TitleBar(context, null);
        titleBar.setId(id);
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dimen(R.dimen.sp_titleBar_height)));
        return titleBar;
    }

    /** A FrameLayout that holds a child fragment. */
    static FrameLayout container(Context context, int id) {
        FrameLayout frame = new FrameLayout(context, null);
        frame.setId(id);
        // Wraps its height, so the frame grows to the size of whatever fragment is placed in it.
        frame.setLayoutParams(wide());
        return frame;
    }

    /**
     * The base text view. note, agreement, infoRow and the captcha row call it and then override
     * colour, size or params.
     */
    static TextView text(Context context, int id, String text) {
        TextView view = new TextView(context, null);
        view.setId(id);
        view.setText(text);
        view.setTextColor(ResColors.getColor(R.color.sp_textColor));
        // The size is given in pixels because dimen returns pixels. The default setTextSize(float)
        // treats its value as scaled pixels and would multiply by the density a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.sp_textSize));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    static TextView text(Context context, int id, int stringId) {
        return text(context, id, ResStrings.getString(stringId));
    }

    /** A grey note line under a section, with margins. */
    static TextView note(Context context, int id, String text) {
        // Starts from text() and then overrides colour, size and params. The overrides must come
        // after the call, because text() sets its own values.
        TextView view = text(context, id, text);
        view.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.sp_textSize_s));
        view.setPadding(dimen(R.dimen.sp_margin), dimen(R.dimen.sp_margin_s),
                dimen(R.dimen.sp_margin), dimen(R.dimen.sp_margin_s));
        view.setLayoutParams(wide());
        return view;
    }

    /** A borderless one-line field that takes the width its row leaves. */
    static EditText edit(Context context, int id, int hintId, int inputType) {
        EditText edit = new EditText(context, null);
        edit.setId(id);
        // Removing the background drops the default underline, so the field blends into the white
        // row.
        edit.setBackgroundDrawable(null);
        edit.setSingleLine();
        edit.setInputType(inputType);
        // A hintId of 0 means no hint, and the string lookup is skipped.
        if (hintId != 0) {
            edit.setHint(ResStrings.getString(hintId));
        }
        edit.setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
        edit.setTextColor(ResColors.getColor(R.color.sp_textColor));
        edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.sp_textSize));
        // Left padding only: it separates the typed text from the label before it.
        edit.setPadding(dimen(R.dimen.sp_margin), 0, 0, 0);
        edit.setLayoutParams(weighted());
        return edit;
    }

    static EditText password(Context context, int id, int hintId) {
        // The input class and its variation are combined by bitwise OR, which gives a numeric
        // keypad with masked digits.
        return edit(context, id, hintId,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    static ImageView image(Context context, int id, int drawableId) {
        ImageView image = new ImageView(context, null);
        image.setId(id);
        // A drawableId of 0 leaves the ImageView empty.
        if (drawableId != 0) {
            image.setImageDrawable(ResDrawables.getDrawable(drawableId));
        }
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return image;
    }

    /** The clear icon at the end of an input row; shown once the field has text. */
    static ImageView clear(Context context, int id) {
        ImageView image = image(context, id, R.drawable.sp_ic_delete);
        // INVISIBLE rather than GONE keeps the icon's space in the row. The weighted field
        // therefore keeps the same width when the icon appears.
        image.setVisibility(View.INVISIBLE);
        return image;
    }

    /** A row: label, field, clear icon. */
    static LinearLayout inputRow(Context context, int labelId, EditText edit, int clearId) {
        // The row itself gets id 0. A label or clear icon given as 0 is left out. The field is
        // passed in already built, so the caller chooses its input type and hint.
        LinearLayout row = row(context, 0);
        if (labelId != 0) {
            row.addView(text(context, 0, labelId));
        }
        row.addView(edit);
        if (clearId != 0) {
            row.addView(clear(context, clearId));
        }
        return row;
    }

    static Button button(Context context, int id, int stringId) {
        Button button = new Button(context, null);
        button.setId(id);
        button.setText(ResStrings.getString(stringId));
        button.setTextColor(ResColors.getColor(R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen(R.dimen.sp_textSize_x));
        button.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dimen(R.dimen.sp_item_height));
        int margin = dimen(R.dimen.sp_margin);
        // Side and bottom margins use sp_margin, and the top uses the larger sp_margin_x. This
        // separates the button from the rows above it.
        params.setMargins(margin, dimen(R.dimen.sp_margin_x), margin, margin);
        button.setLayoutParams(params);
        return button;
    }

    /** A checkbox followed by a link text, both with their ids. */
    static LinearLayout agreement(Context context, int checkId, int textId, int stringId) {
        LinearLayout row = row(context, 0);
        // The white background set by row() is replaced with transparent, so the screen colour
        // shows behind the agreement.
        row.setBackgroundColor(Color.TRANSPARENT);
        CheckBox check = new CheckBox(context, null);
        check.setId(checkId);
        // The box starts checked. Its look comes from the selector drawable rather than the
        // platform checkbox.
        check.setChecked(true);
        check.setButtonDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_agreement_checkbox));
        row.addView(check);
        TextView text = text(context, textId, stringId);
        text.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
        row.addView(text);
        return row;
    }

    static View line(Context context, int id) {
        View line = new View(context, null);
        line.setId(id);
        line.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResDimens.getPx("1px")));
        return line;
    }

    /** A gap between two sections. */
    static View gap(Context context) {
        // Has no background, so the colour of the screen root shows through as a band of height
        // sp_margin_s.
        View gap = new View(context, null);
        gap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dimen(R.dimen.sp_margin_s)));
        return gap;
    }

    /** A row with a label on the left and a value text on the right. */
    static LinearLayout infoRow(Context context, int labelId, int valueId) {
        LinearLayout row = row(context, 0);
        row.addView(text(context, 0, labelId));
        // The value starts empty and carries its own id, so the screen code fills it later.
        // Weighted width with right gravity pushes the text to the right edge of the row.
        TextView value = text(context, valueId, "");
        value.setGravity(Gravity.RIGHT);
        value.setLayoutParams(weighted());
        row.addView(value);
        return row;
    }
}
