/*
 * After an order is accepted, opens OrderSubmitActivity with extras for the returned AccountOrder,
 * the submitted data and a normal submit type. It then posts an "event_cart" event on EventBus's
 * default bus.
 */
package com.velbelix.agricul.cache;

import android.content.Intent;

import com.velbelix.agricul.activity.OrderSubmitActivity;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.AccountOrder;
import com.velbelix.agricul.bean.normal.AccountOrderSubmit;
import com.velbelix.agricul.utils.AppUtils;

class OrderSubmitCallback extends ResponseCallback<AccountOrder>{
    final Navigator navigator;
    final AccountOrderSubmit submitData;

    OrderSubmitCallback(Navigator navigator, AccountOrderSubmit submitData){
        this.navigator = navigator;
        this.submitData = submitData;
    }

    @Override
    public void onSuccess(AccountOrder accountOrder, String msg) {
        Intent intent = new Intent(Navigator.getActivity(), OrderSubmitActivity.class);
        intent.putExtra("extra_account_order", accountOrder);
        intent.putExtra("extra_submit_type", "extra_submit_type_normal");
        intent.putExtra("extra_submit", submitData);
        navigator.startIntent(Navigator.getActivity(), intent);
        // The event is posted only after startIntent returns, so an exception while starting the
        // screen means no cart event is sent.
        de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_cart"));
    }

    @Override
    public boolean onError(int errCode, String msg) {
        // Every error message is toasted here, and false is returned. For a missing code, that
        // false return makes ResponseCallback show its own toast as well. Other codes get no
        // second toast.
        AppUtils.showShortToast(msg);
        return super.onError(errCode, msg);
    }
}
