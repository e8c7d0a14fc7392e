/*
 * Bottom navigation bar with four tabs, home, message, cart and personal, at positions 0 to 3.
 * Clicking a tab reports its position to the OnIndicateListener only when it differs from
 * selectedTab, then repaints all four tabs: the chosen one gets its focus icon and highlight label
 * color, the others their normal icon and plain color. The message tab has a second icon set for
 * unread messages, chosen by messageNormal and switched by setMessageType. Focus and unread icons
 * can be replaced by resource ids from manifest meta-data; a missing or zero value falls back to
 * the built-in drawable.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;

/**
 * 主界面 底部长条导航条
 */
public class FragmentIndicator extends FrameLayout implements View.OnClickListener {

	private LinearLayout mainTab;
	private LinearLayout msgTab;
	private LinearLayout cartTab;
	private LinearLayout personalTab;

	private ImageView mainIcon;
	private ImageView msgIcon;
	private ImageView cartIcon;
	private ImageView personalIcon;

	private TextView mainLabel;
	private TextView msgLabel;
	private TextView cartLabel;
	private TextView personalLabel;
	private OnIndicateListener indicateListener;

    /**
     * Position selected at construction: home.
     */
    private int initialTab=0;
	/**
	 * True shows the message tab with its normal icons; false shows its unread icons.
	 */
	private boolean messageNormal = true;   //消息类型 默认无新消息
	/**
	 * Position of the highlighted tab, compared in onClick so a repeat click repaints without
	 * notifying again.
	 */
	private int selectedTab=-1;

	private ApplicationInfo appInfo;
	/**
	 * Resource ids read from meta-data; 0 means the built-in drawable is used.
	 */
	private int cartFocusIcon;
	private int homeFocusIcon;
	private int msgFocusIcon;
	private int personalFocusIcon;

	private int msgHasFocusIcon;
	private int msgHasNormalIcon;  //消息类型 自定义

