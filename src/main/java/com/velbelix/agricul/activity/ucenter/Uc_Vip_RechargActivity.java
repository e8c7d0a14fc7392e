/*
 * Top-up screen for a VIP card, for the account whose id comes in as the "aid" argument. The user
 * picks a photo of the transfer receipt, and submit checks that an amount and a receipt path are
 * filled in. Photos travel through the base class's message callbacks: onMessageError compresses
 * the picked file and posts the same PhotoInfo back on this activity's handler with what 0, while
 * onMessageSuccess uploads the file through ApiService with a VipRechargeUploadCallback. Camera
 * access goes through EasyPermissions: the system permission result is forwarded to it, and a
 * grant opens the camera through PhotoPicker.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.FileSizeUtil;
import com.velbelix.agricul.photo.PhotoPicker;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.ImageUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 类描述： VIP卡充值
 */
@ContentView(R.layout.activity_vip_recharg)
public class Uc_Vip_RechargActivity extends BusinessBaseActivity implements EasyPermissions.PermissionCallbacks {
    private String accountId;
    // 转账凭证照片
    String transferCertPath;

    @ViewInject(R.id.ceridimg)
    ImageView certImage;
    @ViewInject(R.id.chargemoney)
    EditText chargeMoneyEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("会员卡充值");
        // Read before hide() and loadData() run, so both can use the account id.
        accountId = getStringArg("aid");
        hide();loadData();
    }
    @Override
    public void hide() {
        super.hide();
    }
    // 提交申请
    @Event(R.id.tv_submit)
    private void onSubmitClick(View v) {
        // The amount is checked first, so a blank amount is reported even when the photo is also
        // missing; each failed check only logs and returns.
        if(!CollectionUtils.isNotBlank(chargeMoneyEdit.getText().toString())) {
            logDebug("需要输入转账金额");
            return;
        }
        if(!CollectionUtils.isNotBlank(transferCertPath)) {
            logDebug("请上传转账凭证的照片");
            return;
        }
        
    }
    // 上传照片
    @Event(R.id.tv_upload_photo)
    private void onUploadClick(View v) {
        // The listener gets this activity, so the picker can hand its result back to this screen.
        PhotoPicker.getInstance().showPickerDialog(new VipRechargePhotoListener(this));
    }

    @Override
    public void onMessageError(Message msg) {
        super.onMessageError(msg);
        // The bundle must hold a PhotoInfo under "photoinfo"; if it does not, photoInfo is null
        // and the next line throws a NullPointerException.
        PhotoInfo photoInfo = (PhotoInfo) msg.getData().get("photoinfo");
        ImageUtils.compressImageFile(photoInfo.getPhotoPath());
        FileSizeUtil.getFileSize(photoInfo.getPhotoPath(), FileSizeUtil.UNIT_MB);
        Bundle bd = new Bundle();
        bd.putSerializable("photoinfo", photoInfo);
        // Posts the same PhotoInfo, under the same key, with what 0 on this activity's own
        // handler.
        this.sendMessageWithBundle(this.getHandler(), 0, bd);
    }

    @Override
    public void onMessageSuccess(Message msg) {
        super.onMessageSuccess(msg);
        PhotoInfo photoInfo = (PhotoInfo) msg.getData().get("photoinfo");
        // The last part of the local path is used as the upload file name.
        String imageName = AppUtils.getFileName(photoInfo.getPhotoPath());
        ApiService.uploadFile(photoInfo.getPhotoPath(), imageName, new VipRechargeUploadCallback(this, photoInfo));
    }

    @Override
    public void onPermissionsDenied(List<String> list) {

    }

    @Override
    public void onPermissionsGranted(List<String> list) {
        PhotoPicker.getInstance().openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity is passed as the callback, so EasyPermissions can call onPermissionsGranted
        // or onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
