/*
 * Relays a check change in an FNRadioGroup to its SelectAdapter. It refreshes the enabled buttons,
 * then reports the combination key to the adapter's listener if one is set.
 */
package com.velbelix.agricul.adapter;

import android.widget.RadioButton;

import com.velbelix.agricul.view.FNRadioGroup;

class RadioGroupCheckListener implements FNRadioGroup.OnCheckedListener{
	final SelectAdapter adapter;
	
	RadioGroupCheckListener(SelectAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(FNRadioGroup group,
			int checkedId) {
		// opt is null when no view in the activity has the group's checked id.
		RadioButton opt = (RadioButton) adapter.activity.findViewById(group.getCheckedRadioButtonId());
		
		if(opt != null) {
			adapter.updateButtonStates(opt);
		}
		
		if(adapter.listener != null) {
			adapter.listener.onSelect(adapter.getSelectedKey());
		}
	}
}
