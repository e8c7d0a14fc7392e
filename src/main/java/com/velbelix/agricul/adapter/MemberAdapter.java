/*
 * Lists members as checkable rows in the same item_update_location layout that
 * LocationServerAdapter uses. Position 0 is fixed as the current one: it shows the marker views,
 * is checked and cannot be clicked. Other rows are unchecked and clickable, and a click on one
 * passes its Member to the OnMemberSelectedListener through MemberItemClickListener.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.Member;
import com.velbelix.agricul.utils.ViewUtils;

import java.util.List;

public class MemberAdapter extends BaseAdapter {

    private Context context;
    private List<Member> members;
    /**
     * Package-private so MemberItemClickListener can read it when a click happens.
     */
    OnMemberSelectedListener listener;

    public Object getItem(int position) {
        return getMemberAt(position);
    }

    public MemberAdapter(Context context, List<Member> members, OnMemberSelectedListener listener){
        this.context = context;
        this.members = members;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    public Member getMemberAt(int pos){
        return members.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Member member = getMemberAt(position);
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_update_location, parent, false);
        }

        CheckBox checkBox = (CheckBox) ViewUtils.findCachedView(convertView, R.id.update_loccation_title);
        View cTop = ViewUtils.findCachedView(convertView, R.id.update_location_current_top);
        View cBottom = ViewUtils.findCachedView(convertView, R.id.update_location_current_bottom);
        // The shop name is the label drawn beside the checkbox.
        checkBox.setText(member.getShopName());

        // A new listener is set on each bind, so a recycled row reports the member now at its
        // position.
        checkBox.setOnClickListener(new MemberItemClickListener(this, member));
        // Every visual state is set in both branches, because recycled rows keep their previous
        // state.
        if (position == 0) {
            cTop.setVisibility(View.VISIBLE);
            cBottom.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
            checkBox.setClickable(false); // 不可取消
        } else {
            cTop.setVisibility(View.GONE);
            cBottom.setVisibility(View.GONE);
            checkBox.setChecked(false);
            checkBox.setClickable(true);
        }

        return convertView;
    }

    public interface OnMemberSelectedListener{
        void onMemberSelected(Member member);
    }
}
