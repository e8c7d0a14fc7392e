/*
 * Static holder for one FragmentActivity and one BaseApp, set from outside and read from anywhere;
 * getResources goes through the stored app, so setApp must run before it.
 */
package com.velbelix.agricul.base;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

public class AppHolder {
	private static FragmentActivity activity;
	private static BaseApp app;

	public static void setActivity(FragmentActivity activity){
		AppHolder.activity = activity;
	}

	public static FragmentActivity getActivity(){
		return activity;
	}

	public static BaseApp getApp(){
		return app;
	}

	public static void setApp(BaseApp app) {
		AppHolder.app = app;
	}

	public static Resources getResources(){
		return getApp().getResources();
	}

}
