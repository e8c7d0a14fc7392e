/*
 * Base dialog that shows a layout at the width and height declared on the layout's own root view,
 * in a window with no title and a transparent background. Subclasses call setContentView with a
 * layout id from their onCreate.
 */
package com.dorrafen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.dorrafen.superpayment.res.ResLayouts;

/**
 * 对话框基类，按布局自身的宽高显示内容
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The no-title feature has to be requested before any content is added, because Android throws
     * on feature requests made after that. That is why it comes first here.
     */
    @Override
    public void setContentView(int layoutResID) {

        // 去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // 先加载布局，读取其宽高
        View view = ResLayouts.getLayout(layoutResID,getContext());
        // -2 is WRAP_CONTENT. It is kept when the layout cannot be loaded; otherwise the root
        // view's own layout params replace both values.
        int width = -2;
        int height = -2;
        if(view != null){
            width = view.getLayoutParams().width;
            height = view.getLayoutParams().height;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        super.setContentView(view , params );
    }

}
