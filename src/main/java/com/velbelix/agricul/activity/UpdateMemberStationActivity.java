/*
 * Lets the user pick a member entry from the list passed in by the starting Intent. loadData moves
 * the member whose shop id matches the cached member_shop_id to the front, then binds the list
 * with MemberAdapter, and selections go to MemberSelectListener.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.MemberAdapter;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.Member;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_update_station)
public class UpdateMemberStationActivity extends BusinessBaseActivity {
	@ViewInject(R.id.update_location_display)
	private ListView stationListView;
	
	private List<Member> members;
	private BaseAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initPage();
	}
	
	private void initPage(){
		setupTitleBar();
		loadData();
	}
	
	private void setupTitleBar() {
		initTitleBar();
		getTitleBar().setTitle(getResources().getString(R.string.update_member_title));
		getTitleBar().setBackListener(new CloseClickListener(this));
	}
	@Override
	public void loadData() {
		members = getIntent().getParcelableArrayListExtra("extra_memebers");
		// If no shop id is cached, the list keeps the order it had in the Intent.
		String cacheMemberShopId = SharedPrefs.getString("member_shop_id", "");
		// 把缓存的店铺对应的会员移到列表首位
		if (!TextUtils.isEmpty(cacheMemberShopId)) {
			// Example: [A, B, C] with C matching becomes [C, A, B]. The break is needed because
			// the list has just been changed, so the for-each iterator must not advance again.
			for (Member m : members) {
				if(m.getShopId().equals(cacheMemberShopId)) {
					members.remove(m);
					members.add(0, m);
					break;
				}
			}
		}
		adapter = new MemberAdapter(context, members, new MemberSelectListener(this));
		stationListView.setAdapter(adapter);
	}

}
