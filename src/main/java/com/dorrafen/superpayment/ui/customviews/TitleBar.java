/*
 * Builds a title bar in code with three views of one fixed height on the primary color: a left
 * view with an arrow icon, a right text view pinned to the right edge, and a full-width centered
 * single-line title. The constructor runs initViews before initDefaultEvents, because the default
 * left handler is attached through setLeftOnClickListener, which only logs and skips while the
 * left view is null. By default, a tap on the left view pops the support fragment back stack or
 * finishes the activity. The setters then change texts, icons, visibility and click handlers, each
 * writing to one of the three views.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceUtil;

public class TitleBar extends RelativeLayout {
    private static final String TAG = "TitleBar";
    protected TextView mLeftTextTV;
    protected TextView mRightTextTV;
    protected TextView mTitleTV;

    /**
     * Only the XML inflation constructor is declared; attrs go to the superclass, and no custom
     * attributes are read here.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initDefaultEvents();
    }


    /**
     * 处理头部左侧默认点击事件
     */
    final void handleLeftDefaultOnClick() {
        // Pops the top back stack entry at once and stays only if that pop succeeded and entries
        // remain; otherwise it finishes the activity. With two entries, one pop leaves one and the
        // tap stops there. With one entry, the pop leaves zero and the activity finishes too. With
        // an empty stack, the pop returns false and the activity finishes. A context that is not a
        // FragmentActivity makes the tap do nothing.
        if (getContext() instanceof FragmentActivity) {
            final FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            if (fm.popBackStackImmediate() && fm.getBackStackEntryCount() > 0)
                return;
            ((FragmentActivity) getContext()).finish();
        }
    }

    private void initDefaultEvents() {
        // This runs after initViews, so mLeftTextTV exists. A later setLeftOnClickListener call
        // replaces this default, because a view holds one click listener.
        setLeftOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLeftDefaultOnClick();
            }
        });
    }

    private void initViews() {
        setBackgroundColor(ResourceUtil
                .getColor(getContext(), R.color.sp_colorPrimary));
        TextView left_tv = new TextView(getContext());
        left_tv.setId(R.id.sp_view_titleBar_leftText_tv);
        left_tv.setCompoundDrawables(ResourceUtil.getDrawable(getContext(),
                R.drawable.sp_ic_arrow_left), null, null, null);
        left_tv.setText("");
        left_tv.setTextColor(ResourceUtil
                .getColor(getContext(), R.color.sp_textColor));
        // Sizes are passed as COMPLEX_UNIT_PX, so the value from ResourceUtil.getDimension is used
        // as a pixel count. All three views take their height from the same titleBar_height
        // dimension, so they line up.
        left_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtil.getDimension(getContext(), R.dimen.sp_textSize_x));
        int padding = ResourceUtil.getDimension(getContext(),
                R.dimen.sp_margin);
        left_tv.setPadding(padding, 0, padding, 0);
        // The arrow is sized here to its intrinsic bounds, and the compound padding below spaces
        // it from the text.
        left_tv.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawable(getContext(),
                        R.drawable.sp_ic_arrow_left), null, null, null);
        left_tv.setCompoundDrawablePadding(ResourceUtil.getDimension(
                getContext(), R.dimen.sp_margin_sss));
        left_tv.setGravity(Gravity.CENTER_VERTICAL);
        // With no alignment rule it sits at the top-left corner; the fixed bar height plus
        // vertical centering keep arrow and text in the middle of the bar.
        left_tv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, ResourceUtil
                .getDimension(getContext(), R.dimen.sp_titleBar_height)));
        addView(left_tv);

        mLeftTextTV = left_tv;

        TextView right_tv = new TextView(getContext());
        right_tv.setId(R.id.sp_view_titleBar_rightText_tv);
        right_tv.setText("");
        right_tv.setTextColor(ResourceUtil.getColor(getContext(),
                R.color.sp_textColorLabel));
        right_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtil.getDimension(getContext(), R.dimen.sp_textSize_x));
        int padding1 = ResourceUtil.getDimension(getContext(),
                R.dimen.sp_margin);
        right_tv.setPadding(padding1, 0, padding1, 0);
        right_tv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                ResourceUtil.getDimension(getContext(),
                        R.dimen.sp_titleBar_height));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        right_tv.setLayoutParams(params);
        addView(right_tv);

        mRightTextTV = right_tv;

        TextView title_tv = new TextView(getContext());
        title_tv.setId(R.id.sp_view_titleBar_titleText_tv);
        title_tv.setText("");
        title_tv.setTextColor(ResourceUtil.getColor(getContext(),
                R.color.sp_textColor));
        title_tv.setEllipsize(TextUtils.TruncateAt.END);
        title_tv.setSingleLine();
        title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil
                .getDimension(getContext(), R.dimen.sp_textSizeTitle));
        title_tv.setGravity(Gravity.CENTER);
        // The title spans the full width and is added last, so it is drawn above the left and
        // right views. Giving it a click listener through setTitleOnClickListener makes it take
        // taps across the whole strip.
        title_tv.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ResourceUtil
                .getDimension(getContext(), R.dimen.sp_titleBar_height)));
        addView(title_tv);

        mTitleTV = title_tv;
    }

    /**
     * Replaces the default arrow with the given drawable, placed before the left text at its
     * intrinsic size.
     */
    public void setLeftDrawable(int drawableRes) {
        mLeftTextTV.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawable(getContext(), drawableRes), null,
                null, null);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        // Like the other setters, it logs at info level and does nothing when the view is null
        // instead of throwing; after initViews, the reference is set.
        if (mLeftTextTV == null) {
            Log.i(TAG, "setLeftOnClickListener: IllegalState");
        } else {
            mLeftTextTV.setOnClickListener(listener);
        }
    }

    /**
     * Resolves the string resource and delegates, so both overloads share the same null guard.
     */
    public void setLeftText(int stringRes) {
        setLeftText(ResourceUtil.getString(getContext(), stringRes));
    }

    public void setLeftText(CharSequence cs) {
        if (mLeftTextTV == null) {
            Log.i(TAG, "setLeftText: IllegalState");
        } else {
            mLeftTextTV.setText(cs);
        }
    }

    public void setLeftTextVisible(boolean isVisible) {
        if (mLeftTextTV == null) {
            Log.i(TAG, "setLeftTextVisible: IllegalState");
        } else {
            // INVISIBLE keeps the view's space in the layout. It also hides the arrow, since the
            // drawable belongs to this same view.
            mLeftTextTV.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setRightDrawable(int drawableRes) {
        if (mRightTextTV == null) {
            Log.i(TAG, "setRightDrawable: IllegalState");
        } else {
            mRightTextTV.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil
                    .getDrawable(getContext(), drawableRes), null, null, null);
        }
    }

    public void setRightOnClickListener(OnClickListener listener) {
        if (mRightTextTV == null) {
            Log.i(TAG, "setRightOnClickListener: IllegalState");
        } else {
            mRightTextTV.setOnClickListener(listener);
        }
    }

    public void setRightText(int stringRes) {
        setRightText(ResourceUtil.getString(getContext(), stringRes));
    }

    public void setRightText(CharSequence cs) {
        if (mRightTextTV == null) {
            Log.i(TAG, "setRightText: IllegalState");
        } else {
            mRightTextTV.setText(cs);
        }
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        if (mTitleTV == null) {
            Log.i(TAG, "setTitleOnClickListener: IllegalState");
        } else {
            mTitleTV.setOnClickListener(listener);
        }
    }

    public void setTitleText(int stringRes) {
        setTitleText(ResourceUtil.getString(getContext(), stringRes));
    }

    public void setTitleText(CharSequence cs) {
        if (mTitleTV == null) {
            Log.i(TAG, "setTitleText: IllegalState");
        } else {
            mTitleTV.setText(cs);
        }
    }
}
