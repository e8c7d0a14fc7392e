/*
 * Builds and shows the app's custom dialogs. Each show method either inflates a layout or takes a
 * view from the caller, fills its text views, attaches the caller's click listeners, and then
 * passes the view to showDialog. showDialog creates a new Dialog and stores it in a field, so
 * dismissDialog, showExistingDialog and setCancelable act only on the dialog shown most recently
 * through this helper. The region and location dialogs also store their auto-position button, so
 * that setLocatingState and setAutoPositionState can relabel it while the dialog is open. Button
 * listeners come from the caller, except the list and city-list cancel buttons, which dismiss
 * through this helper.
 */
package com.velbelix.agricul.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.view.wheel.LoopView;
import com.velbelix.agricul.view.wheel.OnWheelSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {
    /**
     * Most recent dialog created by showDialog, and null until the first show call. Each new show
     * call replaces it, and an older dialog still on screen can then no longer be reached through
     * this helper.
     */
    private Dialog dialog;
    /**
     * Auto-position button of the last region or location dialog. Only showRegionDialog and
     * showLocationDialog assign it, and it stays null until one of them runs.
     */
    private Button autoPositionButton;
    /**
     * Content view handed to the latest showDialog call.
     */
    private View contentView;

    /**
     * 列表选择框
     */
    public Dialog showListDialog(Context context, String topTitle, String cancelTitle, String[] itemAttrs, AdapterView.OnItemClickListener listener) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_listview, null);

        // The list layout must hold home_title, lv_option and btn_cancel. A missing id makes
        // findViewById return null, and the setText calls below then fail.
        TextView tvTopTitle = (TextView) view.findViewById(R.id.home_title);
        ListView listView = (ListView) view.findViewById(R.id.lv_option);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        tvTopTitle.setText(topTitle);
        btnCancel.setText(cancelTitle);
        // Each string in itemAttrs is written into the tv_main view of item_dialog_list_text, one
        // row per element, in array order.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_dialog_list_text, R.id.tv_main, itemAttrs); //列表子项
        listView.setAdapter(arrayAdapter);
        // The caller's item listener receives the clicked row position. Nothing here closes the
        // dialog on a row click, so the caller must call dismissDialog if the choice should close
        // it.
        listView.setOnItemClickListener(listener);
        // Cancel goes through the helper, so it closes whichever dialog the field holds at click
        // time. That is this one unless another show call has run since.
        btnCancel.setOnClickListener(new CancelClickListener(this));
        return showDialog(context, R.style.SelfDialog,view, true);
    }

    /**
     * Dialog公用方法
     */
    public Dialog showDialog(Context context, int style, View view, boolean ifCancel) {
        this.contentView = view;
        // A fresh Dialog is built on every call with the given theme style. The previous instance
        // in the field is replaced, not reused.
        dialog = new Dialog(context, style);
        dialog.setContentView(view);
        // ifCancel decides whether the back key can cancel. Touching outside never cancels,
        // whatever ifCancel is.
        dialog.setCancelable(ifCancel);
        dialog.setCanceledOnTouchOutside(false);
        // DismissCancelListener dismisses the cancelled dialog interface itself, not the dialog
        // stored in the field.
        dialog.setOnCancelListener(new DismissCancelListener(this));
        // The dialog is shown before being returned, so callers get a visible dialog and need not
        // call show.
        dialog.show();
        return dialog;
    }

    /**
     * 两个按钮的dialog
     */
    public Dialog showTwoButtonDialog(Context context, String title, String msg, String btnOKMsg, String btnCancelMsg, View.OnClickListener listenerOK, View.OnClickListener listenerCancel) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null);
        // 提示消息
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        // This layout uses the camel-case ids tvTitle, tvMsg, btnConfirm and btnCancel, unlike the
        // underscore ids of the list and single-button layouts.
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        // 确认按钮
        Button btnOK = (Button) view.findViewById(R.id.btnConfirm);
        // 取消按钮
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        tvTitle.setText(title);
        tvMsg.setText(msg);
        btnOK.setText(btnOKMsg);
        btnCancel.setText(btnCancelMsg);

        // Neither button dismisses on its own. Both listeners come from the caller, which must
        // call dismissDialog when the dialog should close.
        btnOK.setOnClickListener(listenerOK);
        btnCancel.setOnClickListener(listenerCancel);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * 一个按钮的dialog
     */
    public Dialog showSingleButtonDialog(Context context, String title, String msg, String btnOKMsg, View.OnClickListener listenerOk) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button, null);

        // This layout shares home_title with the list layout but uses tv_msg and btn_confirm.
        TextView tvTitle = (TextView) view.findViewById(R.id.home_title);
        TextView homeMsg = (TextView) view.findViewById(R.id.tv_msg);
        Button btnOK = (Button) view.findViewById(R.id.btn_confirm);

        tvTitle.setText(title);
        homeMsg.setText(msg);

        btnOK.setText(btnOKMsg);

        // Only the caller's listener runs on click, so closing the dialog is left to it.
        btnOK.setOnClickListener(listenerOk);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Same flow as showTwoButtonDialog, but the layout has no title view, so only the message and
     * the two buttons are filled.
     */
    public Dialog showNoTitleTwoButtonDialog(Context context, String msg, String btnOKMsg, String btnCancelMsg, View.OnClickListener listenerOK, View.OnClickListener listenerCancel) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_title_two_button, null);
        // 提示消息
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        // 确认按钮
        Button btnOK = (Button) view.findViewById(R.id.btnConfirm);
        // 取消按钮
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        tvMsg.setText(msg);
        btnOK.setText(btnOKMsg);
        btnCancel.setText(btnCancelMsg);

        btnOK.setOnClickListener(listenerOK);
        btnCancel.setOnClickListener(listenerCancel);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Same fields and listener wiring as showNoTitleTwoButtonDialog. Only the inflated layout
     * differs: dialog_no_bar_two_button.
     */
    public Dialog showNoBarTwoButtonDialog(Context context, String msg, String btnOKMsg, String btnCancelMsg, View.OnClickListener listenerOK, View.OnClickListener listenerCancel) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_bar_two_button, null);
        // 提示消息
        TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        // 确认按钮
        Button btnOK = (Button) view.findViewById(R.id.btnConfirm);
        // 取消按钮
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        tvMsg.setText(msg);
        btnOK.setText(btnOKMsg);
        btnCancel.setText(btnCancelMsg);

        btnOK.setOnClickListener(listenerOK);
        btnCancel.setOnClickListener(listenerCancel);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Shows one message and one button. The button's caller listener must close the dialog if that
     * is needed.
     */
    public Dialog showNoTitleSingleButtonDialog(Context context, String msg, String btnMsg, View.OnClickListener listenerOk) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_title_single_button, null);

        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        // The single button here has id btn_cancel, yet it takes the text btnMsg and the listener
        // listenerOk.
        Button btnOK = (Button) view.findViewById(R.id.btn_cancel);

        tvMsg.setText(msg);
        btnOK.setText(btnMsg);

        btnOK.setOnClickListener(listenerOk);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Like the no-title two-button dialog, but with a second message, redMsg, placed in
     * tv_red_msg.
     */
    public Dialog showNoTitleTwoTextTwoButtonDialog(Context context, String msg,String redMsg, String btnOKMsg, String btnCancelMsg, View.OnClickListener listenerOK, View.OnClickListener listenerCancel) {

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_title_two_text_two_button, null);
        // 提示消息
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvMsgRed = (TextView) view.findViewById(R.id.tv_red_msg);
        // 确认按钮
        Button btnOK = (Button) view.findViewById(R.id.btn_confirm);
        // 取消按钮
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        tvMsg.setText(msg);
        tvMsgRed.setText(redMsg);
        btnOK.setText(btnOKMsg);
        btnCancel.setText(btnCancelMsg);

        btnOK.setOnClickListener(listenerOK);
        btnCancel.setOnClickListener(listenerCancel);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Unlike most show methods, nothing is inflated here: the view comes from the caller and must
     * already contain every id looked up below.
     */
    public Dialog showRegionDialog(Context context, View view,String province,String city,String area,String street,
                                   Boolean pshow,Boolean cshow,Boolean ashow,Boolean sshow,
                                    View.OnClickListener positionListener,
            View.OnClickListener listenerOK, View.OnClickListener listenerCancel, View.OnClickListener listenerProvince,
            View.OnClickListener listenerCity, View.OnClickListener listenerArea, View.OnClickListener listenerStreet) {
        // Kept in a field rather than a local, so setLocatingState and setAutoPositionState can
        // change its label after the dialog is shown.
        autoPositionButton  = (Button) view.findViewById(R.id.btn_auto_position);
        Button btnOkButton = (Button) view.findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        TextView pvTextView = (TextView) view.findViewById(R.id.tv_province);
        TextView cTextView = (TextView) view.findViewById(R.id.tv_city);
        TextView aTextView = (TextView) view.findViewById(R.id.tv_area);
        TextView sTextView = (TextView) view.findViewById(R.id.tv_street);


        // Strings are set directly; TextView shows a null string as empty text.
        pvTextView.setText(province);
        cTextView.setText(city);
        aTextView.setText(area);
        sTextView.setText(street);

        autoPositionButton.setOnClickListener(positionListener);
        btnOkButton.setOnClickListener(listenerOK);
        cancelButton.setOnClickListener(listenerCancel);
        // Here the province, city, area and street listeners go on the text views themselves, so
        // only a tap on the text triggers them.
        pvTextView.setOnClickListener(listenerProvince);
        cTextView.setOnClickListener(listenerCity);
        aTextView.setOnClickListener(listenerArea);
        sTextView.setOnClickListener(listenerStreet);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Variant of showRegionDialog that takes LocationDetail objects and fills each text view with
     * its name, again on a view supplied by the caller.
     */
    public Dialog showLocationDialog(Context context, View view, LocationDetail province, LocationDetail city,
                                     LocationDetail area, LocationDetail street,
                                     View.OnClickListener positionListener,
                                     View.OnClickListener listenerOK, View.OnClickListener listenerCancel, View.OnClickListener listenerProvince,
                                     View.OnClickListener listenerCity, View.OnClickListener listenerArea, View.OnClickListener listenerStreet) {
        autoPositionButton  = (Button) view.findViewById(R.id.btn_auto_position);
        Button btnOkButton = (Button) view.findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        TextView pvTextView = (TextView) view.findViewById(R.id.tv_province);
        // Row containers that receive the province, city, area and street listeners below. A tap
        // anywhere in a row triggers its listener, not only a tap on its text.
        RelativeLayout proParent = (RelativeLayout) view.findViewById(R.id.province_parent);
        RelativeLayout cityParent = (RelativeLayout) view.findViewById(R.id.city_parent);
        RelativeLayout areaParent = (RelativeLayout) view.findViewById(R.id.area_parent);
        RelativeLayout streetParent = (RelativeLayout) view.findViewById(R.id.street_parent);
        // A null detail skips setText and leaves the text the view already has.
        if(province!=null)
            pvTextView.setText(province.getName());

        TextView cTextView = (TextView) view.findViewById(R.id.tv_city);
        if(city!=null)
            cTextView.setText(city.getName());

        TextView aTextView = (TextView) view.findViewById(R.id.tv_area);
        if(area!=null)
            aTextView.setText(area.getName());

        TextView sTextView = (TextView) view.findViewById(R.id.tv_street);
        if(street!=null)
            sTextView.setText(street.getName());

        // Stored the same way as in showRegionDialog, so the locating-state setters apply to this
        // button too.
        autoPositionButton.setOnClickListener(positionListener);
        btnOkButton.setOnClickListener(listenerOK);
        cancelButton.setOnClickListener(listenerCancel);
        proParent.setOnClickListener(listenerProvince);
        cityParent.setOnClickListener(listenerCity);
        areaParent.setOnClickListener(listenerArea);
        streetParent.setOnClickListener(listenerStreet);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * City picker. It lists items, wires the caller's auto-position and confirm listeners, and
     * uses its own cancel listener.
     */
    public Dialog showSelectCityDialog(Context context,String title, String[] items,
                                    View.OnClickListener positionListener,
                                    View.OnClickListener listenerOK,
                                    AdapterView.OnItemClickListener itemClickListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_city_listview, null);
        // 提示消息
        TextView tvTitle = (TextView) view.findViewById(R.id.home_title);
        ListView listView = (ListView) view.findViewById(R.id.lv_option);
        // Kept local, so autoPositionButton is not updated here. setLocatingState and
        // setAutoPositionState still target any button an earlier region or location dialog
        // stored.
        Button positionButton  = (Button) view.findViewById(R.id.btn_auto_position);
        Button btnOkButton = (Button) view.findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        tvTitle.setText(title);

        // Rows use item_select_city_dialog_list_text, and each element of items is written to its
        // tv_main view.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.item_select_city_dialog_list_text, R.id.tv_main, items); //列表子项
        arrayAdapter.notifyDataSetChanged();
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(itemClickListener);
        positionButton.setOnClickListener(positionListener);
        btnOkButton.setOnClickListener(listenerOK);
        // Cancel dismisses through the helper like the list dialog, closing the dialog stored in
        // the field.
        cancelButton.setOnClickListener(new CityCancelClickListener(this));

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Shows a wheel of names taken from list, with initPosition and size passed to the wheel, plus
     * two buttons handled by the caller.
     */
    public Dialog showWheelDialog(Context context,List<LocationDetail> list,int initPosition,int size,
            View.OnClickListener listenerOk,
                                  View.OnClickListener listenerCancel,
                                  OnWheelSelectedListener listener){

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_two_button, null);
        // Wrap-content size with CENTER_IN_PARENT centres the wheel inside layout_wheel.
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wheelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout layoutWheel = (RelativeLayout) view.findViewById(R.id.layout_wheel);

        Button btnOkButton = (Button) view.findViewById(R.id.btn_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        ArrayList<String> list_regions = new ArrayList<String>();
        // list must not be null, since size() is called on it. Names are copied in list order, so
        // wheel item i comes from list.get(i). For three details named A, B and C, the items are
        // A, B, C, and initPosition 1 points at B.
        for (int j = 0; j < list.size(); j++) {
            list_regions.add(list.get(j).getName());
        }
        // A new wheel view is created on each call and configured before it is added to the
        // layout.
        final LoopView loopView = new LoopView(context);
        loopView.setNotLoop();
        loopView.setListener(listener);
        loopView.setItems(list_regions);
        loopView.setInitPosition(initPosition);
        loopView.setTextSize(size);
        layoutWheel.addView(loopView, wheelParams);

        btnOkButton.setOnClickListener(listenerOk);
        cancelButton.setOnClickListener(listenerCancel);

        return showDialog(context, R.style.SelfDialog, view, true);
    }

    /**
     * Shows a loading dialog with the FullHeightDialog style, whose image runs loading_animation.
     * The back key can cancel it, because ifCancel is passed as true.
     */
    public Dialog showLoadingDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ImageView myImageView = (ImageView) view.findViewById(R.id.imv_loading);
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        myImageView.startAnimation(myAnim);
        return showDialog(context, R.style.FullHeightDialog, view, true);
    }

    /**
     * Does nothing when no dialog has been created or the current one is already hidden, so a
     * second call in a row has no effect.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Shows the stored dialog again after a dismiss, reusing its view and listeners instead of
     * building a new one. Does nothing if it is already showing or none exists.
     */
    public void showExistingDialog() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Relabels the stored auto-position button to location_loading. Does nothing if no region or
     * location dialog has stored one.
     */
    public void setLocatingState() {
        if (autoPositionButton != null) {
            autoPositionButton.setText(R.string.location_loading);
        }
    }

    /**
     * Restores the auto-position label to location_auto, under the same null check.
     */
    public void setAutoPositionState() {
        if (autoPositionButton != null) {
            autoPositionButton.setText(R.string.location_auto);
        }
    }

    /**
     * Changes back-key cancelling of the current dialog only. Touching outside stays disabled, as
     * set in showDialog.
     */
    public void setCancelable(boolean ifCancel) {
        if (dialog != null)
            dialog.setCancelable(ifCancel);
    }
}
