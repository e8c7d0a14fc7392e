/*
 * Package-private view slots for one card-management row, with no logic of its own; only code in
 * the adapter package can reach them.
 */
package com.dorrafen.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

/**
 * 银行卡管理-银行卡行
 */
class BindCardManagerItemHolder {
    WebImageView icon;
    TextView bankName;
    TextView cardType;
    TextView defaultTv;
    TextView unavailableTv;
    TextView cardNo;
    View line;
}
