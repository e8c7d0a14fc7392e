/*
 * Shows a web page with a thin horizontal progress bar held at the top of the visible area, and
 * passes each received page title to an optional TitleListener. The constructor adds the bar as a
 * child view and installs both clients. ProgressChromeClient drives the bar from load progress and
 * forwards titles. onScrollChanged moves the bar by the scroll offset.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    public TitleListener getMyListener() {
		return listener;
	}

	public void setMyListener(TitleListener listener) {
		this.listener = listener;
	}

	/**
	 * Called from ProgressChromeClient.onReceivedTitle with each title the page reports, but only
	 * while a listener is set.
	 */
	public interface TitleListener{
		void onTitleReceived(String title);
	}
	private TitleListener listener;
	public ProgressWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		// The bar is full width, 3 pixels high and placed at (0, 0). WebView lays out its children
		// as an AbsoluteLayout, which is why these params and the cast in onScrollChanged work.
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0);
		progressBar.setLayoutParams(layoutParams);
		addView(progressBar);

		setWebViewClient(new ProgressWebViewClient(this));
		setWebChromeClient(new ProgressChromeClient());
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// Placing the bar at the scroll offset keeps it at the top of the viewport. For example,
		// after scrolling to t=500 the bar sits at y=500.
		LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public class ProgressChromeClient extends WebChromeClient
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// A value of 100 hides the bar. Any lower value shows the bar again if it was hidden,
			// so each new load makes it reappear.
			if (newProgress == 100)
			{
				progressBar.setVisibility(GONE);
			}
			else
			{
				if (progressBar.getVisibility() == GONE)
				{
					progressBar.setVisibility(VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if(listener!=null)
				listener.onTitleReceived(title);
		}
		
	}

	private ProgressBar progressBar;
}
