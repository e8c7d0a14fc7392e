/*
 * Base for the list adapters here. It wraps ArrayAdapter with a resource id of 0, since each
 * subclass builds its own rows in getView. It also offers shortcuts to colors, drawables and row
 * inflation through ResourceUtil.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.dorrafen.superpayment.utils.ResourceUtil;

import java.util.List;

public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {

	public BaseListAdapter(Context context, List<T> objects) {
		super(context, 0, objects);
	}

	/**
	 * 获取color
	 * 
	 * @param color
	 *            color id
	 * @return 颜色
	 */
	public int getColor(int color) {
		return ResourceUtil.getColor(getContext(), color);
	}

	/**
	 * 加载布局文件
	 * 
	 * @return layout
	 */
	public View inflate(int resourceId, ViewGroup root) {
		// Attaches to root only when one is given, so inflate(id, null) yields a detached view, as
		// the card adapters use for measuring.
		return inflateView(resourceId, root, root != null);
	}

	/**
	 * 加载布局文件
	 */
	public View inflateView(int resourceId, ViewGroup root,
			boolean attachToRoot) {
		View v = ResourceUtil.inflateLayout(getContext(), resourceId, root,
				attachToRoot);
		// Swaps the inflated params for AbsListView.LayoutParams of the same width and height, the
		// params type that list views use for their child rows.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(v.getLayoutParams().width,
				v.getLayoutParams().height);
		v.setLayoutParams(lp);
		return v;
	}

	public Drawable getDrawable(int resourceId) {
		return ResourceUtil.getDrawable(getContext(), resourceId);
	}

}
