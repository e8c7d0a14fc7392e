/*
 * Shows a two-item choice list on the activity held by AppHolder and sends the tapped item to a
 * single static listener. The listener is set separately and kept across dialogs, so the last one
 * set receives every later choice. showLoading only opens the shared loading dialog.
 */
package com.velbelix.agricul.view.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.cache.LoadingDialogManager;

/**
 * The "take a photo / choose from the album" dialog on the current activity; the choice goes to
 * the listener.
 */
public class ChoiceDialog extends AppHolder {

    public interface ChoiceListener {
        void onCameraSelected();

        void onAlbumSelected();
    }

    /**
     * Static and shared by every dialog shown. Setting a new listener replaces the old one, even
     * for a dialog that is already open.
     */
    private static ChoiceListener listener;

    public static void setListener(ChoiceListener choiceListener) {
        listener = choiceListener;
    }

    public static void setOnChoiceListener(ChoiceListener choiceListener) {
        setListener(choiceListener);
    }

    public static void show() {
        // With no activity, or one that is finishing, nothing is shown and nothing is reported.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read at tap time, not when the dialog was built. If it
                        // is null, the tap only closes the list.
                        if (listener == null) {
                            return;
                        }
                        // Index 0 is the first entry, so it calls onCameraSelected. The only other
                        // index is the second entry, which calls onAlbumSelected.
                        if (which == 0) {
                            listener.onCameraSelected();
                        } else {
                            listener.onAlbumSelected();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Shows the app's loading dialog (while the chosen photo is uploaded). */
    public static void showLoading() {
        LoadingDialogManager.getInstance().show();
    }
}
