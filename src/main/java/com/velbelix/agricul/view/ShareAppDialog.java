/*
 * Full-screen-style dialog that shows the share-app layout centered in its window. It closes when
 * its root view is tapped and plays an entry animation on its inner panel when created.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;

public class ShareAppDialog extends AlertDialog {
    public ShareAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ShareAppDialog(Context context) {
        super(context, R.style.FullDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shareapp);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        findViewById(R.id.rootview).setOnClickListener(new ShareAppDismissClickListener(this));
        startEnterAnimation();
    }

    private void startEnterAnimation() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.dialogview);
        // setAnimation only attaches the animation, which then runs when the panel is first drawn
        // as the dialog appears.
        layout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter));
    }
}
