/*
 * LinearLayout row that inflates uc_rowview and fills in its name text and an optional icon. The
 * values come either from rowview styleable attributes in XML or from constructor arguments. Both
 * paths meet in initRow.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.agricul.R;

/**
 * @列表样式配置
 * 
 * 
 */
public class Uc_Rowview extends LinearLayout
{
	private View rowView;
	
	public Uc_Rowview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray ta = context
				.obtainStyledAttributes(attrs, R.styleable.rowview);
		String name = ta.getString(0);
		// -1 marks an absent icon attribute, which makes initRow hide the icon view.
		int icon = ta.getResourceId(1, -1);
		ta.recycle();
		
		initRow(name, icon);
	}
	
	public Uc_Rowview(Context context,String name,int icon) {
		super(context);
		initRow(name, icon);
	}
	
	private void initRow(String name,int icon){
		// Inflated with no parent and then added, so the XML root's layout_ attributes are not
		// applied and default LinearLayout params are used.
		rowView = LayoutInflater.from(getContext()).inflate(R.layout.uc_rowview, null);
		TextView nameTV = (TextView) rowView.findViewById(R.id.name);
		ImageView iconIV = (ImageView) rowView.findViewById(R.id.rowicon);
		nameTV.setText(name);
		if(icon==-1)
			iconIV.setVisibility(GONE);
		else
			iconIV.setImageDrawable(getResources().getDrawable(icon));
		
		addView(rowView);
	}
	
	/**
	 * Finds the name view again on each call rather than keeping a field for it.
	 */
	public void setName(String name){
		((TextView) rowView.findViewById(R.id.name)).setText(name);
	}

}
