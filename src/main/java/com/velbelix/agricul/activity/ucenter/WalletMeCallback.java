/*
 * Shows one wallet account on Uc_Wallet_MeActivity: the total balance, the withdrawable balance,
 * and the locked part computed as their difference. It also sets a title chosen by the activity's
 * account type.
 */
package com.velbelix.agricul.activity.ucenter;

import android.text.TextUtils;

import com.velbelix.agricul.bean.normal.uc.Uc_WalletItem;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.TextFormatUtils;

class WalletMeCallback extends ResponseCallback<Uc_WalletItem.AccountBean> {
    final Uc_Wallet_MeActivity activity;

    WalletMeCallback(Uc_Wallet_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_WalletItem.AccountBean accountBean, String msg) {

        activity.balanceView.setText(accountBean.getBalance());
        activity.withdrawBalanceView.setText(accountBean.getWithdrawBalance());

        // subtractPrices computes the balance minus the withdrawable balance; for example, a
        // balance of 100 with 60 withdrawable gives 40, shown followed by 元.
        String subtract = TextFormatUtils.subtractPrices(accountBean.getBalance(), accountBean.getWithdrawBalance());
        activity.forbiddenBalanceView.setText(subtract + "元");

        // accountId is taken from the reply only when the activity has none, so an id already
        // passed in is never overwritten and later requests such as submitWithdraw still have one.
        if (TextUtils.isEmpty(activity.accountId)) {
            activity.accountId = accountBean.getId();
        }

        // The account type is matched by exact string; any type other than these five leaves the
        // title as it was.
        switch (activity.accountType) {
            case "normal":
                activity.getTitleBar().setTitle("个人钱包");
                break;
            case "station":
                activity.getTitleBar().setTitle("服务站钱包");
                break;
            case "stationStore":
                activity.getTitleBar().setTitle("服务站门店钱包");
                break;
            case "center":
                activity.getTitleBar().setTitle("服务中心钱包");
                break;
            case "centerStore":
                activity.getTitleBar().setTitle("服务中心门店钱包");
                break;
        }
    }
}
