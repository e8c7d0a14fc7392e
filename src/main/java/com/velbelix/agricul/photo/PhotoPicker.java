/*
 * Single shared instance that starts camera capture or gallery selection through GalleryFinal and
 * sends results to one caller-supplied callback. showPickerDialog stores the callback and then
 * shows a ChoiceDialog whose choices call back into this object. Results go to
 * photoResultListener, which reads the stored listener only when the result arrives, so calling
 * showPickerDialog again before a result replaces the earlier callback. Camera permission can be
 * checked through the support library or through EasyPermissions; each one asks the user and
 * reports false when the permission is not granted yet.
 */
package com.velbelix.agricul.photo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.view.dialog.ChoiceDialog;

import java.util.List;

public class PhotoPicker extends AppHolder {
    public static final int DEFAULT_SELECT_COUNT = 1;
    private static PhotoPicker instance = new PhotoPicker();
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 123;

    public static PhotoPicker getInstance() {
        return instance;
    }

    PhotoCallback listener;
    GalleryFinal.OnHanlderResultCallback photoResultListener = new PhotoResultHandler(this);

    public PhotoCallback getListener() {
        return listener;
    }

    public void setListener(PhotoCallback listener) {
        this.listener = listener;
    }

    public void showPickerDialog(PhotoCallback listener) {
        this.listener = listener;
        ChoiceDialog.setListener(new CameraChoiceListener(this));
        ChoiceDialog.show();
    }

    public void openCamera() {
        // Request code 1001 marks camera results, against 1000 for album picks, and arrives as the
        // first argument of onPhotoResult.
        GalleryFinal.openCamera(1001, photoResultListener);
    }

    // Asks for the camera permission through the support library; true if it was already granted
    private boolean requestCameraPermission() {
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // This asks with request code 1, while ensureCameraPermission uses 123, so the grant
            // result comes back under different codes.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
            hasPermission = false;
        }
        return hasPermission;
    }

    public boolean ensureCameraPermission() {
        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)){
            EasyPermissions.requestPermissions(getActivity(), "申请权限", CAMERA_PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA});
            return  false;
        }
        return true;
    }
    public interface PhotoCallback {
        void onPhotoResult(int reqeustId, List<PhotoInfo> photos);
    }
}
