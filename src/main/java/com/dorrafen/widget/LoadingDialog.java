/*
 * A 100dp-square dialog with a transparent window and no dimming, showing a LoadingView on a
 * rounded, semi-transparent black background that spins in a 2-second loop. onCreate builds the
 * view and the animation, and show() starts the animation. Dialog.show creates the dialog on first
 * use, so onCreate has run before progressView is used. The dialog cannot be cancelled by the user
 * and must be dismissed in code.
 */
package com.dorrafen.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class LoadingDialog extends AlertDialog {

    private Animation spinAnimation;
    private LoadingView progressView;

    public LoadingDialog(Context context) {
        super(context);
    }

    private int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating: at density
        // 2.75, 100dp gives 275.5, which becomes 275.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        // A dim amount of 0 leaves the content behind the dialog at full brightness.
        getWindow().setDimAmount(0);

        getWindow().getAttributes().width = dpToPx(100);
        getWindow().getAttributes().height = dpToPx(100);

        FrameLayout layout = new FrameLayout(getContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        GradientDrawable shape = new GradientDrawable();
        // GradientDrawable radii are in pixels, so this is 15px whatever the density.
        shape.setCornerRadius(15);
        // In ARGB, an alpha of 0x88 (136 of 255) makes the black about 53% opaque.
        shape.setColor(Color.parseColor("#88000000"));
        layout.setBackgroundDrawable(shape);
        progressView = new LoadingView(getContext());
        progressView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.addView(progressView);
        spinAnimation = new Rotate3dAnimation();
        // One full turn every 2 seconds, restarting from 0 degrees each cycle.
        spinAnimation.setDuration(2000);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setInterpolator(new LoadingInterpolator(this));

        setContentView(layout);

    }

    @Override
    public void show() {
        super.show();
        // Set after super.show, so the back key and touches outside do not dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Starts the spin from the beginning on every show.
        progressView.startAnimation(spinAnimation);
    }
}
