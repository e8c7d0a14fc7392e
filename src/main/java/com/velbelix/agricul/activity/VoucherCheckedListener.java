/*
 * Updates the order total when the gift card voucher is toggled. It shows the voucher discount and
 * the payable amount in red with a yen sign.
 */
package com.velbelix.agricul.activity;

import android.text.Html;
import android.widget.CompoundButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.TextFormatUtils;

class VoucherCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final OrderSubmitActivity activity;

    VoucherCheckedListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checked: the tip shows the gift card amount, and the payable amount is the total
            // minus that amount. For example, a total of 100 with a 30 card gives 70.
            activity.giftDiscountTip.setText(TextFormatUtils.formatMessageWithPrice(activity.getString(R.string.order_submit_amount_voucher_discount), activity.accountOrder.getGiftCardAmount()));
            activity.amountText.setText(Html.fromHtml(String.format("应付金额:<font color='#ec584e'>%s%s</font> 元", "\u00a5",
                    TextFormatUtils.subtractPrices(activity.accountOrder.getTotalAmount(), activity.accountOrder.getGiftCardAmount()))));
        } else {
            // Unchecked: the tip shows a discount of 0, and the payable amount is the formatted
            // total.
            activity.giftDiscountTip.setText(TextFormatUtils.formatMessageWithPrice(activity.getString(R.string.order_submit_amount_voucher_discount), "0"));
            activity.amountText.setText(Html.fromHtml(String.format("应付金额:<font color='#ec584e'>%s%s</font> 元", "\u00a5",
                    TextFormatUtils.formatPriceText(activity.accountOrder.getTotalAmount()))));
        }
    }
}
