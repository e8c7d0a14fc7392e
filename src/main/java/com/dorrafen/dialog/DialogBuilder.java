/*
 * Builds a CustomDialog from values collected by chainable setters: an optional title, a message
 * or custom view, and up to three buttons. create() inflates the sp_customdialog layout and hides
 * the title, the buttons and the divider lines that have no text. It then attaches a click
 * listener to each visible button. A button with no listener gets one that only dismisses. The
 * other listener classes read this builder's listener field at click time, so a later setter call
 * on the same builder changes what an already created dialog invokes.
 */
package com.dorrafen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResLayouts;
import com.dorrafen.superpayment.utils.ResourceUtil;

/**
 * dialog生成
 */
public class DialogBuilder {
    private Context           context;
    private CharSequence            title;
    private CharSequence            message;
    private String                  positiveText;
    private String                  negativeText;
    private String                  neutralText;
    /**
     * These view fields are reassigned on every create() call and refer to the views of the most
     * recently built dialog.
     */
    private TextView                titleView;
    private TextView                messageView;
    private Button                  positiveButton;
    private Button                  negativeButton;
    private Button                  neutralButton;
    private View                 firstLineView;
    private View                 secondLineView;

    private View                customView;

    /**
     * Package-private so the button listener classes can read it when a button is clicked.
     */
    DialogInterface.OnClickListener positiveListener;

    DialogInterface.OnClickListener negativeListener;

    DialogInterface.OnClickListener neutralListener;


    public DialogBuilder(Context context) {
        this.context = context;
    }

    public CustomDialog create() {
        // The window feature request and background below come right after construction, before
        // any content is added, because Android rejects feature requests once content exists.
        CustomDialog dialog = new CustomDialog(context, android.R.style.Theme_Dialog);

        // 去除title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // 背景透明
        dialog.getWindow().setBackgroundDrawable(
                                                 ResourceUtil.getDrawable(context,
                                                                           R.drawable.sp_customdialog_bg));

        // 填充view
        View view = ResLayouts.getLayout(R.layout.sp_customdialog,context);

        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                     ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = (TextView) view.findViewById(R.id.sp_customdialog_title_tv);
        messageView = (TextView) view.findViewById(R.id.sp_customdialog_message_tv);
        negativeButton = (Button) view.findViewById(R.id.sp_customdialog_cancel_btn);
        neutralButton = (Button) view.findViewById(R.id.sp_customdialog_neutral_btn);
        positiveButton = (Button) view.findViewById(R.id.sp_customdialog_confirm_btn);
        firstLineView = view.findViewById(R.id.sp_customdialog_firstline_v);
        secondLineView = view.findViewById(R.id.sp_customdialog_secondline_v);

        // 先把布局做了，实现逻辑
        titleView.setText(title);
        titleView.getPaint().setFakeBoldText(true);// 设置字体加粗
        // 如果没有title
        if (TextUtils.isEmpty(title)) {
            // A null or empty title removes the title row and centers the message.
            messageView.setGravity(Gravity.CENTER);
            titleView.setVisibility(View.GONE);
        }
        // 如果三个都有
        if (negativeText != null && positiveText != null && neutralText != null) {
            // The neutral button appears only when the positive, negative and neutral texts are
            // all non-null. In every other case, it and the first divider line are hidden.
            neutralButton.setText(neutralText);
            if (neutralListener != null) {
                neutralButton.setOnClickListener(new NeutralButtonListener(this, dialog));
            } else {
                neutralButton.setOnClickListener(new NeutralDismissListener(this, dialog));

            }
        } else {
            neutralButton.setVisibility(View.GONE);
            firstLineView.setVisibility(View.GONE);
        }

        // 如果有positive按钮
        if (positiveText != null) {
            positiveButton.setText(positiveText);
            if (positiveListener != null) {
                positiveButton.setOnClickListener(new PositiveButtonListener(this, dialog));
            } else {
                positiveButton.setOnClickListener(new PositiveDismissListener(this, dialog));
            }
        } else {
            // Example: with only a negative text set, the positive button and the second divider
            // are hidden, and the negative button takes the single-button background.
            positiveButton.setVisibility(View.GONE);
            secondLineView.setVisibility(View.GONE);
            //如果只有negative那么换换背景
            negativeButton.setBackgroundDrawable(ResourceUtil.getDrawable(context, R.drawable.sp_customdialog_singlebtn_select));
        }

        // 如果有negative 按钮
        if (negativeText != null) {
            negativeButton.setText(negativeText);
            if (negativeListener != null) {
                negativeButton.setOnClickListener(new NegativeButtonListener(this, dialog));
            } else {
                negativeButton.setOnClickListener(new NegativeDismissListener(this, dialog));
            }
        } else {
            // The positive branch and this branch both hide the same second divider, so it stays
            // visible only when both of these buttons have text.
            negativeButton.setVisibility(View.GONE);
            secondLineView.setVisibility(View.GONE);
            //如果只有positive那么换换背景
            positiveButton.setBackgroundDrawable(ResourceUtil.getDrawable(context, R.drawable.sp_customdialog_singlebtn_select));
        }

        // A non-null message wins. The custom view replaces the contents of the message container
        // only when the message is null.
        if(message!=null){
            messageView.setText(message);
        }else if(customView!=null){
            ((RelativeLayout) view
                    .findViewById(R.id.sp_customdialog_messageContainer_rl)).removeAllViews();
            ((RelativeLayout) view
                    .findViewById(R.id.sp_customdialog_messageContainer_rl)).addView(customView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                     ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(view);

        return dialog;
    }

    /**
     * 组装message
     * 
     * @param message
     */
    public DialogBuilder setMessage(CharSequence message) {
        // A null message leaves the layout's own message text in place and lets create() use the
        // custom view branch instead.
        this.message = message;
        return this;
    }

    /**
     * 组装确定按钮
     * 
     * @param text
     * @param listener
     */
    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        // A null text hides the button. A non-null text with a null listener gives a button that
        // only dismisses the dialog.
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /**
     * 组装title
     * 
     * @param title
     */
    public DialogBuilder setTitle(CharSequence title) {
        // In create(), a null or empty title hides the title row and centers the message.
        this.title = title;
        return this;
    }

    /**
     * 组装取消按钮
     *
     * @param negativeText
     * @param negativeListener
     */
    public DialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Same rules as setPositiveButton. If only one of these two buttons has text, that button
        // gets the single-button background drawable.
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }
}
