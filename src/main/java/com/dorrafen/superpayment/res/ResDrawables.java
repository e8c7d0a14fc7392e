/*
 * Builds Android Drawable objects in code from a fixed table keyed by R.drawable ids: PNG icons
 * read from the app's assets, rounded GradientDrawable shapes, and StateListDrawable selectors. A
 * static initializer fills the table with one DrawableAttr per id, holding an image path per
 * screen-density slot, a ShapeAttr, or a DrawableStateListAttr. getDrawable asks getDrawableAttr
 * for the attribute that suits the current screen density, then decodes the asset, calls
 * getFromShapeAttr, or calls getFromDrawableStateListAttr. Selector entries call getDrawable while
 * the table is still being filled, so every id a selector uses must be registered above it.
 * Lookups read resources through SuperPaymentPlugin.getAppContext(), and class initialization
 * already performs lookups, so the context must be obtainable when this class is first touched.
 */
package com.dorrafen.superpayment.res;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * All state is static. The map is written only inside the static block and only read afterwards,
 * and getDrawable builds a new object on each call.
 */
public class ResDrawables {
    
    /**
     * Registry from an R.drawable id to its description. A key that maps to null, or an entry with
     * an empty or missing name, makes getDrawable throw IllegalArgumentException rather than
     * return null.
     */
    private static final Map<Integer, DrawableAttr> drawables = new HashMap<Integer, DrawableAttr>();
    
    static {
        // Scratch variables shared by every entry below. Each block reassigns the one it uses
        // before touching it, so nothing carries over from one id to the next.
        DrawableAttr drawable = null;
        ImageAttr image = null;
        ShapeAttr shape = null;
        DrawableStateListAttr selector = null;
        
        // Every entry follows one pattern: fetch the id's DrawableAttr, create and register it
        // under its name if absent, then attach an attribute. Because the entry is fetched first,
        // a second block for the same id would add another slot to the existing entry instead of
        // replacing it. Each id appears once here, so each block creates a new entry.
        drawable = drawables.get(R.drawable.sp_ic_addcard);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_addcard";
            drawables.put(R.drawable.sp_ic_addcard, drawable);
        }
        
        image = new ImageAttr();
        // An asset path relative to the assets root, which getDrawable later opens with
        // AssetManager.open.
        image.path = "res/drawable-xhdpi/sp_ic_addcard.png";
        
