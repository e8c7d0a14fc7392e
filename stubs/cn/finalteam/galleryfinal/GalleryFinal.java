/*
 * Replacement for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves. Written
 * from the app's calls: opens Android's own image picker or camera through GalleryPickerActivity
 * and hands the chosen photo, copied to a file, back to the callback.
 */
package cn.finalteam.galleryfinal;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    static OnHanlderResultCallback pendingCallback;
    static int pendingRequestCode;

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    private static void open(int requestCode, OnHanlderResultCallback callback, boolean camera) {
        pendingCallback = callback;
        pendingRequestCode = requestCode;
        Context context = currentApplication();
        Intent intent = new Intent(context, GalleryPickerActivity.class)
                .putExtra(GalleryPickerActivity.EXTRA_CAMERA, camera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            deliverFailure("图库不可用");
        }
    }

    /** The library is opened with no context; the picker is started from the application. */
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void deliverSuccess(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(pendingRequestCode, photos);
        }
    }

    static void deliverFailure(String errorMsg) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(pendingRequestCode, errorMsg);
        }
    }
}
