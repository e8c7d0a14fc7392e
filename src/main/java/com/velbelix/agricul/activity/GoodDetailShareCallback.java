/*
 * Opens the share dialog for a product once the server returns its share data. ShareSDK is
 * initialised with the activity, then a new ShareDialog shows the result along with the goods QR
 * string. Errors show the server's message as a toast before the default handling.
 */
package com.velbelix.agricul.activity;

import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ShareBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.ShareDialog;

class GoodDetailShareCallback extends ResponseCallback<ShareBean>{

    final GoodDetailActivity activity;

    GoodDetailShareCallback(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShareBean result, String desc) {
        Log.e("2222" , result.toString());
        ShareSDK.initSDK(activity);
        ShareDialog shareDialog = new ShareDialog(activity.context);
        shareDialog.showShare(result,activity.getString(R.string.share_qr_goodcode));
    }

    @Override
    public boolean onError(int code, String desc) {
        AppUtils.showShortToast(desc);
        return super.onError(code, desc);
    }
}
