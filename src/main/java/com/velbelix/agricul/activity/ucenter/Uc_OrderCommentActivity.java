/*
 * Builds the review form from the "list" and "entity" extras and collects photos for it. A tap on
 * a photo slot records the row and slot, then offers album or camera. The album path goes through
 * photoCallback. The camera path needs the CAMERA permission, writes to imageFile and returns
 * through onActivityResult with request code 1. Both paths end in onMessageError, which compresses
 * the photo. onMessageSuccess then uploads it with a CommentImageUploadCallback that gets this
 * activity and the photo.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.baoyz.actionsheet.ActionSheet;
import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.Uc_order_commentAdpater;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.CommentListBean;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.cache.LoadingDialogManager;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.ImageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 评价商品: one row per bought goods (rating, tags, remark, up to three photos). Photos go through
 * the same pipeline as Uc_AdviceActivity: work handler compresses, UI handler uploads.
 * Result 5 tells the order list to reload.
 */
@ContentView(R.layout.uc_order_comment)
public class Uc_OrderCommentActivity extends BusinessBaseActivity implements Uc_order_commentAdpater.OnItemChangeListener, EasyPermissions.PermissionCallbacks {

    @ViewInject(R.id.uc_comment_list)
    ListView commentList;
    @ViewInject(R.id.uc_comment_submit)
    View submitButton;

    Uc_order_commentAdpater adapter;
    /**
     * Row and photo slot (0..2) the picked photo belongs to; read by CommentImageUploadCallback.
     */
    int selectedPosition, selectedType;
    /**
     * Created with the activity and handed this activity.
     */
    GalleryFinal.OnHanlderResultCallback photoCallback = new CommentPhotoPickerCallback(this);
    /**
     * Set by capturePhoto and read after the camera returns; it holds only the latest capture.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("评价晒单");
        hide();
    }

    @Override
    public void hide() {
        super.hide();
        @SuppressWarnings("unchecked")
        List<CommentListBean> comments = (List<CommentListBean>) getIntent().getSerializableExtra("list");
        // The entity extra must be present, since its order id is read at once.
        Uc_OrderListBean.ListBean entity = (Uc_OrderListBean.ListBean) getIntent().getSerializableExtra("entity");
        adapter = new Uc_order_commentAdpater(this, comments, entity.getOrderId());
        adapter.setListener(this);
        commentList.setAdapter(adapter);
        submitButton.setOnClickListener(new CommentSubmitClickListener(this));
    }

    /**
     * A photo slot of a row was tapped: remember it and offer album or camera.
     */
    @Override
    public void onItemClick(int position, int operate) {
        // Overwritten on each tap; the later asynchronous steps read them back from the activity.
        selectedPosition = position;
        selectedType = operate;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new CommentActionSheetListener(this))
                .show();
    }

    /**
     * The uploaded file ids of the row's photos, comma separated, go in extra2.
     */
    void joinImagePaths(Uc_order_commentAdpater.CommentValue value) {
        StringBuilder ids = new StringBuilder();
        // Slots 3, 4 and 5 are read in order, and null or empty ids are skipped. For "a1", "" and
        // "c3" the result is "a1,c3"; with no ids it is "".
        for (String id : new String[]{value.getExtra3(), value.getExtra4(), value.getExtra5()}) {
            if (id != null && id.length() > 0) {
                ids.append(ids.length() > 0 ? "," : "").append(id);
            }
        }
        value.setExtra2(ids.toString());
    }

    public boolean checkCameraPermission() {
        // Returns false after asking; the capture then starts from onPermissionsGranted once the
        // grant comes back.
        if (!EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            EasyPermissions.requestPermissions(this, "申请权限", 111, "android.permission.CAMERA");
            return false;
        }
        return true;
    }

    public void capturePhoto() {
        // The folder sits at the root of external storage and is created if missing.
        File imgdir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AgriculRich");
        if (!imgdir.exists()) {
            imgdir.mkdirs();
        }
        // The name is stamped to the second, month first, with no year.
        String newDate = new SimpleDateFormat("MMddHHmmss").format(new Date());
        imageFile = new File(imgdir, "image" + newDate + ".jpg");
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the picture to imageFile, so the returned intent's data is not
        // needed.
        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        // Request code 1 is the code onActivityResult checks.
        startActivityForResult(it, 1);
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {
        // Only a CAMERA grant starts a capture.
        if (perms != null && perms.contains("android.permission.CAMERA")) {
            capturePhoto();
        }
    }

    @Override
    public void onPermissionsDenied(List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; request 1 and an existing file decide. The loading dialog
        // stays up until onMessageSuccess dismisses it.
        if (requestCode == 1 && imageFile != null && imageFile.exists()) {
            LoadingDialogManager.getInstance().show();
            // what 1 with no bundle marks the camera file.
            sendMessageWithBundle(getWorkHandler(), 1, null);
        }
    }

    /**
     * Work thread: what 1 = the camera file, otherwise the picked "photoinfo"; compressed, then
     * handed to the UI handler.
     */
    @Override
    public void onMessageError(Message msg) {
        super.onMessageError(msg);
        PhotoInfo info;
        if (msg.what == 1) {
            info = new PhotoInfo();
            info.setPhotoPath(imageFile.getAbsolutePath());
        } else {
            info = (PhotoInfo) msg.getData().get("photoinfo");
        }
        // The return value is not used; the upload later reads the same path.
        ImageUtils.compressImageFile(info.getPhotoPath());
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoinfo", info);
        // what 0 hands the compressed photo to the UI handler.
        sendMessageWithBundle(getHandler(), 0, bundle);
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        PhotoInfo info = (PhotoInfo) msg.getData().get("photoinfo");
        LoadingDialogManager.getInstance().dismiss();
        // The file name comes from the path; the PhotoInfo goes with the callback.
        ApiService.uploadFile(info.getPhotoPath(), AppUtils.getFileName(info.getPhotoPath()), new CommentImageUploadCallback(this, info));
    }
}
