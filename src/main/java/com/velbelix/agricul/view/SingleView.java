/*
 * LinearLayout that satisfies Checkable by forwarding checked state, toggling and title text to a
 * CheckBox inflated from item_product_stair. Code that works with Checkable rows can therefore
 * drive it like a plain CheckBox. Every constructor inflates the same layout, and the CheckBox
 * alone holds the state.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;

/**
 * @兼容 CheckBox 的View
 * 
 * 
 */
public class SingleView extends LinearLayout implements Checkable {

	private CheckBox checkBox;

	public SingleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SingleView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true the inflated content is added to this view and this view is
		// returned, so the lookup searches this row. If the id is missing, checkBox is null and
		// every Checkable call throws.
		View view = inflater.inflate(R.layout.item_product_stair, this, true);
		checkBox = (CheckBox) view.findViewById(R.id.product_stair_item_title);
		
	}

	@Override
	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	@Override
	public void toggle() {
		checkBox.toggle();
	}
	
	public void setTitle(String title){
		checkBox.setText(title);
	}
}
