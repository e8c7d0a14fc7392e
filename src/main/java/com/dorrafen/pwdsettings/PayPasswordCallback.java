/*
 * Decides how a chosen no-password limit is applied. With no cached payment password, or one
 * PreferencesUtil reports expired at the current time, it opens NoPwdPaymentFragment for result
 * code 22. Otherwise it sends the update at once with the cached password and user id.
 */
package com.dorrafen.pwdsettings;

import com.dorrafen.amountpicker.AmountSelectListener;
import com.dorrafen.api.PettyPwdApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.pmt.NoPwdPaymentFragment;
import com.dorrafen.superpayment.utils.PreferencesUtil;

/*package*/ class PayPasswordCallback implements AmountSelectListener {

    final NoPwdLimitActivity activity;

    PayPasswordCallback(NoPwdLimitActivity noPwdLimitActivity) {
        this.activity = noPwdLimitActivity;
    }

    @Override
    public void onAmountSelected(String selectedAmount) {
        String payPassword = (String) DataCache.getInstance().get("PAY_PASSWORD");
        if (payPassword == null || payPassword.length() == 0) {//跳转到输入支付密码
            NoPwdPaymentFragment fragment = NoPwdPaymentFragment.newInstance(selectedAmount,true);
            activity.startFragmentForResult(fragment,22);
        }
        else {
            if (PreferencesUtil.isPasswordExpired(System.currentTimeMillis())) {//跳转到输入支付密码
                NoPwdPaymentFragment fragment = NoPwdPaymentFragment.newInstance(selectedAmount,true);
                activity.startFragmentForResult(fragment, 22);
            }
            else {
                // 更新额度
                UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
                // Example: picking "200" with a fresh password sends updateMicroPay("200", "1",
                // password, user id), and MicroPayUpdateRequest then stores "200" as the user's
                // limit.
                PettyPwdApi.updateMicroPay(selectedAmount, "1", payPassword, userInfo.getUserId(),
                                           new MicroPayUpdateRequest(this, activity.getContext(), userInfo, selectedAmount));
            }
        }

    }
}
