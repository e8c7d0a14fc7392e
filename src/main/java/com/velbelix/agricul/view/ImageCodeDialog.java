/*
 * Shows a captcha dialog where the user picks one image from a grid. show builds the dialog, wires
 * its buttons and starts the captcha request; the request's callback then fills the tip, adapter
 * and authBean fields. The confirm handler reads adapter and authBean to report the selection to
 * the CodeSelectListener. These fields are package-visible because the helper listener and
 * callback classes read and write them.
 */
package com.velbelix.agricul.view;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.PhotoThumbAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.bean.normal.ImageAuthBean;
import com.velbelix.agricul.utils.AppUtils;

public class ImageCodeDialog extends AppHolder {
    /**
     * Static, so every instance shares a single dialog; show dismisses any dialog still showing
     * before it creates a new one.
     */
    private static AlertDialog dialog;
    private Button cancelButton;
    private Button confirmButton;
    TextView tipView;
    GridView gridView;
    PhotoThumbAdapter adapter;
    ImageAuthBean authBean;

    public void show(final CodeSelectListener listener) {
        // A finishing activity cannot host a dialog, so only a toast is shown and nothing else is
        // built.
        if (getActivity() != null && getActivity().isFinishing()) {
            AppUtils.showShortToast("窗口已关闭");
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        // The layout is set on the window after show(), so the AlertDialog's own content setup
        // during show does not overwrite it.
        dialog.getWindow().setContentView(R.layout.dialog_get_valid);

        tipView = (TextView) dialog.getWindow().findViewById(R.id.login_valid_tip);
        gridView = (GridView) dialog.getWindow().findViewById(R.id.login_valid_display);
        confirmButton = (Button) dialog.getWindow().findViewById(R.id.btn_confirm);
        cancelButton = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);

        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this, listener));
        requestAuthCode();
    }

    private void requestAuthCode() {
        ApiService.fetchCaptcha(new ImageAuthCallback(this));
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface CodeSelectListener {
        public void onSelect(String key, String value);
    }

    public interface ConfirmListener {
        public void onConfirm();
    }
}
