/*
 * Once the shop's share data arrives, initializes ShareSDK with ShopkeeperManagerActivity and
 * opens a ShareDialog titled with the recommend-shop text.
 */
package com.velbelix.agricul.activity;

import cn.sharesdk.framework.ShareSDK;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ShareBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.ShareDialog;

class ShareQrCallback extends ResponseCallback<ShareBean> {
    final ShopQrClickListener parent;

    ShareQrCallback(ShopQrClickListener outer) {
        parent = outer;
    }

    @Override
    public void onSuccess(ShareBean shareBean, String s) {
        // The activity is reached through the ShopQrClickListener that issued the request.
        ShareSDK.initSDK(parent.activity);
        (new ShareDialog(parent.activity.context)).showShare(shareBean, parent.activity.getString(R.string.share_qr_reco_shop));
    }
}
