/*
 * Handles taps on the agreement text by asking the card entry fragment to start a web view
 * fragment that shows the bank card quick payment agreement from a bundled asset page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.superpayment.ui.activities.WebViewFragment;

class AgreementLinkClickListener implements View.OnClickListener {
    private final CardInfoFragment cardInfoFragment;

    AgreementLinkClickListener(CardInfoFragment cardInfoFragment) {
        this.cardInfoFragment = cardInfoFragment;
    }

    @Override
    public void onClick(View v) {
        cardInfoFragment.startFragment(WebViewFragment.newInstance("银行卡快捷支付服务协议", "file:///android_asset/superpay_agreement.html"));
    }
}
