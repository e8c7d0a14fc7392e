/*
 * Shows and edits the user's profile: the user info reloads on every onResume, a sheet picks the
 * gender, and the head image can come from the camera or the gallery. Tapping the head image opens
 * a ChoiceDialog whose listener leads to permission requests, and EasyPermissions reports the
 * results back through onPermissionsGranted. A camera shot is written to photoFile, which the
 * saved state keeps across recreation, and after the shot a message with what 1 goes to the work
 * handler. onMessageError builds a PhotoInfo for either source, compresses the file and hands it
 * to avatarHandler.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.baidu.location.LocationClient;
import com.baoyz.actionsheet.ActionSheet;
import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BaseApp;
import com.velbelix.agricul.bean.location.Location;
import com.velbelix.agricul.cache.FileSizeUtil;
import com.velbelix.agricul.cache.LoadingDialogManager;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.ImageUtils;
import com.velbelix.agricul.utils.Logger;
import com.velbelix.agricul.view.CircleImageView;
import com.velbelix.agricul.view.dialog.ChoiceDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.uc_me)
public class Uc_MeActivity extends UserRegionActivity implements EasyPermissions.PermissionCallbacks {

    @ViewInject(R.id.row_1_headimg)
    CircleImageView avatarImage;

    @ViewInject(R.id.nickname)
    TextView nicknameText;

    @ViewInject(R.id.gender)
    EditText genderText;

    /**
     * Target path of the pending camera shot: set by capturePhoto and by onRestoreInstanceState,
     * and read when the result comes back.
     */
    private File photoFile;

    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryListener = new GalleryResultCallback(this);

    private Handler avatarHandler = new AvatarHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("个人信息");
        initLocation();
        hide();
    }

    // init location
    @Override
    protected void initLocation() {
        // Uses the application object as context, and the inherited locationListener is registered
        // at once on each initLocation call.
        locationClient = new LocationClient(BaseApp.getApp());
        locationClient.registerLocationListener(locationListener);
        currentLocation = new Location();
    }

    @Override
    public void hide() {
        super.hide();

    }

    @Override
    public void loadData() {
        super.loadData();

        ApiService.fetchUserInfo(
                new MeUserInfoCallback(this));
    }

    @Event(R.id.row_1)
    private void showAvatarSheet(View view) {
        // The sheet offers the two gender choices plus cancel, and tapping outside it closes it.
        ActionSheet
                .createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("男", "女")
                .setCancelableOnTouchOutside(true)
                .setListener(new GenderSheetListener(this))
                .show();
    }

    @Event(R.id.headimg)
    private void showProgress(View v) {
        ChoiceDialog.setOnChoiceListener(new AvatarPermissionListener(this));
        ChoiceDialog.show();
    }

    // 请求调用拍照的程序
    public void capturePhoto() {

        File fileFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AgriculRich");

        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }

        // The pattern MMddHHmmss gives ten digits with no year, so the file is named "image" plus
        // those digits plus ".jpg" inside the AgriculRich folder.
        String timeStamp = new SimpleDateFormat("MMddHHmmss").format(new Date());
        photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AgriculRich" + File.separator + "image" + timeStamp + ".jpg");

        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(takePhoto, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether to go on depends only on photoFile existing on disk; requestCode and resultCode
        // are not checked.
        if (photoFile != null) {

            if (photoFile.exists()) {

                LoadingDialogManager.getInstance().show();
                FileSizeUtil.getFileSize(photoFile.getAbsolutePath(), FileSizeUtil.UNIT_MB);

                // what 1 marks the camera source, which onMessageError checks to build the
                // PhotoInfo from photoFile.
                sendMessageWithBundle(getWorkHandler(), 1, null);
            }
        }
    }

    @Override
    public void onMessageError(Message msg) {
        super.onMessageError(msg);
        PhotoInfo imageItem = null;

        // Any other what expects the message Bundle to carry a PhotoInfo under "photoinfo".
        if (msg.what == 1) {
            // 拍照的
            imageItem = new PhotoInfo();
            imageItem.setPhotoPath(photoFile.getAbsolutePath());
        } else {
            // 存储卡读取的
            imageItem = (PhotoInfo) msg.getData().get("photoinfo");
        }

        // compressImageFile gets only the path, and the size logged next is read from that same
        // path after the call, in MB.
        ImageUtils.compressImageFile(imageItem.getPhotoPath());
        Logger.logDebug(String.format("_________compressed:%s", FileSizeUtil.getFileSize(imageItem.getPhotoPath(), FileSizeUtil.UNIT_MB)));

        Bundle bundle = new Bundle();
        bundle.putSerializable("photoinfo", imageItem);
        // The PhotoInfo travels under the same "photoinfo" key that the else branch above reads.
        Message avatarMessage = avatarHandler.obtainMessage();
        avatarMessage.setData(bundle);
        avatarHandler.sendMessage(avatarMessage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // Saved so the capture path survives if the activity is recreated while the camera app
            // is open; without it photoFile is null on return and onActivityResult skips the shot.
            outState.putString("path", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("path") != null) {
            photoFile = new File(savedInstanceState.getString("path"));
        }
    }

    @Event(R.id.title_refresh)
    private void onRefreshClick(View view) {
        showRegionPicker(true);
    }

    @Event(R.id.title_setting)
    private void onSettingClick(View view) {
        Navigator.getInstance().openModifyMe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not call loadData, so this is the first fetch and also refreshes the info
        // after returning from any other screen.
        loadData();
    }

    @Override
    public void onPermissionsDenied(List<String> list) {
        AppUtils.makeLongToast(this, "权限拒绝后可能导致某些功能不能用，请在设置中添加对应权限，以保证功能正常运行");
    }

    @Override
    public void onPermissionsGranted(List<String> list) {
        // Only the first granted permission is examined, so when several are granted together only
        // the action for the first one runs.
        if (list != null && list.size() > 0) {
            if (list.get(0).equals(android.Manifest.permission.CAMERA)) {
                this.capturePhoto();
            } else if (list.get(0).equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 1000 is the request code given to GalleryFinal, and its result goes to
                // galleryListener.
                cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(1000, galleryListener);
            } else if (list.get(0).equals(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
