/*
 * Lists teaching videos: onCreate sets the title, hide attaches the adapter, a text footer and an
 * item click listener, and loadData requests the videos.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.LearnVideoAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_learnvideo)
public class Uc_LearnVideoActivity extends BusinessBaseActivity {

	@ViewInject(R.id.listview)
	NormalListView videoList;

	LearnVideoAdapter videoAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("教学视频");
		hide();
		loadData();
	}

	@Override
	public void hide() {
		super.hide();

		videoAdapter = new LearnVideoAdapter(this);
		videoList.setAdapter(videoAdapter);
		videoList
				.addFooter("温馨提示:您也可以在浏览器输入示例商城网址shop.example进入个人中心观看视频");

		videoList.setOnItemClickListener(new LearnVideoItemClickListener(this));
	}

	@Override
	public void loadData() {
		super.loadData();

		// Only this method uses LearnVideoLoadCallback; onCreate calls it once, after hide, so the
		// adapter and footer are in place before the request starts.
		ApiService.fetchLearnVideos(
				new LearnVideoLoadCallback(this));
	}

	/**
	 * Tapping the tip reloads the same video list, but with a different callback than loadData uses.
	 */
	@Event(R.id.txt_tip)
	private void onTipClick(View view) {

		ApiService.fetchLearnVideos(
				new LearnVideoEmptyCallback(this));
	}

}
