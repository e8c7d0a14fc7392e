/*
 * Shows one image from a path in a full-page fragment and saves it to the gallery when tapped. On
 * Android 6.0 and later, a tap without storage permission only asks for the permission. The save
 * then happens when an "event_sd" event arrives, on a background thread, using the image view
 * remembered from the last tap.
 */
package com.velbelix.agricul.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BaseFragment;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.ImageUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@SuppressLint("ValidFragment")
public class PictrueFragment extends BaseFragment {

    private String imagePath;
    /**
     * Set on the first tap; saveBitmap does nothing before that.
     */
    ImageView imageView;

    public PictrueFragment() {
    }

    @SuppressLint("ValidFragment")
    public PictrueFragment(String imagePath) {
        this.imagePath = imagePath;
        // Kept in the arguments too, so the fragment Android re-creates after a restore has it
        Bundle arguments = new Bundle();
        arguments.putString("imagePath", imagePath);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imagePath = getArguments().getString("imagePath");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_pic_item, null);
        initImage(view);
        return view;
    }

    private void initImage(View view) {
        final ImageView picView = (ImageView) view.findViewById(R.id.scale_pic_item);
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView = picView;
                saveImage();
            }
        });

        ImageLoader.getInstance().displayImage(picView, imagePath);
    }


    final void saveImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 2 is the permission request code. This path returns without saving.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
                return;
            } else {
                saveBitmap();
            }
        } else {
            saveBitmap();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEventSd(AnyEventType event) {
        switch (event.getEventType()) {
            case "event_sd":
                saveBitmap();
                break;
            default:
                break;
        }
    }

    private void saveBitmap() {
        final ImageView view = imageView;
        if (view != null) {
            // The drawable must be a BitmapDrawable, so the image has to be loaded before the
            // save; any other drawable type fails the cast.
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            ImageUtils.saveToGallery(getActivity(), bitmap, imagePath);
        }
    }
}
