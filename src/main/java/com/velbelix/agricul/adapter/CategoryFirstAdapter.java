/*
 * Lists first-level categories, one SingleView per row, titled with the category name. getView
 * builds a new SingleView on every call instead of reusing convertView, and every item id is 0.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velbelix.agricul.bean.normal.CategoryFirst;
import com.velbelix.agricul.view.SingleView;

import java.util.List;

public class CategoryFirstAdapter extends BaseAdapter{

	private Context context;
	private List<CategoryFirst> categories;
	private boolean enabled=true;
	public CategoryFirstAdapter(Context context,List<CategoryFirst> categories) {
		this.context=context;
		this.categories=categories;
	}
	
	@Override
	public int getCount() {
		// The count comes from the list given to the constructor, so changes made to that list
		// show up once the view asks the adapter again.
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryFirst first=(CategoryFirst) getItem(position);
		SingleView itemView=new SingleView(context);
		itemView.setTitle(first.getName());
		return itemView;
	}

}
