/*
 * Collects phone, name, purpose and amount for a loan application and sends them in one ApiService
 * call once all four fields are filled. FinanceCallback handles the answer.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.utils.AppUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 供应链金融: the loan application form. The server's answer is shown in a dialog whose button
 * closes the screen (FinanceCallback).
 */
@ContentView(R.layout.screens_finance)
public class FinanceActivity extends BusinessBaseActivity {

    @ViewInject(R.id.finance_phone)
    EditText phoneInput;

    @ViewInject(R.id.finance_name)
    EditText nameInput;

    @ViewInject(R.id.finance_purpose)
    EditText purposeInput;

    @ViewInject(R.id.finance_amount)
    EditText amountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title is set; the form needs no other setup.
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.screens_finance_title));
    }

    @Event(R.id.finance_submit)
    private void onSubmitClick(View v) {
        String phone = phoneInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String purpose = purposeInput.getText().toString().trim();
        String amount = amountInput.getText().toString().trim();
        // Fields are trimmed first, so a field of only spaces counts as empty; a single toast
        // covers any gap.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(purpose) || TextUtils.isEmpty(amount)) {
            AppUtils.showShortToastRes(R.string.screens_finance_incomplete);
            return;
        }
        // The amount goes as text, with no numeric check.
        ApiService.submitLoanApplication(phone, name, purpose, amount, new FinanceCallback(this));
    }
}
