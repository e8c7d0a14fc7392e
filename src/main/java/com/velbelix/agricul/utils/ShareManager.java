/*
 * Opens the ShareSDK one-key share UI for a ShareContent: each share call initializes the SDK with
 * the stored context, configures a dialog-mode, classic-theme OnekeyShare with SSO authorization
 * off, copies the content fields and shows it. ShareCustomizeCallback then adjusts the parameters
 * per chosen platform just before sending.
 */
package com.velbelix.agricul.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareManager {
    private static final String TAG = "ShareManager";

    /**
     * Used both for ShareSDK.initSDK and for showing the share UI.
     */
    private Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    public void share(ShareContent content) {

        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(content.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(content.getTitleUrl());
        // text是分享文本
        oks.setText(content.getText());
        // imagePath是图片的本地路径
        oks.setImagePath(content.getImagePath());
        // imageUrl是图片的网络路径
        oks.setImageUrl(content.getImageUrl());
        // url是分享链接
        oks.setUrl(content.getUrl());
        // site是分享此内容的网站名称
        oks.setSite(content.getSite());
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(content.getSiteUrl());

        // The callback receives each platform's ShareParams after the fields above are set, so its
        // changes override them for that platform only.
        oks.setShareContentCustomizeCallback(new ShareCustomizeCallback());
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its ShareManager.
     */
    public class ShareCustomizeCallback implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // 微信好友以网页形式分享，不带图片
            if (Wechat.NAME.equals(platform.getName())) {
                // Other platforms keep the image fields set in share.
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                paramsToShare.setImagePath("");
                paramsToShare.setImageUrl("");
            }
        }
    }

}
