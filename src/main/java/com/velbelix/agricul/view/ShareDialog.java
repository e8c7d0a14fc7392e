/*
 * Shows a centred popup with a grid of share targets, a QR code of the shared link and a
 * caller-supplied code text, and sends the content through ShareSDK when a target is tapped.
 * showShare builds the popup, stores the ShareSDK parameters in shareParams and dims the activity
 * window to 0.7 alpha, and ShareDismissListener restores full alpha when the popup closes. A grid
 * tap goes through ShareItemClickListener to shareTo, which picks the platform by position, and
 * then the popup is dismissed. showShare must run before any share, because shareTo reads
 * shareParams.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ShareItemAdapter;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.bean.normal.ShareBean;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.ShareContent;
import com.velbelix.agricul.zxing.QrCodeUtils;

public class ShareDialog extends AppHolder {
	/**
	 * Current popup; dismissShare clears it, so the next showShare finds nothing to close.
	 */
	private PopupWindow popup;
	/** context类型 */
	private Context context;
	private Platform.ShareParams shareParams;
	/**
	 * Optional ShareSDK result callback, read when a share starts, so it must be set before the
	 * user taps a target to take effect.
	 */
	private PlatformActionListener listener;
	private View contentView;
	
	public ShareDialog(Context context){
		this.context = context;
	}
	
	public PlatformActionListener getListener() {
		return listener;
	}

	public void setListener(PlatformActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 显示分享对话框
	 * @param shareBean 分享对象
	 * @param code 显示的文字
	 */
	public void showShare(ShareBean shareBean, String code) {
		if (getActivity() != null && getActivity().isFinishing()) {
			AppUtils.showShortToast("窗口已关闭");
			return;
		}
		// Closing a previous popup fires its dismiss listener, which resets the window alpha
		// before this call dims it again.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
		
		// A fresh view tree is inflated on every call, so each popup has its own grid, QR image
		// and code text.
		contentView = View.inflate(getActivity(), R.layout.share_layout, null);
		GridView gridView = (GridView) contentView.findViewById(R.id.share_gridview);
		gridView.setAdapter(new ShareItemAdapter(context));
		// Changes the caller's bean: an empty image link falls back to the image URL. This must
		// come before buildShareParams, which reads getImgLink.
		if (TextUtils.isEmpty(shareBean.getImgLink())) {
			shareBean.setImgLink(shareBean.getImgUrl());
		}
		ImageView shareIcon = (ImageView) contentView.findViewById(R.id.share_icon);
		gridView.setOnItemClickListener(new ShareItemClickListener(this));
		ImageView qrView = (ImageView) contentView.findViewById(R.id.share_code);
		// The QR code is drawn only when there is a link, with the share logo bitmap passed along;
		// otherwise the image view keeps its layout content.
		if (!TextUtils.isEmpty(shareBean.getLink())) {
			Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo);
			QrCodeUtils.drawQrCode(qrView, logo, shareBean.getLink());
		}
		TextView qrCodeValue = (TextView) contentView.findViewById(R.id.share_qr_code);
		qrCodeValue.setText(code);
		shareParams = buildShareParams(shareBean);
		popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable, with a background drawable set, lets outside taps
		// and the back key dismiss the popup; colour 0 is fully transparent ARGB, so the
		// background shows nothing.
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(0x0000000));
		// Dims the whole activity window to 70% opacity while the popup is up; the dismiss
		// listener set below undoes it.
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.7f;
		getActivity().getWindow().setAttributes(lp);
		popup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		popup.setOnDismissListener(new ShareDismissListener(this));
	}

	/**
	 * 关闭分享对话框
	 */
	public void dismissShare() {
		// Does nothing when no popup is showing; otherwise dismissal triggers the alpha reset, and
		// nulling the field lets showShare start fresh.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
			popup = null;
		}
	}

	/**
	 * 构建分享对象
	 * @param shareBean 分享内容
	 * @return 分享参数
	 */
	public Platform.ShareParams buildShareParams(ShareBean shareBean) {
		Platform.ShareParams sp = new Platform.ShareParams();
		// Only the second setShareType call counts, so the params describe a web-page share built
		// from the bean's title, content, link and image link.
		sp.setShareType(1);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setComment(shareBean.getContent());
		sp.setTitle(shareBean.getTitle());
		sp.setText(shareBean.getContent());
		sp.setUrl(shareBean.getLink());
		sp.setImageUrl(shareBean.getImgLink());
		return sp;
	}

	@SuppressWarnings("unused")
	private ShareContent createEmptyShareInfo() {
		ShareContent sc = new ShareContent();
		sc.setTitle("");
		sc.setTitleUrl("");
		sc.setText("");
		sc.setUrl("");
		sc.setSite("");
		sc.setSiteUrl("");
		return sc;
	}

	/**
	 * Shares to the platform at the given grid position.
	 * 
	 * @param i
	 *            the grid position
	 */
	private void shareTo(int i) {
		// Looks up the platform named for the position. Positions 0 and 1 share the stored
		// web-page params as they are, 2 and 3 hand off to helpers that rebuild the params, and
		// any other position shares nothing.
		Platform weChatPlatform = ShareSDK.getPlatform(context, getPlatformName(i));
		if (listener != null) {
			weChatPlatform.setPlatformActionListener(listener);
		}
		if (i == 0) {
			weChatPlatform.share(shareParams);
		} else if (i == 1) {
			weChatPlatform.share(shareParams);
		} else if (i == 2) {
			shareToQQ();
		} else if (i == 3) {
			shareToQZone();
		}
	}

	/**
	 * Gets the platform name.
	 * 
	 * @param i
	 *            the grid position
	 * @return the platform name
	 */
	private String getPlatformName(int i) {
		// Maps grid positions 0 to 3 to the ShareSDK platform names Wechat, WechatMoments, QQ and
		// QZone, in that order; any other position yields an empty name.
		String name = "";
		switch (i) {
		case 0:
			name = "Wechat";
			break;
		case 1:
			name = "WechatMoments";
			break;
		case 2:
			name = "QQ";
			break;
		case 3:
			name = "QZone";
			break;
		default:
			break;
		}
		return name;
	}

	/**
	 * Share to qq friends
	 */
	private void shareToQQ() {
		// Rebuilds the params in title-link form instead of reusing the web-page params: title and
		// site both take the title, title URL and site URL both take the link, and the comment
		// repeats the text.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareParams.getTitle());
		sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
		sp.setText(shareParams.getText());
		sp.setImageUrl(shareParams.getImageUrl());
		sp.setComment(shareParams.getText());
		sp.setSite(shareParams.getTitle());
		sp.setSiteUrl(shareParams.getUrl());

		Platform weChat = ShareSDK.getPlatform(context, "QQ");
		weChat.setPlatformActionListener(listener); // 设置分享事件回调
		// 执行图文分享
		weChat.share(sp);
	}

	/**
	 * Share to qzone
	 */
	private void shareToQZone() {
		// Same rebuild as shareToQQ, minus the comment field, and sent to the QZone platform.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareParams.getTitle());
		sp.setTitleUrl(shareParams.getUrl()); // 标题的超链接
		sp.setText(shareParams.getText());
		sp.setImageUrl(shareParams.getImageUrl());
		sp.setSite(shareParams.getTitle());
		sp.setSiteUrl(shareParams.getUrl());
		Platform weChat = ShareSDK.getPlatform(context, "QZone");
		weChat.setPlatformActionListener(listener); // 设置分享事件回调
		// 执行图文分享
		weChat.share(sp);
	}

	/**
	 * 分享平台点击监听
	 */
	private class ShareItemClickListener implements AdapterView.OnItemClickListener {
		private ShareDialog shareDialog;
		public ShareItemClickListener(ShareDialog shareDialog){
			this.shareDialog = shareDialog;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Toasts, starts the share for the tapped position, then closes the popup, which
			// restores the window alpha through ShareDismissListener.
			AppUtils.showShortToastRes(R.string.ssdk_oks_sharing);
			shareTo(position);
			shareDialog.dismissShare();
		}
	}
}
