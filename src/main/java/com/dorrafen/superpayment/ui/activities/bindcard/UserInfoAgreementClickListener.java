/*
 * Opens the bank card quick payment service agreement, an HTML file bundled in the app assets, in
 * a WebViewFragment. It is pushed through BindCardWithUserInfoFragment's navigateTo when that
 * form's agreement text is tapped.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

/**
 * 银行卡支付服务协议
 *
 */

class UserInfoAgreementClickListener implements View.OnClickListener {
    final BindCardWithUserInfoFragment fragment;

    UserInfoAgreementClickListener(BindCardWithUserInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance("银行卡快捷支付服务协议",
                "file:///android_asset/superpay_agreement.html");
        fragment.navigateTo(webViewFragment);
    }
}
