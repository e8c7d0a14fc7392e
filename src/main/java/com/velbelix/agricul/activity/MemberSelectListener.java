/*
 * When a member is picked, asks the server to switch the member shop to that member's shop id. The
 * member is passed to MemberStationCallback for use on success.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.Member;

class MemberSelectListener implements com.velbelix.agricul.adapter.MemberAdapter.OnMemberSelectedListener {

    final UpdateMemberStationActivity activity;

    MemberSelectListener(final UpdateMemberStationActivity a) {
        activity = a;
    }

    @Override
    public void onMemberSelected(Member bean) {
        ApiService.switchMemberShop(bean.getShopId(), new MemberStationCallback(this, bean));
    }
}
