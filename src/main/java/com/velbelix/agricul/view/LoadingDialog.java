/*
 * A dialog in the LodingDialog style that shows the loading_progress_dialog layout; since it is
 * not cancelable, the code that shows it must also dismiss it.
 */
package com.velbelix.agricul.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velbelix.agricul.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(final Context context) {
		super(context, R.style.LodingDialog);
	}

	public LoadingDialog(final Context context, final int theme) {
		super(context, R.style.LodingDialog);
	}

	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		setCancelable(false);//设置false,防止用户按手机取消键关闭对话框    
		setContentView(R.layout.loading_progress_dialog);  
	}
}
