/*
 * Once share data arrives, initializes ShareSDK with the fragment context and then opens a
 * ShareDialog for the result, using the recommend-shop title string.
 */
package com.velbelix.agricul.fragment;

import cn.sharesdk.framework.ShareSDK;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ShareBean;
import com.velbelix.agricul.view.ShareDialog;

class ShareRecommendShopCallback extends ResponseCallback<ShareBean> {

    final Uc_HomeFagment fragment;

    ShareRecommendShopCallback(Uc_HomeFagment fagment) {
         this.fragment = fagment;
    }

    @Override
    public void onSuccess(ShareBean result, String message) {
        ShareSDK.initSDK(fragment.context);
        ShareDialog dialog = new ShareDialog(fragment.getActivity());
        dialog.showShare(result, fragment.getString(R.string.share_qr_recommend_shop));
    }

}
