/*
 * View holder for one debit card bank row, stored in the row's tag.
 */
package com.dorrafen.adapter;

import android.widget.TextView;

import com.dorrafen.superpayment.common.webimageview.WebImageView;

class DebitCardHolder {
    WebImageView icon;
    TextView bankName;
    TextView dailyLimit;
    TextView singleLimit;
}
