package com.dorrafen.captcha;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.api.BigTradeSmsApi;
import com.dorrafen.api.ReceivingResendApi;
import com.dorrafen.api.ResendSmsRequest;
import com.dorrafen.base.CoreFragment;
import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.listener.OnFailListener;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * The SMS code field of every step that asks for one. The code has been sent by the step before,
 * so the send-again button starts counting down at once; it sends again through the call that
 * fits the step: a card being bound (pact number), a big trade, or a one-time card payment
 * (token). A code for a password reset cannot be sent again.
 */
public class CaptchaFragment extends CoreFragment implements View.OnClickListener {

    private static final int KIND_BIND_CARD = 0;
    private static final int KIND_BIG_TRADE = 1;
    private static final int KIND_RECEIVING = 2;
    private static final int KIND_ONCE = 3;
    private static final int COUNTDOWN_SECONDS = 60;

    private EditText codeEdit;
    private TextView sendButton;
    private OnFailListener onFailListener;
    private final Handler handler = new Handler();
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            showCountdown();
        }
    };

    /** For a card being bound: the SMS is sent again for the pact number. */
    public static CaptchaFragment newInstance(String pactNo) {
        return create(KIND_BIND_CARD, pactNo);
    }

    /** For a big trade: the SMS is sent again for the cached trade and user. */
    public static CaptchaFragment forBigTrade() {
        return create(KIND_BIG_TRADE, null);
    }

    /** For a one-time card payment: the SMS is sent again for the token. */
    public static CaptchaFragment forReceiving(String token) {
        return create(KIND_RECEIVING, token);
    }

    /** For a code that cannot be sent again (a password being reset): no send-again button. */
    public static CaptchaFragment sentOnce() {
        return create(KIND_ONCE, null);
    }

    private static CaptchaFragment create(int kind, String key) {
        CaptchaFragment fragment = new CaptchaFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /** Told when sending again fails. */
    public void setOnFailListener(OnFailListener onFailListener) {
        this.onFailListener = onFailListener;
    }

    public String getVerifyCode() {
        return codeEdit == null ? null : codeEdit.getText().toString().trim();
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.sp_check_captcha_fragment);
        codeEdit = findView(R.id.sp_capthca_fragment_captcha_et);
        sendButton = findView(R.id.sp_captcha_fragment_btn);
        if (getArguments().getInt("kind") == KIND_ONCE) {
            sendButton.setVisibility(View.GONE);
            return;
        }
        sendButton.setOnClickListener(this);
        startCountdown();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (secondsLeft > 0) {
            return;
        }
        Context context = getActivity();
        String key = getArguments().getString("key");
        switch (getArguments().getInt("kind")) {
            case KIND_BIND_CARD:
                ResendSmsRequest.resendSms(key, new ResendCallback<com.dorrafen.superpayment.model.ReSendMessage>(context));
                break;
            case KIND_BIG_TRADE:
                TradeInfo tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
                UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
                BigTradeSmsApi.confirmBigTradeSms(tradeInfo.getTradeNo(), userInfo.getUserId(),
                        new ResendCallback<com.dorrafen.superpayment.model.SendMassTradeMsgResult>(context));
                break;
            default:
                ReceivingResendApi.resendReceivingMsg(key,
                        new ResendCallback<com.dorrafen.superpayment.model.ReceivingResendMsgResult>(context));
                break;
        }
    }

    private void startCountdown() {
        secondsLeft = COUNTDOWN_SECONDS;
        showCountdown();
    }

    private void showCountdown() {
        handler.removeCallbacks(tick);
        if (secondsLeft > 0) {
            sendButton.setEnabled(false);
            sendButton.setText(secondsLeft + "s");
            handler.postDelayed(tick, 1000);
        } else {
            sendButton.setEnabled(true);
            sendButton.setText(getResString(R.string.sp_check_resend));
        }
    }

    /** Sent again: the countdown starts over. Failed: the step is told, or the message shows. */
    private final class ResendCallback<T> extends RequestCallback<T> {

        ResendCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(T result) {
            if (getActivity() == null) {
                return;
            }
            ToastUtil.showToast(getActivity(), getResString(R.string.sp_toast_sendverifycodesuccess));
            startCountdown();
        }

        @Override
        public void onFailure(ApiError error) {
            if (onFailListener != null) {
                onFailListener.onFail(error.getMessage());
            } else {
                super.onFailure(error);
            }
        }
    }
}
