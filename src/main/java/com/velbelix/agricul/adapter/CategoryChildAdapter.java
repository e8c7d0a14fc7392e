/*
 * Shows category children in a sticky-header grid, where each cell has a logo and a name and cells
 * are grouped under a header that shows the parent category's name. getHeaderId and getHeaderView
 * both read the same list by position, so the headers follow the list's order. Cells reuse
 * recycled views through a ViewHolder stored in the view's tag. Header views are built fresh on
 * every call.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.CategoryChild;
import com.velbelix.agricul.cache.ImageLoader;
import com.velbelix.agricul.view.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

public class CategoryChildAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

	private Context context;
	private List<CategoryChild> children;

	public CategoryChildAdapter(Context context, List<CategoryChild> children) {
		this.context = context;
		this.children = children;
	}

	@Override
	public long getHeaderId(int position) {
		// The parent code value is the grouping key, so positions that return the same value are
		// treated as one header group.
		return children.get(position).getParentCodeValue();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new TextView is created each time a header is requested.
		TextView textView = new TextView(context);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimension(R.dimen.x19));
		textView.setTextColor(context.getResources().getColorStateList(R.color.beige));
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		// Reads child, then parent, then category, so each child needs a parent that has a
		// category set.
		textView.setText(children.get(position).getParent().getCate()
				.getName());
		return textView;
	}

	@Override
	public int getCount() {
		return children.size();
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row is inflated and its two views are looked up only when no recycled row is given;
		// a recycled row brings its ViewHolder back from the tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_product_child, null);
			holder.logoView = (ImageView) convertView
					.findViewById(R.id.product_child_item_avator);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.product_child_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CategoryChild child = (CategoryChild) getItem(position);
		// The logo and the name are set on every call, so a recycled row shows this child and not
		// the previous one.
		ImageLoader.getInstance().displayImage(holder.logoView,
				child.getLogoImg());
		holder.nameView.setText(child.getName());
		return convertView;
	}

	private class ViewHolder {
		ImageView logoView;
		TextView nameView;
	}

}
