/*
 * Fills the profile screen from the fetched user info: the nickname, gender and area text, plus
 * the avatar loaded from its URL through the shared ImageLoader. GenderSheetListener later
 * overwrites the gender text locally when the user picks a new value.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.cache.ImageLoader;

/**
 * 个人资料
 */

class MeUserInfoCallback extends ResponseCallback<Uc_Userinfo> {

    final Uc_MeActivity activity;

    MeUserInfoCallback(Uc_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_Userinfo bean, String desc) {


        activity.nicknameText.setText(bean.getNetworkName());
        activity.genderText.setText(bean.getGender());
        activity.locationView.setText(bean.getAreaName());
        ImageLoader.getInstance().displayImage(activity.avatarImage, bean.getLogoUrl());
    }

}
