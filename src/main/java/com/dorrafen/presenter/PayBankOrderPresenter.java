/*
 * Runs a fast-pay order in two stages. startPay stores the trade number, token and order info,
 * then has its TradeInfoPresenter load the partner config and check the trade. When the check
 * succeeds, PayBankOrderSuccessListener calls payBankOrder, which sends the deduction with the
 * stored values and a FastPayCallback. Loading shows through PayBankOrderCancelListener and is
 * hidden only when the flow ends.
 */
package com.dorrafen.presenter;

import android.content.Context;

import com.dorrafen.api.FastPayApi;
import com.dorrafen.progress.ProgressControl;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.model.PayBankOrderInfo;

public class PayBankOrderPresenter extends BasePresenter {

    private Context context;

    ResultCallback<Void> successCallback;
    ProgressControl loadingCallback;
    /**
     * Built with this presenter's listeners, so its success leads into payBankOrder.
     */
    private TradeInfoPresenter tradeInfoPresenter;

    /**
     * These three fields are set by startPay and read later by payBankOrder from a callback.
     */
    private String tradeNo;
    private String token;
    private PayBankOrderInfo payBankOrderInfo;


    public PayBankOrderPresenter(Context context, ResultCallback<Void> successCallback, ProgressControl loadingCallback) {
        this.context = context;
        this.successCallback = successCallback;
        this.loadingCallback = loadingCallback;
        final PayBankOrderSuccessListener payBankOrderSuccessListener = new PayBankOrderSuccessListener(this);
        final PayBankOrderCancelListener payBankOrderCancelListener = new PayBankOrderCancelListener(this);
        tradeInfoPresenter = new TradeInfoPresenter(context, payBankOrderSuccessListener, payBankOrderCancelListener);
    }

    /**
     * 快捷支付，扣款接口
     */
    final void payBankOrder() {
        // Reads the fields that startPay set; if called before startPay, they are null.
        FastPayApi.payBankOrder(tradeNo, token, payBankOrderInfo, new FastPayCallback(this, context));
    }


    public void startPay(String tradeNo, String token, PayBankOrderInfo payBankOrderInfo) {
        this.tradeNo = tradeNo;
        this.token = token;
        this.payBankOrderInfo = payBankOrderInfo;
        // The fields are set before the trade check starts, so they are ready when the success
        // listener calls payBankOrder; a second startPay before the first finishes replaces them.
        tradeInfoPresenter.getTradeInfo(tradeNo);
    }

}
