/*
 * Replacement for GalleryFinal (see GalleryFinal): the invisible screen that asks Android's image
 * picker or camera for one photo, copies it to a file in the app's cache and reports it. It must
 * be declared in the manifest as cn.finalteam.galleryfinal.GalleryPickerActivity.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryPickerActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent request = getIntent().getBooleanExtra(EXTRA_CAMERA, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(request, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            GalleryFinal.deliverFailure("没有可用的图库或相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            GalleryFinal.deliverFailure("没有选择图片");
        } else {
            try {
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                if (data.getData() != null) {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                } else {
                    // Without EXTRA_OUTPUT the camera hands back only a small thumbnail bitmap in
                    // the "data" extra, so a camera photo saved here is thumbnail-sized, unlike
                    // GalleryFinal, which keeps the full picture the camera took.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    OutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                }
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(file.getAbsolutePath());
                List<PhotoInfo> photos = new ArrayList<>();
                photos.add(info);
                GalleryFinal.deliverSuccess(photos);
            } catch (IOException | RuntimeException e) {
                GalleryFinal.deliverFailure("图片读取失败");
            }
        }
        finish();
    }
}
