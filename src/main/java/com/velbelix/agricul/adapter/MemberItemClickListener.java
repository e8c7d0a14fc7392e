/*
 * Sends a click on a member row to the owning MemberAdapter's listener, passing the member that
 * row was bound to.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.Member;

final class MemberItemClickListener implements View.OnClickListener{
    final MemberAdapter owner;
    final Member member;
    MemberItemClickListener(MemberAdapter owner, Member member){
        this.owner = owner;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a null listener makes the click do nothing.
        if(owner.listener!= null){
            owner.listener.onMemberSelected(member);
        }
    }
}