	private FragmentIndicator(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new fragment indicator.
	 *
	 * @param context
	 * @param attrs   the attrs
	 */
	public FragmentIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because selectedTab starts at 0, the first home click repaints but does not call
		// onIndicate.
		selectedTab=initialTab;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated layout must contain every id that findViews looks up; it is attached
		// directly to this frame.
		inflater.inflate(R.layout.radiogroup_main_bottom, this, true);
		findViews();
		setClickListeners();
		initDefaults();

		// A lookup failure is only logged, leaving appInfo null and every override at 0.
		try {
			appInfo =getContext().getPackageManager().getApplicationInfo(
					getContext().getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (appInfo != null) {
			// getInt returns 0 for an absent key, which the click handlers treat as no override.
			cartFocusIcon = appInfo.metaData.getInt("com.agricul.cartfocus");
			homeFocusIcon = appInfo.metaData.getInt("com.agricul.homefocus");
			msgFocusIcon = appInfo.metaData.getInt("com.agricul.msgfocus");
			msgHasFocusIcon = appInfo.metaData.getInt("com.agricul.hasmsgfocus");
			msgHasNormalIcon = appInfo.metaData.getInt("com.agricul.hasmsgnormal");
			personalFocusIcon = appInfo.metaData.getInt("com.agricul.personalfocus");
		}

	}

	private void findViews() {
		mainTab = (LinearLayout) findViewById(R.id.home_tab_main);
		msgTab = (LinearLayout) findViewById(R.id.home_tab_msg);
		cartTab = (LinearLayout) findViewById(R.id.home_tab_cart);
		personalTab = (LinearLayout) findViewById(R.id.home_tab_personal);

		mainIcon = (ImageView) findViewById(R.id.iv_tab_main);
		msgIcon = (ImageView) findViewById(R.id.iv_tab_msg);
		cartIcon = (ImageView) findViewById(R.id.iv_tab_cart);
		personalIcon = (ImageView) findViewById(R.id.iv_tab_personal);

		mainLabel = (TextView) findViewById(R.id.tv_tab_main);
		msgLabel = (TextView) findViewById(R.id.tv_tab_msg);
		cartLabel = (TextView) findViewById(R.id.tv_tab_cart);
		personalLabel = (TextView) findViewById(R.id.tv_tab_personal);

	}

	private void setClickListeners() {
		mainTab.setOnClickListener(this);
		msgTab.setOnClickListener(this);
		cartTab.setOnClickListener(this);
		personalTab.setOnClickListener(this);
	}

	private void initDefaults() {
	}

	/**
	 * 设置 选中 监听器
	 * @param indicateListener
	 */
	public void setOnIndicateListener(OnIndicateListener indicateListener) {
		this.indicateListener = indicateListener;
	}

	@Override
	public void onClick(View view) {
		// With no listener set, clicks neither notify nor repaint, and selectedTab does not
		// change.
		if (indicateListener != null) {
			switch (view.getId()) {
				case R.id.home_tab_main:
					if(selectedTab!=0) {
						selectedTab=0;
						indicateListener.onIndicate(view, 0);
					}
					// Only focus and unread icons are overridable; normal icons always come from
					// built-in drawables.
					if (homeFocusIcon != 0)
						mainIcon.setImageResource(homeFocusIcon);
					else
						mainIcon.setImageResource(R.drawable.main_bottom_tab_home_focus);
					mainLabel.setTextColor(getResources().getColor(R.color.glo_nav_bar_bg));

					// An unselected message tab still shows the unread variant while messageNormal
					// is false.
					if(messageNormal) {
						msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_normal);
					}else {
						if (msgHasNormalIcon != 0)
							msgIcon.setImageResource(msgHasNormalIcon);
						else
							msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_has_normal);
					}
					msgLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					cartIcon.setImageResource(R.drawable.main_bottom_tab_cart_normal);
					cartLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					personalIcon.setImageResource(R.drawable.main_bottom_tab_personal_normal);
					personalLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					break;
				case R.id.home_tab_msg:
					if(selectedTab!=1) {
						selectedTab=1;
						indicateListener.onIndicate(view,1);
					}
					mainIcon.setImageResource(R.drawable.main_bottom_tab_home_normal);
					mainLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					// The selected message tab uses the focused normal or focused unread icon,
					// depending on messageNormal.
					if(messageNormal) {
						if (msgFocusIcon != 0)
							msgIcon.setImageResource(msgFocusIcon);
						else
							msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_focus);
					}else{
						if (msgHasFocusIcon != 0)
							msgIcon.setImageResource(msgHasFocusIcon);
						else
							msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_has_foucus);
					}
					msgLabel.setTextColor(getResources().getColor(R.color.glo_nav_bar_bg));
					cartIcon.setImageResource(R.drawable.main_bottom_tab_cart_normal);
					cartLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					personalIcon.setImageResource(R.drawable.main_bottom_tab_personal_normal);
					personalLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					break;
				case R.id.home_tab_cart:
					if(selectedTab!=2) {
						selectedTab=2;
						indicateListener.onIndicate(view,2);
					}
					mainIcon.setImageResource(R.drawable.main_bottom_tab_home_normal);
					mainLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					if(messageNormal) {
						msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_normal);
					}else{
						if (msgHasNormalIcon != 0)
							msgIcon.setImageResource(msgHasNormalIcon);
						else
							msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_has_normal);
					}
					msgLabel.setTextColor(getResources().getColor(R.color.font_color_2));
                    if (cartFocusIcon != 0)
                        cartIcon.setImageResource(cartFocusIcon);
                    else
					    cartIcon.setImageResource(R.drawable.main_bottom_tab_cart_focus);
					cartLabel.setTextColor(getResources().getColor(R.color.glo_nav_bar_bg));
					personalIcon.setImageResource(R.drawable.main_bottom_tab_personal_normal);
					personalLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					break;
				case R.id.home_tab_personal:
					if(selectedTab!=3) {
						selectedTab=3;
						indicateListener.onIndicate(view,3);
					}
					mainIcon.setImageResource(R.drawable.main_bottom_tab_home_normal);
					mainLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					if(messageNormal) {
						msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_normal);
					}else{
						if (msgHasNormalIcon != 0)
							msgIcon.setImageResource(msgHasNormalIcon);
						else
							msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_has_normal);
					}
					msgLabel.setTextColor(getResources().getColor(R.color.font_color_2));
					cartIcon.setImageResource(R.drawable.main_bottom_tab_cart_normal);
					cartLabel.setTextColor(getResources().getColor(R.color.font_color_2));
                    if (personalFocusIcon != 0)
                        personalIcon.setImageResource(personalFocusIcon);
                    else
					    personalIcon.setImageResource(R.drawable.main_bottom_tab_personal_focus);
					personalLabel.setTextColor(getResources().getColor(R.color.glo_nav_bar_bg));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 消息提醒 切换为未读消息 或 已读消息 选中状态 StateBitmap
	 * @param isNormal
	 */
	public void setMessageType(boolean isNormal) {
		// The flag persists, so later clicks keep the chosen variant; the icon is updated now
		// according to whether the message tab is selected.
		messageNormal=isNormal;
		if(isNormal)
		{
			if(selectedTab==1) {
				if (msgFocusIcon != 0)
					msgIcon.setImageResource(msgFocusIcon);
				else
					msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_focus);
			}else
				msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_normal);
		}else{
			getResources().getDrawable(R.drawable.main_tab_msg_selector_has_msg);
			if(selectedTab==1) {
				if (msgHasFocusIcon != 0)
					msgIcon.setImageResource(msgHasFocusIcon);
				else
					msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_has_foucus);
			}else {
				if (msgHasNormalIcon != 0)
					msgIcon.setImageResource(msgHasNormalIcon);
				else
					msgIcon.setImageResource(R.drawable.main_bottom_tab_msg_has_normal);
			}
		}
	}


	public void selectHome() {
		// performClick runs onClick, so home is repainted and onIndicate is called only if another
		// tab was selected; selectedTab is then set to 0 even when no listener exists.
		mainTab.performClick();
		selectedTab = 0;
	}

	/**
	 * 事件监听器
	 */
	public interface OnIndicateListener {
		/**
		 * position is 0 for home, 1 message, 2 cart, 3 personal.
		 */
		public void onIndicate(View view, int position);
	}
}
