/*
 * Adapter that shows first-level categories by name and forwards row clicks to an optional
 * OnCategoryClickListener. getView reuses a recycled row or inflates a new one, sets the
 * category's name, and attaches a new CategoryClickListener holding that row's position, view and
 * parent. That listener reads the adapter's listener field at click time, so a later setListener
 * also applies to rows already shown.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.CategoryFirst;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private Context context;
	private List<CategoryFirst> categories;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    OnCategoryClickListener listener;
	
	public OnCategoryClickListener getListener() {
		return listener;
	}

	public void setListener(OnCategoryClickListener listener) {
		this.listener = listener;
	}

	public CategoryAdapter(Context context, List<CategoryFirst> categories) {
		this.context = context;
		this.categories = categories;
	}
	
	@Override
	public int getCount() {
		// The list must not be null; getCount reads its size directly.
		return categories.size();
	}

	public CategoryFirst getCategory(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,View convertView ,ViewGroup parent) {
		View view = convertView;
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_category_class, parent, false);
		}
		CategoryFirst category = categories.get(position);
		TextView cloud = (TextView)view.findViewById(R.id.tv_cato_item);
		cloud.setText(category.getName());
        view.setOnClickListener(new CategoryClickListener(this,position,view,parent));
		return view;
	}

    public interface OnCategoryClickListener {
        void onCategoryClick(int position,View view,ViewGroup parent);
    }
}
