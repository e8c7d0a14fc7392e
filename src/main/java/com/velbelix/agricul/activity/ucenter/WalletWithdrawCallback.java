/*
 * Handles the reply that starts a withdrawal. The reply text is the number of withdrawals still
 * allowed this month, stored in walletState. An input dialog then asks for the amount, and
 * WithdrawInputListener takes the answer.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.InputAlertDialog;

class WalletWithdrawCallback extends ResponseCallback<String> {
    final Uc_Wallet_MeActivity activity;

    WalletWithdrawCallback(Uc_Wallet_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {

        // A blank reply shows no dialog.
        if (CollectionUtils.isNotBlank(data)) {
            try {
                // A non-numeric reply is ignored, so walletState keeps its previous value and the
                // title shows that older count.
                activity.walletState = Integer.valueOf(data);
            } catch (NumberFormatException e) {

            }
            final String title = "您本月还可提现"+activity.walletState+"次";
            final String contentEditTip = "请输入提现金额";
            // The hint uses the withdrawable balance as currently shown on screen, so
            // WalletMeCallback must have filled it in first.
            final String contentInputTip = "可提现余额" + activity.withdrawBalanceView.getText().toString();
            InputAlertDialog.showInputDialog(title, contentEditTip, contentInputTip, new WithdrawInputListener(this));
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
