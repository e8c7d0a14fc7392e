/*
 * Converts the SDK's sizes, stored by R.dimen id as layout-style text such as "16dp", into pixels
 * on demand. getDimen looks up the text and hands it to getPx, which picks the unit from the
 * suffix and scales by the system display metrics.
 */
package com.dorrafen.superpayment.res;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dorrafen.superpayment.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's sizes, by R.dimen id, in pixels of the current display.
 */
public final class ResDimens {

    private static final Map<Integer, String> dimens = new HashMap<Integer, String>();

    static {
        dimens.put(R.dimen.sp_bankicon_width, "24dp");
        dimens.put(R.dimen.sp_item_height, "48dp");
        dimens.put(R.dimen.sp_item_height_x, "56dp");
        dimens.put(R.dimen.sp_margin, "16dp");
        dimens.put(R.dimen.sp_margin_s, "12dp");
        dimens.put(R.dimen.sp_margin_ss, "8dp");
        dimens.put(R.dimen.sp_margin_sss, "4dp");
        dimens.put(R.dimen.sp_margin_x, "20dp");
        dimens.put(R.dimen.sp_margin_xx, "24dp");
        dimens.put(R.dimen.sp_margin_xxx, "32dp");
        dimens.put(R.dimen.sp_textSize, "14sp");
        dimens.put(R.dimen.sp_textSizeTitle, "18sp");
        dimens.put(R.dimen.sp_textSize_big, "28sp");
        dimens.put(R.dimen.sp_textSize_s, "12sp");
        dimens.put(R.dimen.sp_textSize_ss, "10sp");
        dimens.put(R.dimen.sp_textSize_x, "16sp");
        dimens.put(R.dimen.sp_textSize_xx, "17sp");
        dimens.put(R.dimen.sp_titleBar_height, "48dp");
    }

    /**
     * @throws IllegalStateException for an unknown id
     */
    public static int getDimen(int id) {
        String dimen = dimens.get(id);
        if (dimen == null) {
            throw new IllegalStateException("dimen 0x" + Integer.toHexString(id) + " not found.");
        }
        return getPx(dimen);
    }

    /**
     * Pixels of a size written as in a layout file: "15px", "20dp", "14sp" or a bare "0".
     */
    public static int getPx(String size) {
        // With no known suffix the unit stays pixels, so "0" or "15" is read as raw pixels.
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String number = size;
        if (size.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = size.substring(0, size.length() - 2);
        }
        else if (size.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = size.substring(0, size.length() - 2);
        }
        else if (size.endsWith("px")) {
            number = size.substring(0, size.length() - 2);
        }
        // System resources need no Context; the result follows the system display's density and
        // font scale, not those of any particular Context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // With density 2.0, "20dp" gives 40 px, and Math.round sends 25.5 up to 26. An unknown
        // suffix such as "12pt" stays in the number, and Float.parseFloat throws
        // NumberFormatException.
        return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(number), metrics));
    }
}
