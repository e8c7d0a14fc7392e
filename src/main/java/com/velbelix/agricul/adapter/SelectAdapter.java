/*
 * Shows one row per spec name, each with a radio group holding one button per value of that spec.
 * A button is enabled only when its value shares a combination in optionMap with the chosen value.
 * getView fills radioGroups and buttonsByGroup. updateButtonStates, clickDefaults,
 * restoreCheckedState and getSelectedKey all read that shared state, so they only see rows bound
 * so far. A check change runs RadioGroupCheckListener, which calls updateButtonStates and then
 * passes getSelectedKey's result to the listener. getSelectedKey narrows optionMap to the
 * combinations containing every checked value.
 */
package com.velbelix.agricul.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.view.FNRadioGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SelectAdapter extends BaseAdapter {
	public static final String TAG = "SelectAdapter";
	/**
	 * Spec name mapped to its values; row order is this map's entrySet iteration order.
	 */
	private Map<String, List<String>> items;
	/**
	 * Combination key mapped to a map of option values; only the inner values are ever compared,
	 * never the inner keys.
	 */
	private Map<String, Map<String, String>> optionMap;
	/**
	 * Package-private so RadioGroupCheckListener can use it; every checked-button lookup searches
	 * the whole activity by id.
	 */
	Activity activity;
	/**
	 * Groups in the order they were first bound, each added once.
	 */
	private List<FNRadioGroup> radioGroups = new ArrayList<>();
	/**
	 * Buttons of each bound group, so state updates can reach every built row at once.
	 */
	private HashMap<FNRadioGroup, List<RadioButton>> buttonsByGroup = new HashMap<>();
	/**
	 * May be null; the check listener tests it before calling.
	 */
	OnSelectListener listener;
	
	/**
	 * 构造方法
	 * @param activity activity
	 * @param items 规格项,key是规格名称如"颜色"，值是各规格对应的值的列表如"枣红"就是一个值
	 * @param optionMap 规格搭配表，键是搭配的标识，值中包含该搭配下各规格的选项值
	 * */
	public SelectAdapter(Activity activity,
			Map<String, List<String>> items, Map<String, Map<String, String>> optionMap, OnSelectListener listener) {
		this.activity = activity;
		this.items = items;
		this.optionMap = optionMap;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Builds a fresh array from entrySet on each call and returns a Map.Entry, which getView
		// casts back.
		return items.entrySet().toArray()[position];
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectViewHolder holder;
		if(convertView == null) {
			holder = new SelectViewHolder();
			
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_good_detail_selector, null);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.item_good_detail_name);
		    holder.radioGroup = (FNRadioGroup) convertView.findViewById(R.id.item_good_detail_display);
			
			convertView.setTag(holder);
		} else {
			holder = (SelectViewHolder) convertView.getTag();
		}
		
		Entry<String, List<String>> item = (Entry<String, List<String>>) getItem(position);
		holder.nameView.setText(item.getKey());
		
		// A recycled row bound to a different spec drops the old spec's buttons first.
		if(!TextUtils.equals(holder.specKey, item.getKey())) {
			holder.radioGroup.removeAllViews();
			buttonsByGroup.remove(holder.radioGroup);
			holder.specKey = item.getKey();
		}
		
		// Buttons are built only into an empty group, and each group is registered in radioGroups
		// only once.
		if(holder.radioGroup.getChildCount() <= 0) {
			if(!radioGroups.contains(holder.radioGroup)) {
				radioGroups.add(holder.radioGroup);
			}
			
			for(String value : item.getValue()) {
				RadioButton child = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_good_detail_selector_child, null);
				
				child.setText(value);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 0, 10, 0);
				
				holder.radioGroup.addView(child, params);
		    	// Registers the button so updateButtonStates and clickDefaults can find it by
		    	// group.
		    	addButton(holder.radioGroup, child);
			}
		}
		
		// A new listener is set on every bind, replacing whatever the recycled group had.
		holder.radioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
		
		return convertView;
	}
	
	/**
	 * Reapplies the enabling rules from the first registered group that has a checked button, then
	 * stops.
	 */
	public void restoreCheckedState() {
		// 获取选中的规格
		if(radioGroups != null && radioGroups.size() > 0) {
			for(FNRadioGroup group : radioGroups) {
				RadioButton selected = (RadioButton) activity.findViewById(group.getCheckedRadioButtonId());
				
				if(selected != null) {
					updateButtonStates(selected);
					
					break;
				}
			}
		}
	}
	
	/*
	 * 总方案：发生变化之前记录下当前选中的选项A，找出与A组搭配的所有选项B，B组进行启用，其他选项进行停用
	 * 如果该选项对应的规格里面有其他的选中的选项，比如已选中颜色对应的尺寸（如颜色选中枣红，枣红对应尺寸里面的中号被选中了，而先前是大号及中号可选），
	 * 当规格选项没有变动（即颜色还是枣红）的情况下，需要找到和该规格选中的其他选项(中号)搭配的那些选项，启用即可，而对应没被选中的其他选项(大号)就不要再启用了
	 */
	final void updateButtonStates(RadioButton the) {
		// 判断是否和选中的item配置，选中的可以使用，其他的不使用
		String itemValue = the.getText().toString().trim();
		
		// 可使用的选项
		List<String> ableOptions = new ArrayList<>();
		
		for (Map<String, String> opts : optionMap.values()) {
			// containsValue looks at every spec, so the same text in two specs matches both.
			if(opts.containsValue(itemValue)) {
				ableOptions.addAll(opts.values());
			}
		}
		
		ArrayList<RadioButton> childBtns = new ArrayList<>();
		
		for(List<RadioButton> btns : buttonsByGroup.values()) {
			childBtns.addAll(btns);
		}
		
		for (RadioButton b : childBtns) {
			// 如果该选项在可使用的选项中，则启用该选项；否则，停用
			if(ableOptions.contains(b.getText().toString().trim())) {
				b.setEnabled(true);
				b.setBackgroundResource(R.drawable.charge_select_bg);
				
				Log.i(TAG, "able:" + b.getText().toString());
			} else {
				b.setEnabled(false);
				b.setBackgroundResource(R.drawable.charge_unselect_bg);
				
				Log.i(TAG, "unalbe:" + b.getText().toString());
			}
		}
		
		// 进行一次取反操作，保留没变化的选项
		List<RadioButton> otherOptions = buttonsByGroup.get(the.getParent());
		
		// 选择复制一个map对象，避免改变原值
		Map<String, Map<String, String>> newOptMap = new HashMap<>();
		// Shallow copy: removing keys here leaves optionMap unchanged, and the inner maps are only
		// read.
		newOptMap.putAll(optionMap);
		
		// 获取所有选中的和the的规格不一样的按钮
		List<RadioButton> nsameParentOptions = new ArrayList<>();
		
		for(FNRadioGroup grp : radioGroups) {
			// 只考虑the所在规格以外的选项，the自身的值没有必要再过滤
			if(!the.getParent().equals(grp)) {
				RadioButton btn = (RadioButton)activity.findViewById(grp.getCheckedRadioButtonId());
				
				if(btn != null && !TextUtils.isEmpty(btn.getText().toString().trim())) {
					nsameParentOptions.add(btn);
				}
			}
		}
		
		// Afterwards newOptMap keeps only combinations containing every checked value from the
		// other groups; with none checked, all are kept.
		for(RadioButton btn : nsameParentOptions) {
			for(Entry<String, Map<String, String>> optMap : optionMap.entrySet()) {
				// 判断该value下是否存在这个option
				boolean hasOpt = optMap.getValue().containsValue(btn.getText().toString().trim());
				
				if(!hasOpt) {
					newOptMap.remove(optMap.getKey());
				}
			}
		}
		
		// This pass only enables, so a button disabled above stays disabled unless a remaining
		// combination contains it.
		if(otherOptions != null) {
			// 与之关联的选项
			for (RadioButton b : otherOptions) {
				// 如果该选项在可使用的选项中，则启用该选项
				for(Map<String, String> val : newOptMap.values()) {
					if(val.values().contains(b.getText().toString().trim())) {
						b.setEnabled(true);
						b.setBackgroundResource(R.drawable.charge_select_bg);
						
						Log.i(TAG, "update:" + b.getText().toString());
					}
				}
			}
		}
	}
	
	/**
	 * The first combination is the first in optionMap's iteration order. Each button whose text
	 * equals one of its non-empty values is clicked, and every click runs the check listener.
	 * Nothing happens before any row is bound.
	 */
	public void clickDefaults() {
		// 默认选中第一个搭配中的各选项
		if(radioGroups != null && radioGroups.size() > 0) {
			List<String> defaultValues = new ArrayList<>();
			
			for (Map<String, String> opts : optionMap.values()) {
				defaultValues.addAll(opts.values());
				
				// 只选择第一个就行了
				break;
			}
			
			ArrayList<RadioButton> childBtns = new ArrayList<>();
			
			for(List<RadioButton> btns : buttonsByGroup.values()) {
				childBtns.addAll(btns);
			}
			
			for(String value : defaultValues) {
				for(RadioButton btn : childBtns) {
					if(!TextUtils.isEmpty(value) && btn != null && value.equals(btn.getText().toString().trim())) {
						btn.performClick();
					}
				}
			}
		}
	}
	
	/**
	 * Example with the map above: red and M checked removes k1 (no M) and k3 (no red), returning
	 * "k2". If several keys remain, the last in iteration order wins; if none remain or an
	 * exception is thrown, the result is "".
	 */
	public String getSelectedKey() {
		String selectedKey = "";
		try {
			Map<String, Map<String, String>> newOptMap = new HashMap<>();
			newOptMap.putAll(optionMap);
			
			// 获取所有选中的按钮
			List<RadioButton> selectedOptions = new ArrayList<>();
			
			for(FNRadioGroup grp : radioGroups) {
				RadioButton btn = (RadioButton)activity.findViewById(grp.getCheckedRadioButtonId());
				
				if(btn != null && !TextUtils.isEmpty(btn.getText().toString().trim())) {
					selectedOptions.add(btn);
				}
			}
			
			for(RadioButton btn : selectedOptions) {
				for(Entry<String, Map<String, String>> optMap : optionMap.entrySet()) {
					// 判断该value下是否存在这个option
					boolean hasOpt = optMap.getValue().containsValue(btn.getText().toString().trim());
					
					if(!hasOpt) {
						newOptMap.remove(optMap.getKey());
					}
				}
			}
			
			for(Entry<String, Map<String, String>> optMap : newOptMap.entrySet()) {
				selectedKey = optMap.getKey().toString();
			}
		} catch(Exception e) {};
		
		return selectedKey;
	}
	
	/**
	 * Creates the group's list on first use and ignores a button already in it.
	 */
	private void addButton(FNRadioGroup group, RadioButton btn) {
		if(buttonsByGroup.get(group) == null) {
			ArrayList<RadioButton> buttons = new ArrayList<>();
			
			buttonsByGroup.put(group, buttons);
		}
		
		List<RadioButton> buttons = buttonsByGroup.get(group);
		
		if(!buttons.contains(btn)) {
			buttons.add(btn);
		}
	}
	
	private class SelectViewHolder {
		TextView nameView;
		FNRadioGroup radioGroup;
		/**
		 * The spec the group's buttons were built for; getView compares it to detect a recycled
		 * row.
		 */
		String specKey;
	}
	
	public interface OnSelectListener {
		/**
		 * Called after each check change, with a key that may be empty.
		 */
		public void onSelect(String selectedKey);
	}
}
