/*
 * Package-private view slots for one card row in the payment card picker.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

/**
 * 支付-选择银行卡行
 */
class ChooseCardItemHolder {
    TextView bankName;
    TextView cardCode;
    WebImageView icon;
}
