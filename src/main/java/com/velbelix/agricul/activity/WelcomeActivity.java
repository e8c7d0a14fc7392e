/*
 * Splash screen that shows the welcome image named in the app's meta-data, initialises
 * ActivityHelper, and then sends MSG_JUMP with SPLASH_DELAY through the base handler. When
 * MSG_JUMP is handled, a logged-in user goes to the main page and anyone else goes to login.
 */
package com.velbelix.agricul.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.photo.login.LoginChecker;
import com.velbelix.agricul.utils.ActivityHelper;

import org.xutils.view.annotation.ContentView;

/**
 * 欢迎页面
 */
@ContentView(R.layout.welcome)
public class WelcomeActivity extends BusinessBaseActivity {

	private static final long SPLASH_DELAY = 1000L;
	
	private final int MSG_JUMP				= 0x01;
	private final int MSG_SPARE				= 0x02;
	private int state = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ImageView splash = (ImageView) findViewById(R.id.welcome_background);
		try {
			// The image id is read from the com.kbs.welcome meta-data entry; if the lookup throws
			// NameNotFoundException, the image is left unchanged.
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			splash.setImageResource(appInfo.metaData.getInt("com.kbs.welcome"));
		} catch (PackageManager.NameNotFoundException e) {
		}
		ActivityHelper.init(this);
		loadData();
	}
	
	@Override
	public void loadData() {
		super.loadData();
		// SPLASH_DELAY is 1000 ms, and the message goes to the handler returned by getHandler.
		sendMessageWithLong(getHandler(), MSG_JUMP, SPLASH_DELAY);
	}
	
	@Override
	public void onMessageSuccess(Message msg) {
		super.onMessageSuccess(msg);
		
		switch(msg.what){
		case MSG_JUMP:
			
			// Only the login branch calls finish here; openMainChecked receives the context and
			// true.
			if(LoginChecker.isLoggedIn())
				Navigator.getInstance().openMainChecked(context, true);
			else {
				Navigator.getInstance().openLogin();
				finish();
			}
			
			break;
		// MSG_SPARE is accepted but has no action.
		case MSG_SPARE:
			break;
		}
	}
	
}
