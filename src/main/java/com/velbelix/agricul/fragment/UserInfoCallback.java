/*
 * Fills the user header of Uc_HomeFagment from the fetched user info (network name, phone number
 * and logo image), and shows the error text as a message when the request fails.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.utils.CollectionUtils;

/**
 * title         : 获取用户信息
 * Description   : UserInfoCallback
 */
class UserInfoCallback extends ResponseCallback<Uc_Userinfo> {

    final Uc_HomeFagment fragment;

    UserInfoCallback(Uc_HomeFagment fagment) {
        this.fragment = fagment;
    }

    @Override
    public void onSuccess(Uc_Userinfo result, String message) {
        // A blank network name is shown as an empty string, while the phone number is set exactly
        // as returned.
        fragment.userNameView.setText(CollectionUtils.isNotBlank(result.getNetworkName())?result.getNetworkName():"");
        fragment.userPhoneView.setText(result.getPhoneNumber());
        // The logo is loaded only when its URL is not blank; otherwise the head view keeps its
        // current image.
        if (CollectionUtils.isNotBlank(result.getLogoUrl())) {
            ImageLoader.getInstance().displayImage(fragment.userHeadView, result.getLogoUrl());
        }


    }

    @Override
    public boolean onError(int errorCode, String error) {
        fragment.showMessage(error);
        return super.onError(errorCode, error);
    }
}
