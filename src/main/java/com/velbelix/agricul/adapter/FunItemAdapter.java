/*
 * Backs a list of Uc_FunItem entries that callers swap in with setItems. getView inflates
 * uc_adapter_homeitem for new rows and reuses recycled rows. The view type and selected index are
 * plain stored values that callers read back.
 */
package com.velbelix.agricul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.uc.Uc_FunItem;

import java.util.ArrayList;
import java.util.List;

public class FunItemAdapter extends BaseAdapter {
	/**
	 * These are public static but not final, so any code can reassign them.
	 */
	public static int VIEW_TYPE_FIRST=0;
	public static int VIEW_TYPE_SECOND=1;
	public static int VIEW_TYPE_THIRD=2;

	/**
	 * Starts at 0, equal to VIEW_TYPE_FIRST's initial value.
	 */
	private int viewType = 0;
	private List<Uc_FunItem> items = new ArrayList<>();
	private Context context;
	/**
	 * Only stored and returned here; nothing in this class uses it to draw rows.
	 */
	private int selectedIndex;

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public FunItemAdapter(Context context){
		this.context = context;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType){
		this.viewType = viewType;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public List<Uc_FunItem> getItems() {
		return items;
	}

	public void setItems(List<Uc_FunItem> items) {
		// Replaces the list without notifying; callers must call notifyDataSetChanged so the list
		// view rereads getCount.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public Uc_FunItem getItemAt(int pos){
		return items.get(pos);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids change when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflated with a null parent, so the list view supplies layout params when it adds
			// the row.
			convertView = LayoutInflater.from(context).inflate(R.layout.uc_adapter_homeitem, null);
		}
		
		Uc_FunItem menuItem = items.get(position);
		
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
