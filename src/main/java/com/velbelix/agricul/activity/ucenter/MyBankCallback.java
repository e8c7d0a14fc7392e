/*
 * Fills the bank-card list on the wallet screen from a server response.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_WalletBankItemBean;
import com.velbelix.agricul.utils.CollectionUtils;

import java.util.List;

/**
 * Uc_Wallet_MyBankActivity 中银行卡列表请求的回调。
 */
class MyBankCallback extends ResponseCallback<List<Uc_WalletBankItemBean>> {
    final Uc_Wallet_MyBankActivity activity;

    MyBankCallback(Uc_Wallet_MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_WalletBankItemBean> bankBeans, String msg) {
        // When isNotEmpty is false, nothing changes: the no-bank layout keeps its visibility and
        // the adapter keeps its old items.
        if (CollectionUtils.isNotEmpty(bankBeans)) {
            activity.noBankLayout.setVisibility(View.GONE);
            activity.bankAdapter.setItems(bankBeans);
            activity.bankAdapter.notifyDataSetChanged();
        }
    }
}
