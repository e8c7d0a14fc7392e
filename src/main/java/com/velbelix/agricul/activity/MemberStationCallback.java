/*
 * Finishes a member shop switch. On success it saves the new shop id under member_shop_id, shows a
 * success toast, posts event_update_member_shop on the default EventBus and closes the screen. On
 * error it uses the default handling and the screen stays open.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.Member;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.EventBus;

class MemberStationCallback extends ResponseCallback<String> {

    final MemberSelectListener parent;
    final Member member;

    MemberStationCallback(final MemberSelectListener p, final Member m) {
        parent = p;
        member = m;
    }

    @Override
    public void onSuccess(String result, String msg) {
        // The saved id comes from the member captured when the request was sent, not from the
        // response string.
        SharedPrefs.putString("member_shop_id", member.getShopId());
        AppUtils.showLongToast(parent.activity.getString(R.string.shopkeeper_update_success));
        EventBus.getDefault().post(new AnyEventType("event_update_member_shop"));

        parent.activity.finish();
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        return super.onError(errorCode, errorMsg);
    }
}
