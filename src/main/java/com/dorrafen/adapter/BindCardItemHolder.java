/*
 * Holds a row's child views, found once at inflation and stored as the row's tag for reuse.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

/**
 * 找回支付密码-选择认证的银行卡
 */
class BindCardItemHolder {
    WebImageView icon;
    TextView bankName;
    TextView cardType;
    TextView cardNo;
    View divider;
}
