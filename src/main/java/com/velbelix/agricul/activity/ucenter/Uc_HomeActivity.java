/*
 * Shows the user-center home as a grid of function items: onCreate sets up the title bar, then
 * hide attaches FunItemAdapter to the grid. No data is requested here.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.GridView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.FunItemAdapter;
import com.velbelix.agricul.base.BusinessBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.uc_home)
public class Uc_HomeActivity extends BusinessBaseActivity {

	@ViewInject(R.id.fun_list)
	GridView funGrid;

	private FunItemAdapter funAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setStyle(19);
		// The title joins two fixed strings with a space, giving "盒子 138XXX00000".
		getTitleBar().setTitle(
				String.format("%s %s", "盒子", "138XXX00000"));
		hide();
	}

	/**
	 * Gives the function grid its adapter; onCreate calls it.
	 */
	@Override
	public void hide() {
		super.hide();
		funAdapter = new FunItemAdapter(this);
		funGrid.setAdapter(funAdapter);
	}

}