        // Only the xhdpi slot is filled, so getDrawableAttr resolves this image at density 320 on
        // every screen, either directly or through its fallback walk. The decoder then scales the
        // bitmap to the device density.
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_addcard_2);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_addcard_2";
            drawables.put(R.drawable.sp_ic_addcard_2, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_addcard_2.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_arrow_down);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_arrow_down";
            drawables.put(R.drawable.sp_ic_arrow_down, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_down.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_arrow_left);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_arrow_left";
            drawables.put(R.drawable.sp_ic_arrow_left, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_left.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_arrow_right);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_arrow_right";
            drawables.put(R.drawable.sp_ic_arrow_right, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_right.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_arrow_up);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_arrow_up";
            drawables.put(R.drawable.sp_ic_arrow_up, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_arrow_up.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_balance);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_balance";
            drawables.put(R.drawable.sp_ic_balance, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_balance.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_btncheck);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_btncheck";
            drawables.put(R.drawable.sp_ic_btncheck, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btncheck.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_btnchoose_n);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_btnchoose_n";
            drawables.put(R.drawable.sp_ic_btnchoose_n, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btnchoose_n.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_btnchoose_s);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_btnchoose_s";
            drawables.put(R.drawable.sp_ic_btnchoose_s, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btnchoose_s.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_btndefault);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_btndefault";
            drawables.put(R.drawable.sp_ic_btndefault, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btndefault.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_btnhide);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_btnhide";
            drawables.put(R.drawable.sp_ic_btnhide, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_btnhide.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_cancle);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_cancle";
            drawables.put(R.drawable.sp_ic_cancle, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_cancle.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_cardpay);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_cardpay";
            drawables.put(R.drawable.sp_ic_cardpay, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_cardpay.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_defaultbank);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_defaultbank";
            drawables.put(R.drawable.sp_ic_defaultbank, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_defaultbank.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_delete);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_delete";
            drawables.put(R.drawable.sp_ic_delete, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_delete.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_garbage);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_garbage";
            drawables.put(R.drawable.sp_ic_garbage, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_garbage.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_payfail);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_payfail";
            drawables.put(R.drawable.sp_ic_payfail, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_payfail.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_payprocess);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_payprocess";
            drawables.put(R.drawable.sp_ic_payprocess, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_payprocess.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_paysuc);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_paysuc";
            drawables.put(R.drawable.sp_ic_paysuc, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_paysuc.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_setting);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_setting";
            drawables.put(R.drawable.sp_ic_setting, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_setting.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_tip);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_tip";
            drawables.put(R.drawable.sp_ic_tip, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_tip.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_ic_unionpay);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_unionpay";
            drawables.put(R.drawable.sp_ic_unionpay, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_unionpay.png";
        
        drawable.xhpath = image;
        
        // Last PNG entry. The entries after it store a ShapeAttr or a selector in the
        // density-independent path slot instead.
        drawable = drawables.get(R.drawable.sp_ic_wechatpay);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_ic_wechatpay";
            drawables.put(R.drawable.sp_ic_wechatpay, drawable);
        }
        
        image = new ImageAttr();
        image.path = "res/drawable-xhdpi/sp_ic_wechatpay.png";
        
        drawable.xhpath = image;
        
        drawable = drawables.get(R.drawable.sp_customdialog_bg);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_bg";
            drawables.put(R.drawable.sp_customdialog_bg, drawable);
        }
        
        // Shapes go into path, which getDrawableAttr uses directly only below 160 dpi. On denser
        // screens the chosen bucket slot is empty, so the fallback walk ends at path, and every
        // screen gets this ShapeAttr.
        shape = new ShapeAttr();
        // All four corners are set one by one, which makes getFromShapeAttr take its per-corner
        // branch. Dimension strings are converted by ResDimens.getPx once, at class
        // initialization.
        shape.corners_topLeftRadius = ResDimens.getPx("15px");
        shape.corners_topRightRadius = ResDimens.getPx("15px");
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#ffffff");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_checkleftbtn);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_checkleftbtn";
            drawables.put(R.drawable.sp_customdialog_checkleftbtn, drawable);
        }
        
        shape = new ShapeAttr();
        // Only the bottom-left corner is assigned here. getFromShapeAttr rounds just the corners
        // whose field is non-zero.
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        // Grey #EAEAEA, while the plain leftbtn, rightbtn and singlebtn shapes below use #FFFFFF.
        // The selectors further down pair each grey shape with its white counterpart.
        shape.solid_color = Color.parseColor("#EAEAEA");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_checkrightbtn);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_checkrightbtn";
            drawables.put(R.drawable.sp_customdialog_checkrightbtn, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#EAEAEA");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_checksinglebtn);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_checksinglebtn";
            drawables.put(R.drawable.sp_customdialog_checksinglebtn, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        // Both bottom corners are set, so the top edge stays square and the bottom edge is
        // rounded.
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#EAEAEA");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_leftbtn);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_leftbtn";
            drawables.put(R.drawable.sp_customdialog_leftbtn, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#FFFFFF");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_rightbtn);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_rightbtn";
            drawables.put(R.drawable.sp_customdialog_rightbtn, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#FFFFFF");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_singlebtn);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_singlebtn";
            drawables.put(R.drawable.sp_customdialog_singlebtn, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_bottomLeftRadius = ResDimens.getPx("15px");
        shape.corners_bottomRightRadius = ResDimens.getPx("15px");
        shape.solid_color = Color.parseColor("#FFFFFF");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_bindcard);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_bindcard";
            drawables.put(R.drawable.sp_shape_bindcard, drawable);
        }
        
        shape = new ShapeAttr();
        // Only a uniform radius is assigned, so getFromShapeAttr rounds this shape through
        // setCornerRadius.
        shape.corners_radius = ResDimens.getPx("20dp");
        // The colour is resolved through ResColors once, during class initialization, and stored
        // as a plain int. Later calls reuse that value rather than resolving it again.
        shape.solid_color = ResColors.getColor(R.color.sp_secondPrimary);
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_button);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_button";
            drawables.put(R.drawable.sp_shape_button, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_radius = ResDimens.getPx("7dp");
        shape.solid_color = ResColors.getColor(R.color.sp_secondPrimary);
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_paydialog);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_paydialog";
            drawables.put(R.drawable.sp_shape_paydialog, drawable);
        }
        
        shape = new ShapeAttr();
        // Stroke and fill both use R.color.background. getFromShapeAttr applies the stroke only
        // when width and colour are both non-zero.
        shape.stroke_width = ResDimens.getPx("2dp");
        shape.stroke_color = ResColors.getColor(R.color.background);
        shape.corners_topLeftRadius = ResDimens.getPx("20dp");
        shape.corners_topRightRadius = ResDimens.getPx("20dp");
        shape.corners_bottomLeftRadius = ResDimens.getPx("20dp");
        shape.corners_bottomRightRadius = ResDimens.getPx("20dp");
        shape.solid_color = ResColors.getColor(R.color.background);
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_payfinish_select);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_payfinish_select";
            drawables.put(R.drawable.sp_shape_payfinish_select, drawable);
        }
        
        shape = new ShapeAttr();
        shape.corners_radius = ResDimens.getPx("10dp");
        shape.solid_color = ResColors.getColor(R.color.sp_secondPrimary);
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_payfinish_unselect);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_payfinish_unselect";
            drawables.put(R.drawable.sp_shape_payfinish_unselect, drawable);
        }
        
        shape = new ShapeAttr();
        // Outline-only entry: stroke and radius are assigned, solid colour is not.
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = ResColors.getColor(R.color.sp_lineColor);
        shape.corners_radius = ResDimens.getPx("10dp");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_pwdet);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_pwdet";
            drawables.put(R.drawable.sp_shape_pwdet, drawable);
        }
        
        // Same 1dp sp_lineColor outline as the unselected pay-finish shape, but with a 6dp radius
        // and a white fill.
        shape = new ShapeAttr();
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = ResColors.getColor(R.color.sp_lineColor);
        shape.corners_radius = ResDimens.getPx("6dp");
        shape.solid_color = ResColors.getColor(R.color.white);
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_shape_unbindcard);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_shape_unbindcard";
            drawables.put(R.drawable.sp_shape_unbindcard, drawable);
        }
        
        shape = new ShapeAttr();
        // Outlined counterpart of sp_shape_bindcard, with the same 20dp radius.
        // sp_selector_defaultbindcard switches between the two.
        shape.stroke_width = ResDimens.getPx("1dp");
        shape.stroke_color = ResColors.getColor(R.color.sp_lineColor);
        shape.corners_radius = ResDimens.getPx("20dp");
        
        drawable.path = shape;
        
        drawable = drawables.get(R.drawable.sp_customdialog_leftbtn_select);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_leftbtn_select";
            drawables.put(R.drawable.sp_customdialog_leftbtn_select, drawable);
        }
        
        // Selectors are also stored in path, so like shapes they resolve on every screen through
        // the fallback walk.
        selector = new DrawableStateListAttr();
        
        // states[i] pairs with ds[i]. getFromDrawableStateListAttr adds them in array order, and a
        // StateListDrawable draws the first entry that matches, so the 0 entry, which matches any
        // state, has to stay last. Here a pressed view gets the grey checkleftbtn shape, and any
        // other state the white leftbtn shape.
        int[] states = new int[4];
        states[0] = android.R.attr.state_pressed;
        states[1] = android.R.attr.state_focused;
        states[2] = android.R.attr.state_focused;
        states[3] = 0;
        
        // These child Drawables are built once, here. Each StateListDrawable later produced for
        // this id gets its own copies of them.
        Drawable[] ds = new Drawable[4];
        // getDrawable runs inside this class's own static initializer, which the Java runtime
        // allows for the initializing thread. It returns a shape only because these ids were put
        // into the map above; an id registered later would come back null and leave a null slot.
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_customdialog_checkleftbtn);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_customdialog_checkleftbtn);
        ds[3] = ResDrawables.getDrawable(R.drawable.sp_customdialog_leftbtn);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_customdialog_rightbtn_select);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_rightbtn_select";
            drawables.put(R.drawable.sp_customdialog_rightbtn_select, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        // Fresh arrays for each selector, so no two entries share a states or drawables array.
        states = new int[4];
        states[0] = android.R.attr.state_pressed;
        states[1] = android.R.attr.state_focused;
        states[2] = android.R.attr.state_focused;
        states[3] = 0;
        
        ds = new Drawable[4];
        // Same layout as the left-button selector: a pressed view shows the grey checkrightbtn
        // shape, and anything else the white rightbtn shape.
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_customdialog_checkrightbtn);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_customdialog_rightbtn);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_customdialog_checkrightbtn);
        ds[3] = ResDrawables.getDrawable(R.drawable.sp_customdialog_rightbtn);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_customdialog_singlebtn_select);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_customdialog_singlebtn_select";
            drawables.put(R.drawable.sp_customdialog_singlebtn_select, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        states = new int[4];
        states[0] = android.R.attr.state_pressed;
        states[1] = android.R.attr.state_focused;
        states[2] = android.R.attr.state_focused;
        states[3] = 0;
        
        ds = new Drawable[4];
        // A pressed view shows the grey checksinglebtn shape with both bottom corners rounded; any
        // other state shows the white singlebtn shape.
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_customdialog_checksinglebtn);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_customdialog_singlebtn);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_customdialog_checksinglebtn);
        ds[3] = ResDrawables.getDrawable(R.drawable.sp_customdialog_singlebtn);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_selector_agreement_checkbox);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_selector_agreement_checkbox";
            drawables.put(R.drawable.sp_selector_agreement_checkbox, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        // A checked view shows sp_ic_btncheck; any other state shows sp_ic_btnchoose_n. These
        // children are PNGs, so building them here decodes asset files during class
        // initialization. An IOException would make getDrawable throw IllegalStateException out of
        // the static block, which the runtime reports as an ExceptionInInitializerError.
        states = new int[2];
        states[0] = android.R.attr.state_checked;
        states[1] = 0;
        
        ds = new Drawable[2];
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_ic_btncheck);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_ic_btnchoose_n);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_selector_arrow_up_down);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_selector_arrow_up_down";
            drawables.put(R.drawable.sp_selector_arrow_up_down, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        // A selected or pressed view shows the up arrow; otherwise it shows the down arrow. The
        // two up entries are separate objects, because each getDrawable call decodes the asset
        // again.
        states = new int[3];
        states[0] = android.R.attr.state_selected;
        states[1] = android.R.attr.state_pressed;
        states[2] = 0;
        
        ds = new Drawable[3];
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_ic_arrow_up);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_ic_arrow_up);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_ic_arrow_down);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_selector_checkbox);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_selector_checkbox";
            drawables.put(R.drawable.sp_selector_checkbox, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        // A checked or selected view shows sp_ic_btnchoose_s; any other state falls through to
        // sp_ic_btnchoose_n.
        states = new int[3];
        states[0] = android.R.attr.state_checked;
        states[1] = android.R.attr.state_selected;
        states[2] = 0;
        
        ds = new Drawable[3];
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_ic_btnchoose_s);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_ic_btnchoose_s);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_ic_btnchoose_n);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_selector_defaultbindcard);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_selector_defaultbindcard";
            drawables.put(R.drawable.sp_selector_defaultbindcard, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        // Selected, checked and pressed all show the filled sp_shape_bindcard. Only the trailing
        // default entry shows the outlined sp_shape_unbindcard.
        states = new int[4];
        states[0] = android.R.attr.state_selected;
        states[1] = android.R.attr.state_checked;
        states[2] = android.R.attr.state_pressed;
        states[3] = 0;
        
        ds = new Drawable[4];
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_shape_bindcard);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_shape_bindcard);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_shape_bindcard);
        ds[3] = ResDrawables.getDrawable(R.drawable.sp_shape_unbindcard);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        drawable = drawables.get(R.drawable.sp_selector_payfinish);
        if(drawable == null){
            drawable = new DrawableAttr();
            drawable.name = "sp_selector_payfinish";
            drawables.put(R.drawable.sp_selector_payfinish, drawable);
        }
        
        selector = new DrawableStateListAttr();
        
        // A checked view matches the first entry and gets payfinish_select. A view that is not
        // checked falls through to the 0 default and gets payfinish_unselect.
        states = new int[3];
        states[0] = android.R.attr.state_checked;
        states[1] = android.R.attr.state_checked;
        states[2] = 0;
        
        ds = new Drawable[3];
        ds[0] = ResDrawables.getDrawable(R.drawable.sp_shape_payfinish_select);
        ds[1] = ResDrawables.getDrawable(R.drawable.sp_shape_payfinish_unselect);
        ds[2] = ResDrawables.getDrawable(R.drawable.sp_shape_payfinish_unselect);
        
        selector.states = states;
        selector.drawables = ds;
        
        drawable.path = selector;
        
        
    }
    
    /**
     * Lets a caller test membership first, since getDrawable returns null for an unknown id but
     * throws for a registered entry it cannot build.
     */
    public static boolean containsDrawables(int id){
        return drawables.containsKey(id);
    }
    
    /**
     * Returns a new Drawable on every call; nothing is cached. An unknown id yields null. A
     * registered id that maps to null or has no name throws IllegalArgumentException. An entry
     * with every slot empty throws IllegalStateException. The static initializer relies on this
     * method to build selector children.
     */
    public static Drawable getDrawable(int id){
        
        if(!drawables.containsKey(id)){
            return null;
        }
        
        // containsKey was checked first, so a null here means the key is mapped to null, and that
        // is rejected below as an invalid entry.
        DrawableAttr drawable = drawables.get(id);
        
        Drawable result = null;
        
        if(drawable == null || drawable.name == null || drawable.name.length() == 0){
            throw new IllegalArgumentException();
        }
        
        // Every density slot and path are tested. A single filled slot is enough, because
        // getDrawableAttr falls back to whichever slot is set.
        if(drawable.path == null && drawable.mpath == null && drawable.hpath == null && drawable.xhpath == null && drawable.xxhpath == null && drawable.xxxhpath == null){
            throw new IllegalStateException("drawable '" + drawable.name + "' not found.");
        }
        
        // getDrawableAttr writes the density bucket it picked into this TypedValue, and only the
        // image branch reads it back.
        TypedValue value = new TypedValue();
        
        IAttr attr = getDrawableAttr(drawable, value);
        
        if(attr == null){
            throw new IllegalStateException("drawable '" + drawable.name + "' not found.");
        }
        
        if(attr instanceof ImageAttr){
            try {
                String path = ((ImageAttr) attr).path;
                // The path is opened from the app's assets through the application context, not
                // from packaged resources, even though the string begins with res/.
                InputStream stream = SuperPaymentPlugin.getAppContext().getAssets().open(path);
                try {
                    // value.density tells the decoder the bitmap's source density, which is 320
                    // for every PNG entry here, so the drawable is scaled to the device density.
                    // The path also serves as the drawable's source name.
                    result = Drawable.createFromResourceStream(SuperPaymentPlugin.getAppContext().getResources(), value, stream, path);
                } finally {
                    // Closing in finally releases the asset stream even when decoding throws. An
                    // IOException from open or close is rethrown as IllegalStateException carrying
                    // the entry's name.
                    stream.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("get drawable '" + drawable.name + "' fail. reason:" + e.getMessage(), e);
            }
        }else if(attr instanceof ShapeAttr){
            // Shapes are rebuilt from their attributes on each call, so changing one returned
            // GradientDrawable does not alter later results.
            result = getFromShapeAttr((ShapeAttr) attr);
        }else if(attr instanceof DrawableStateListAttr){
            // The StateListDrawable is new, and its children are copies of the instances created
            // in the static block.
            result = getFromDrawableStateListAttr((DrawableStateListAttr) attr);
        }
        
        // result stays null only when the attribute is none of the three handled types.
        return result;
    }
    
    /**
     * Picks the attribute in two passes. First it maps densityDpi to a bucket (640, 480, 320, 240
     * or 160; anything lower uses path), takes that slot, and records the bucket in value.density.
     * If that slot is empty, it walks the slots from the highest density down to path and takes
     * the first filled one. Example: on a 420 dpi screen the first pass picks xhpath at 320. On a
     * 480 dpi screen xxhpath is empty, so the walk passes xxxhpath and xxhpath and settles on
     * xhpath at 320.
     */
    private static IAttr getDrawableAttr(DrawableAttr attr, TypedValue value){
        if(attr == null || value == null){
            throw new IllegalArgumentException();
        }
        
        IAttr result = null;
        // densityDpi is read through the app context on every call, not cached.
        int screenDpi = SuperPaymentPlugin.getAppContext().getResources().getDisplayMetrics().densityDpi;
        
        if(screenDpi >= 640){
            value.density = 640;
            result = attr.xxxhpath;
        }else if(screenDpi >= 480 && screenDpi < 640){
            value.density = 480;
            result = attr.xxhpath;
        }else if(screenDpi >= 320 && screenDpi < 480){
            value.density = 320;
            result = attr.xhpath;
        }else if(screenDpi >= 240 && screenDpi < 320){
            value.density = 240;
            result = attr.hpath;
        }else if(screenDpi >= 160 && screenDpi < 240){
            value.density = 160;
            result = attr.mpath;
        }else{
            // Below 160 dpi only path is taken and value.density is not written, so the decoder
            // receives the TypedValue's initial density.
            result = attr.path;
        }
        
        if(result == null){
            // The walk starts at the highest density whatever the screen. A 160 dpi screen with
            // only xhpath and xxhpath filled gets xxhpath at 480, which the decoder then scales
            // down.
            if(attr.xxxhpath != null){
                value.density = 640;
                result = attr.xxxhpath;
            }else if(attr.xxhpath != null){
                value.density = 480;
                result = attr.xxhpath;
            }else if(attr.xhpath != null){
                value.density = 320;
                result = attr.xhpath;
            }else if(attr.hpath != null){
                value.density = 240;
                result = attr.hpath;
            }else if(attr.mpath != null){
                value.density = 160;
                result = attr.mpath;
            }else if(attr.path != null){
                // path writes no density, so any bucket value the first pass wrote stays in
                // value.density. Shape and selector entries land here on screens of 160 dpi and
                // above, and they never read that value.
                result = attr.path;
            }else{
                result = null;
            }
        }
        
        return result;
    }
    
    /**
     * Builds a new StateListDrawable on each call. It pairs states[i] with drawables[i] up to the
     * shorter array's length, so extra states or drawables are dropped. If either array is null,
     * the list is returned with no states.
     */
    private static Drawable getFromDrawableStateListAttr(DrawableStateListAttr attr){
        StateListDrawable result = new StateListDrawable();
        
        if(attr.states != null && attr.drawables != null){
            for(int i = 0; i < attr.states.length && i < attr.drawables.length; i++){
                Drawable child = attr.drawables[i];
                // A child with a ConstantState is replaced by a new instance made from it. Bounds
                // and current state are then per list rather than shared with the registry's
                // prototype, although the constant state stays shared until mutate() is called. A
                // null child, or one without a ConstantState, is added as it is.
                if(child != null && child.getConstantState() != null){
                    child = child.getConstantState().newDrawable();
                }
                // Each state set holds one attribute. A 0 ends a state spec, so {0} matches any
                // state and acts as the default. Since the first matching entry wins, array order
                // is priority order.
                result.addState(new int[]{ attr.states[i] }, child);
            }
        }
        
        return result;
    }
    
    /**
     * Converts a ShapeAttr into a GradientDrawable. Every colour, radius and stroke field treats 0
     * as unset, so a fully transparent colour (0x00000000) can never be applied. gradient_angle
     * uses -1 as its unset value.
     */
    private static Drawable getFromShapeAttr(ShapeAttr attr){
        Orientation orientation = null;
        int[] colors = null;
        
        if(-1 != attr.gradient_angle){
            // Normalizes the angle into 0..359. For example, -90 % 360 is -90, and adding 360
            // gives 270, which maps to TOP_BOTTOM; 405 becomes 45, which maps to BL_TR.
            int angle = ((angle = attr.gradient_angle % 360) < 0) ? angle + 360 : angle;
            // After normalization, a multiple of 45 is one of the eight cases in the switch, so
            // orientation is set whenever no exception is thrown.
            if((angle % 45) != 0){
                throw new IllegalStateException("<gradient> tag requires 'angle' attribute to be multiple of 45");
            }
            switch(angle){
                case 0:
                    orientation = Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    orientation = Orientation.BL_TR;
                    break;
                case 90:
                    orientation = Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientation = Orientation.BR_TL;
                    break;
                case 180:
                    orientation = Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = Orientation.TR_BL;
                    break;
                case 270:
                    orientation = Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientation = Orientation.TL_BR;
                    break;
            }
        }
        
        // Gradient colours need both start and end to be non-zero. The centre colour is optional
        // and, when present, sits between them in the array.
        if(attr.gradient_startColor != 0 && attr.gradient_endColor != 0){
            boolean hasCenterColor = attr.gradient_centerColor != 0;
            if(hasCenterColor){
                colors = new int[] {
                    attr.gradient_startColor,
                    attr.gradient_centerColor,
                    attr.gradient_endColor
                };
            }else{
                colors = new int[] {
                    attr.gradient_startColor,
                    attr.gradient_endColor
                };
            }
        }
        
        GradientDrawable result = null;
        
        // A gradient is built only when an angle and both end colours are present. If either is
        // missing, the other is ignored and a plain GradientDrawable is used.
        if(orientation != null && colors != null){
            result = new GradientDrawable(orientation, colors);
        }
        
        if(result == null){
            result = new GradientDrawable();
        }
        
        if(attr.corners_radius != 0){
            //uniform radius for all corners
            result.setCornerRadius(attr.corners_radius);
        }
        
        if(attr.corners_topLeftRadius != 0 ||
                attr.corners_topRightRadius != 0 ||
                attr.corners_bottomRightRadius != 0 ||
                attr.corners_bottomLeftRadius != 0){
            //per-corner radii replace the uniform radius
            float[] radii = new float[]{ 0, 0, 0, 0, 0, 0, 0, 0 };
            if(attr.corners_topLeftRadius != 0){
                // radii holds x/y pairs in GradientDrawable order: top-left, top-right,
                // bottom-right, bottom-left. An attribute with only its two bottom corners
                // non-zero, each r, produces {0,0,0,0,r,r,r,r}.
                radii[0] = radii[1] = attr.corners_topLeftRadius;
            }
            if(attr.corners_topRightRadius != 0){
                radii[2] = radii[3] = attr.corners_topRightRadius;
            }
            if(attr.corners_bottomRightRadius != 0){
                radii[4] = radii[5] = attr.corners_bottomRightRadius;
            }
            if(attr.corners_bottomLeftRadius != 0){
                radii[6] = radii[7] = attr.corners_bottomLeftRadius;
            }
            result.setCornerRadii(radii);
        }
        
        // A width without a colour, or a colour without a width, draws no outline.
        if(attr.stroke_width != 0 && attr.stroke_color != 0){
            result.setStroke(attr.stroke_width, attr.stroke_color);
        }
        
        // setColor runs last and switches the drawable to one fill colour, so a solid_color set
        // together with gradient colours overrides the gradient.
        if(attr.solid_color != 0){
            result.setColor(attr.solid_color);
        }
        
        return result;
    }
    
}
