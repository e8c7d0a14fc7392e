/*
 * Shows three check boxes (right now, never, next time) that act as a single choice. Each box's
 * listener unchecks the other two and reports code 0, 1 or 2 to the FinishChoiceListener.
 */
package com.dorrafen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.dorrafen.superpayment.R;

public class FinishDialog extends BaseDialog {
	/**
	 * Every box listener calls this directly, so it must be set before the user taps a box.
	 */
	FinishChoiceListener choiceListener;
	CheckBox rightNowBox;
	CheckBox nextTimeBox;
	CheckBox neverBox;

	public FinishDialog(Context context) {
		super(context);
	}

	public void setChoiceListener(FinishChoiceListener choiceListener) {
		this.choiceListener = choiceListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The boxes exist only after the layout is set here, so the box fields stay null until the
		// dialog is created.
		this.setContentView(R.layout.sp_pmt_finish_dialog);

		rightNowBox = (CheckBox) this
				.findViewById(R.id.sp_pmt_finish_dialog_rightnow_btn);
		neverBox = (CheckBox) this
				.findViewById(R.id.sp_pmt_finish_dialog_nerver_btn);
		nextTimeBox = (CheckBox) this
				.findViewById(R.id.sp_pmt_finish_nexttime_btn);

		nextTimeBox.setOnClickListener(new NextTimeListener(this));

		neverBox.setOnClickListener(new NeverListener(this));

		rightNowBox.setOnClickListener(new RightNowListener(this));
	}
}
