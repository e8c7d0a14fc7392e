/*
 * Feedback form: a text field plus a grid of attached photos, starting with one empty EditBean.
 * Photos come from the gallery or the camera, chosen in an action sheet and guarded by
 * EasyPermissions. For camera shots, onActivityResult queues message 1 on the work handler.
 * onMessageError builds or reads a PhotoInfo, compresses the file and posts it under "photoinfo"
 * with what 0 to the main handler. onMessageSuccess then uploads the file. Submitting sends the
 * text and the comma-joined upload ids.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.baoyz.actionsheet.ActionSheet;
import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.EditBeanAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.EditBean;
import com.velbelix.agricul.cache.FileSizeUtil;
import com.velbelix.agricul.cache.LoadingDialogManager;
import com.velbelix.agricul.photo.PhotoPicker;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 意见反馈
 */
@ContentView(R.layout.activity_uc_advice)
public class Uc_AdviceActivity extends BusinessBaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Target file for the camera. It is saved under "path" in the instance state, so the shot can
     * still be found if the activity is recreated.
     */
    private File imageFile;

    //动态权限申请成功的回调 需要EasyPermissions
    @Override
    public void onPermissionsGranted(List<String> perms) {
        // Only the first permission in the list is checked: CAMERA opens the camera, and
        // WRITE_EXTERNAL_STORAGE shows the source sheet.
        if (perms != null) {
            if (perms.size() > 0) {
                if (perms.get(0).equals("android.permission.CAMERA"))
                    PhotoPicker.getInstance().openCamera();
                else if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    showActionSheet();
                }
            }

        }
    }

    //动态权限申请失败的回调 需要EasyPermissions
    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    @ViewInject(R.id.content)
    EditText contentEdit;

    @ViewInject(R.id.uploadlist)
    GridView uploadGrid;

    /**
     * Starts with one EditBean without a photo; buildUploadIds skips beans whose PhotoInfo is
     * null.
     */
    List<EditBean> editBeans;

    EditBeanAdapter uploadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("问题反馈");
        initPhotoList();
        hide();
        loadData();
    }

    public void hide() {
        super.hide();
        uploadAdapter = new EditBeanAdapter(this, editBeans);
        uploadGrid.setAdapter(uploadAdapter);
        uploadGrid.setOnItemClickListener(new AdviceImageClickListener(this));
    }

    public void showActionSheet() {
        ActionSheet.createBuilder(Uc_AdviceActivity.this, getSupportFragmentManager()).
                setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true).setListener(new PhotoSourceSheetListener(Uc_AdviceActivity.this))
                .show();
    }

    /**
     * Returns true if the permission is already held. Otherwise it requests it with code 111 and
     * returns false, and a grant later arrives in onPermissionsGranted.
     */
    public boolean checkCameraPermission() {
        boolean flag = true;
        if (!EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            flag = false;
            EasyPermissions.requestPermissions(this, "申请权限", 111, new String[]{"android.permission.CAMERA"});
        }
        return flag;
    }

    public void loadData() {
        super.loadData();

    }

    @Event(R.id.btn_submit)
    private void onSubmitClick(View v) {
        if (!CollectionUtils.isNotBlank(contentEdit.getText().toString())) {
            logDebug("请输入反馈内容");
        } else {
            String uploadids = buildUploadIds();
            ApiService.submitFeedback(contentEdit.getText().toString(), uploadids, new AdviceSubmitCallback(Uc_AdviceActivity.this));
        }
    }

    private void initPhotoList() {
        editBeans = new ArrayList<EditBean>();
        editBeans.add(new EditBean());
    }

    private String buildUploadIds() {
        // Only beans with a photo and a non-blank upload id contribute, each followed by a comma.
        // For example, ids "a", "" and "b" build "a,b," and then become "a,b".
        String ids = "";
        for (int i = 0, len = editBeans.size(); i < len; i++) {
            if (editBeans.get(i).getPhotoInfo() != null) {
                String uploadid = editBeans.get(i).getUploadId();
                ids = CollectionUtils.isNotBlank(uploadid) ? (ids + uploadid + ",") : ids;
            }
        }
        // Drops the trailing comma; with no ids the result is "".
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void openCamera() {
        // Photos are written to an "AgriculRich" folder on external storage, created if missing.
        File imgdir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AgriculRich");
        if (!imgdir.exists()) {
            imgdir.mkdirs();
        }

        // The name uses month, day, hour, minute and second with no year, so two shots in the same
        // second share a name.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss");
        String newDate = sdf.format(new Date());
        imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AgriculRich" + File.separator + "image" + newDate + ".jpg");
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        // Request code 1 is sent, but onActivityResult never checks the request code; it only
        // tests whether imageFile exists.
        startActivityForResult(it, 1);
    }

    /**
     * Handles photos picked through the gallery library.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback = new PhotoSelectCallback(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("data", "运行到了-----------------onactivity" + imageFile);
        // Continues only when the camera actually wrote the file.
        if (imageFile != null && imageFile.exists()) {
            Log.e("data", "运行到了---------------" + imageFile.exists());
            LoadingDialogManager.getInstance().show();
            FileSizeUtil.getFileSize(imageFile.getAbsolutePath(), FileSizeUtil.UNIT_MB);
            // Hands compression to the work handler instead of doing it here; message 1 marks a
            // camera shot.
            sendMessageWithBundle(getWorkHandler(), 1, null);
        }
    }

    @Override
    public void onMessageError(Message msg) {
        super.onMessageError(msg);
        PhotoInfo info;
        // what 1 means the camera file in imageFile; any other value must carry a PhotoInfo under
        // "photoinfo".
        if (msg.what == 1) {
            info = new PhotoInfo();
            info.setPhotoPath(imageFile.getAbsolutePath());
        } else {
            info = (PhotoInfo) msg.getData().get("photoinfo");
        }

        // The image is compressed at its own path before being passed on for upload.
        ImageUtils.compressImageFile(info.getPhotoPath());
        FileSizeUtil.getFileSize(info.getPhotoPath(), FileSizeUtil.UNIT_MB);
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoinfo", info);
        sendMessageWithBundle(getHandler(), 0, bundle);
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        PhotoInfo info = (PhotoInfo) msg.getData().get("photoinfo");
        String fileName = AppUtils.getFileName(info.getPhotoPath());
        // Closes the loading dialog opened in onActivityResult before the upload starts.
        LoadingDialogManager.getInstance().dismiss();
        ApiService.uploadFile(info.getPhotoPath(), fileName, new PhotoUploadCallback(Uc_AdviceActivity.this, info));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the list to a single bean without a photo.
        editBeans = new ArrayList<EditBean>();
        editBeans.add(new EditBean());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("运行", "onSaveInstanceState");
        outState.putString("content", contentEdit.getText().toString());
        // The cast relies on editBeans being an ArrayList, which initPhotoList and onDestroy both
        // create.
        outState.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) editBeans);
        if (imageFile != null)
            outState.putString("path", imageFile.getAbsolutePath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("运行", "onRestoreInstanceState");
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("content") != null) {
                contentEdit.setText(savedInstanceState.getString("content"));
            }
            if (savedInstanceState.getString("path") != null)
                imageFile = new File(savedInstanceState.getString("path"));
            // An empty or missing saved list leaves the current list in place.
            if (savedInstanceState.getParcelableArrayList("list") != null && savedInstanceState.getParcelableArrayList("list").size() > 0) {
                editBeans = savedInstanceState.getParcelableArrayList("list");
                // Setting the items and reattaching the adapter redraws the grid with the restored
                // photos.
                uploadAdapter.setItems(editBeans);
                uploadGrid.setAdapter(uploadAdapter);
            }
        }
    }
}
