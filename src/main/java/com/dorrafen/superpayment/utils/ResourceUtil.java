/*
 * Resolves resources through the Res* lookup classes first. For dimensions, drawables, colours and
 * strings it falls back to the context's Resources when a lookup throws IllegalStateException.
 * Other exceptions from either path reach the caller.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResLayouts;
import com.dorrafen.superpayment.res.ResStrings;

public final class ResourceUtil {

    public static int getDimension(Context context, int dimenResId) {
        int res;
        try {
            res = ResDimens.getDimen(dimenResId);
        } catch (IllegalStateException e) {
            // The exception is printed before the fallback; a null context then throws
            // NullPointerException.
            e.printStackTrace();
            Resources r = context.getResources();
            res = r.getDimensionPixelSize(dimenResId);
        }
        return res;
    }

    public static View inflateLayout(Context context, int layoutResId, ViewGroup parent, boolean attach) {
        // The parent and attach arguments are ignored and there is no fallback, so the view is
        // never attached here.
        return ResLayouts.getLayout(layoutResId, context);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        Drawable res;
        try {
            res = ResDrawables.getDrawable(drawableResId);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Resources r = context.getResources();
            res = r.getDrawable(drawableResId);
        }
        return res;
    }

    public static int getColor(Context context, int colorResId) {
        int res;
        try {
            res = ResColors.getColor(colorResId);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Resources r = context.getResources();
            res = r.getColor(colorResId);
        }
        return res;
    }

    public static String getString(Context context, int stringResId) {
        String res;
        try {
            res = ResStrings.getString(stringResId);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            res = context.getString(stringResId);
        }
        return res;
    }
}
