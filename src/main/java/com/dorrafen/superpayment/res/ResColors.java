/*
 * Supplies the SDK's colours from code: a static map of R.color id to ARGB int, filled once when
 * the class loads, and a second map for state lists. getColor reads the first map;
 * getColorStateList prefers the second and otherwise builds a one-colour list from the first.
 */
package com.dorrafen.superpayment.res;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.dorrafen.superpayment.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's colours, by R.color id, and its one colour selector.
 */
public final class ResColors {

    private static final Map<Integer, Integer> colors = new HashMap<Integer, Integer>();
    private static final Map<Integer, ColorStateList> colorStateLists = new HashMap<Integer, ColorStateList>();

    static {
        // Color.parseColor turns "#RRGGBB" into an opaque ARGB int, so "#FF6D00" becomes
        // 0xFFFF6D00.
        colors.put(R.color.background, Color.parseColor("#F2F2F2"));
        colors.put(R.color.sp_accent, Color.parseColor("#FF6D00"));
        colors.put(R.color.sp_colorPrimary, Color.parseColor("#1565C0"));
        colors.put(R.color.sp_lineColor, Color.parseColor("#DDDDDD"));
        colors.put(R.color.sp_pmt_payproccess, Color.parseColor("#F9A825"));
        colors.put(R.color.sp_secondPrimary, Color.parseColor("#1E88E5"));
        colors.put(R.color.sp_textColor, Color.parseColor("#212121"));
        colors.put(R.color.sp_textColorHint, Color.parseColor("#9E9E9E"));
        colors.put(R.color.sp_textColorLabel, Color.parseColor("#616161"));
        colors.put(R.color.sp_textColorNotice, Color.parseColor("#1565C0"));
        colors.put(R.color.sp_textColorRemark, Color.parseColor("#757575"));
        colors.put(R.color.white, Color.parseColor("#FFFFFF"));
        // the default-card badge: white on the filled (selected) badge, blue on the outlined one
        colors.put(R.color.sp_selector_color_bindcard, colors.get(R.color.sp_secondPrimary));
        // Must run after the sp_secondPrimary entry is put; read earlier, colors.get returns null
        // and unboxing it throws during class load. State sets match in order and the empty set
        // matches any state, so it must stay last.
        colorStateLists.put(R.color.sp_selector_color_bindcard, new ColorStateList(
            new int[][] { { android.R.attr.state_selected }, { android.R.attr.state_checked }, { android.R.attr.state_pressed }, {} },
            new int[] { Color.WHITE, Color.WHITE, Color.WHITE, colors.get(R.color.sp_secondPrimary) }));
    }

    /**
     * @throws IllegalStateException for an unknown id
     */
    public static int getColor(int id) {
        Integer color = colors.get(id);
        if (color == null) {
            throw new IllegalStateException("color 0x" + Integer.toHexString(id) + " not found.");
        }
        return color;
    }

    /**
     * True only for sp_selector_color_bindcard, the one id given a state list.
     */
    public static boolean containsInColorStats(int id) {
        return colorStateLists.containsKey(id);
    }

    /**
     * The selector of the id, or a single-colour list for a plain colour.
     */
    public static ColorStateList getColorStateList(int id) {
        // For sp_accent, with no state list, the result is ColorStateList.valueOf(0xFFFF6D00), the
        // same colour in every state; an id in neither map throws from getColor.
        ColorStateList list = colorStateLists.get(id);
        return list != null ? list : ColorStateList.valueOf(getColor(id));
    }
}
