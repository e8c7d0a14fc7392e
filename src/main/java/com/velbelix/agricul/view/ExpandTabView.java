/*
 * Builds a horizontal row of toggle tabs, each of which can drop a popup as large as the default
 * display beneath this bar, holding a view supplied by the caller. setItems creates one
 * ToggleButton per view and wraps each non-null view in a RelativeLayout kept in containers at the
 * same index, with null kept as a placeholder. togglePopup lazily builds one shared PopupWindow
 * and shows, hides or swaps its content. showPopup and notifyPopupHidden tell a content view
 * implementing PopupCallback when it appears and disappears. An open popup that gets a checked
 * toggle is dismissed and reopened from onDismiss.
 */
package com.velbelix.agricul.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.velbelix.agricul.R;

import java.util.ArrayList;

/**
 * 顶部可展开Tab 列项栏
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    /**
     * Titles passed to setItems; the list is held by reference, not copied.
     */
    private ArrayList<String> titles = new ArrayList<String>();
    /**
     * Popup content per tab index; a null entry marks a tab without content, so indices stay
     * aligned with toggleButtons.
     */
    private ArrayList<RelativeLayout> containers = new ArrayList<RelativeLayout>();
    private Context context;
    private PopupWindow popupWindow;
    /**
     * Popup size, set in initDisplay to the default display's full width and height.
     */
    private int popupWidth;
    private int popupHeight;

    /**
     * Tab whose container showPopup and onDismiss use.
     */
    int currentIndex;
    private final int initialIndex=0;
    ToggleButton toggleButton;
    private int popupTag;
    /**
     * Index of the container last shown, so notifyPopupHidden calls onPopupHide on that view even
     * after currentIndex moves.
     */
    private int shownIndex;
    TabClickListener tabClickListener;
    private ArrayList<ToggleButton> toggleButtons=new ArrayList<ToggleButton>();

    //titlePopup消失
    public void onDismiss() {
        // The popup calls this only while togglePopup has registered it: the current tab's
        // container is shown again, and the listener is cleared so ordinary dismissals do not
        // reopen the popup.
        showPopup(currentIndex);
        popupWindow.setOnDismissListener(null);
    }

    /**
     * 设置按钮点击事件
     * @param tabClickListener
     */
    public void setOnButtonClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public ExpandTabView(Context context) {
        super(context);
        initDisplay(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDisplay(context);
    }

    /**
     * 设置字符串
     * @param title
     * @param showPos
     */
    public void setTabText(String title,int showPos){
        // Positions past the last tab are ignored.
        if(showPos<toggleButtons.size())
            toggleButtons.get(showPos).setText(title);
    }
    /**
     *获取文本
     * @return
     */
    public String getTabText(int showPos){
        // Returns an empty string for a position past the last tab or a button whose text is null.
        if(showPos<toggleButtons.size()&&toggleButtons.get(showPos).getText()!=null)
            return toggleButtons.get(showPos).getText().toString();
        else
            return "";
    }
    /**
     * 更新popupView
     * @param titles
     * @param btnValues
     * @param views
     */
    public void setItems(ArrayList<String> titles, int[] btnValues, ArrayList<View> views) {
        // Without a context nothing is rebuilt and the existing tabs stay.
        if (context == null) {
            return;
        }
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setBackgroundResource(R.drawable.bg_gray_white_rect);
        setGravity(Gravity.CENTER);
        this.titles = titles;
        // Clearing both lists and all child views makes each call a full rebuild, so no old tab or
        // container keeps an index.
        toggleButtons.clear();
        containers.clear();
        this.removeAllViews();
        // titles must hold at least views.size() entries, since each index reads titles.get(i).
        for (int i = 0; i < views.size(); i++) {
            ToggleButton toggleButton=(ToggleButton)layoutInflater.inflate(R.layout.view_toggle,this,false);
            addView(toggleButton);
            toggleButtons.add(toggleButton);
            // The tag carries the tab index for the click listener.
            toggleButton.setTag(i);
            toggleButton.setText(titles.get(i));
            toggleButton.setOnClickListener(new TabToggleClickListener(this));
            if (views.get(i) != null) {
                RelativeLayout r = new RelativeLayout(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                r.addView(views.get(i), layoutParams);
                containers.add(r);
                r.setTag(Integer.valueOf(0));
                TextView spaceView=new TextView(context);
                // A 2-pixel-wide spacer follows each tab that has content, except the last; tabs
                // with null content get no spacer.
                if(i<views.size()-1)
                {
                    addView(spaceView,new LinearLayout.LayoutParams(2, LayoutParams.FILL_PARENT));
                }
                r.setOnClickListener(new TabViewClickListener(this));
            } else {
                // The null placeholder keeps container indices matching tab indices.
                containers.add(null);
            }
        }
    }

    /**
     * The popup is created once with the current tab's container and reused afterwards; showPopup
     * swaps its content view.
     */
    final void togglePopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(containers.get(currentIndex), popupWidth, popupHeight);
            popupWindow.setAnimationStyle(R.style.category_pop_window);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            Drawable drawable = getResources().getDrawable(R.color.lucency_gray);
            popupWindow.setBackgroundDrawable(drawable);
        }
        // Checked and hidden: show. Checked and already showing: the shown content is told it is
        // hidden, the popup is dismissed, and onDismiss reopens it with the container at
        // currentIndex. Unchecked: close if open.
        if(toggleButton.isChecked()) {
            if (!popupWindow.isShowing()) {
                showPopup(currentIndex);
            } else {
                popupWindow.setOnDismissListener(this);
                notifyPopupHidden();
                popupWindow.dismiss();
            }
        } else{
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
                notifyPopupHidden();
            }
        }
    }

    /**
     * 显示指定位置的弹窗
     * @param poisto
     */
    private void showPopup(int poisto) {
        // The guards read the container at currentIndex while the content set below comes from
        // poisto; callers in this class pass currentIndex, so both name the same tab.
        if(null == containers.get(currentIndex)){
            return ;
        }
        View view = containers.get(currentIndex).getChildAt(0);
        if(view == null){
            return;
        }
        // onPopupShow runs before the popup appears.
        if(view instanceof PopupCallback){
            ((PopupCallback)view).onPopupShow();
        }

        // Content is replaced only when it differs.
        if(popupWindow.getContentView() != containers.get(poisto)){
            popupWindow.setContentView(containers.get(poisto));
        }

        shownIndex = poisto;
        // Anchored below this bar with no offset.
        popupWindow.showAsDropDown(this,0, 0);
    }

    /**
     * 隐藏弹窗
     * @return
     */
    public boolean dismissPopup() {
        // Returns true only when a showing popup was closed; false when none exists or it is
        // already hidden.
        boolean result = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            notifyPopupHidden();
            if (toggleButton != null)
                toggleButton.setChecked(false);
            result = true;
        }
        return result;
    }

    /**
     * 通知PopuView
     */
    private void notifyPopupHidden() {
        // Tabs without content, or containers without a child, get no callback.
        if(null == containers.get(shownIndex)){
            return;
        }
        View view = containers.get(shownIndex).getChildAt(0);
        if(view == null){
            return;
        }
        if(view instanceof PopupCallback){
            ((PopupCallback)view).onPopupHide();
        }
    }

    /**
     * 屏幕参数
     * @param context
     */
    private void initDisplay(Context context) {
        this.context = context;

        // The cast requires the context to be an Activity.
        this.popupWidth = ((Activity)this.context).getWindowManager().getDefaultDisplay().getWidth();
        this.popupHeight = ((Activity)this.context).getWindowManager().getDefaultDisplay().getHeight();
        this.setOrientation(HORIZONTAL);
    }



    public interface TabClickListener{
        public void onTabClick(int clickPos);
    }
    /**
     * Implemented by a popup content view, the first child of its container, to hear when its
     * popup is shown and hidden.
     */
    public interface PopupCallback{
        void onPopupShow();
        void onPopupHide();
    }

}
