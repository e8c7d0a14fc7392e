/*
 * Form for adding a bank card to the account passed as "aid". On submit it checks, in a fixed
 * order, that the card number, bank name, holder name, ID number and repeated ID number are all
 * non-blank and that the two ID numbers match. The first check that fails logs its message and
 * returns. Only when every check passes does it send the first four fields and the ID number to
 * ApiService.addBankCard, with BankEditCallback handling the reply.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.utils.CollectionUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 类描述： 添加银行卡
 */
@ContentView(R.layout.activity_uc_wallet_editbank)
public class Uc_Wallet_BankEditActivity extends BusinessBaseActivity {

    @ViewInject(R.id.bankNO)
    EditText bankNoEdit;            // 银行卡号

    @ViewInject(R.id.bankName)
    EditText bankNameEdit;          // 开户行名称

    @ViewInject(R.id.bankUserName)
    EditText accountNameEdit;       // 开户人姓名

    @ViewInject(R.id.IDCardNO)
    EditText idCardEdit;            // 身份证号

    @ViewInject(R.id.IDCardNO_repeat)
    EditText idCardRepeatEdit;      // 再次确认身份证号

    /**
     * Starts empty and is replaced in onCreate with the "aid" argument.
     */
    private String accountId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("添加银行卡");
        accountId = getStringArg("aid");
        hide();
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Event(R.id.submit)
    private void onSubmitClick(View v) {
        // The order of these checks decides which message is logged when several fields are empty;
        // the card number comes first.
        if (!CollectionUtils.isNotBlank(bankNoEdit.getText().toString())) {
            logDebug("银行卡号不能为空");
            return;
        }
        if (!CollectionUtils.isNotBlank(bankNameEdit.getText().toString())) {
            logDebug("开户行不能为空");
            return;
        }
        if (!CollectionUtils.isNotBlank(accountNameEdit.getText().toString())) {
            logDebug("开户人不能为空");
            return;
        }
        if (!CollectionUtils.isNotBlank(idCardEdit.getText().toString())) {
            logDebug("身份证号不能为空");
            return;
        }
        if (!CollectionUtils.isNotBlank(idCardRepeatEdit.getText().toString())) {
            logDebug("请在输入身份证号");
            return;
        }
        // equals compares exact text with no trimming and is case-sensitive, so "11010X" and
        // "11010x" count as different, and so do "123" and "123 ".
        if (!idCardEdit.getText().toString().equals(idCardRepeatEdit.getText().toString())) {
            logDebug("两次身份证号输入不正确");
            return;
        }
        // Arguments go in this order: account id, card number, bank name, holder name, ID number.
        // The repeated ID number is only used for the check above.
        ApiService.addBankCard(accountId,
                bankNoEdit.getText().toString(),
                bankNameEdit.getText().toString(),
                accountNameEdit.getText().toString(),
                idCardEdit.getText().toString(),
                new BankEditCallback(this));
    }
}
