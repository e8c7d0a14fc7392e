package com.dorrafen.http;

import android.content.Context;
import android.widget.Toast;

import com.dorrafen.net.ResultListener;
import com.dorrafen.net.StartAwareListener;
import com.dorrafen.superpayment.utils.ProgressDialogUtil;

/**
 * The callers' side of a gateway call. With a context it shows a progress dialog from the start
 * of the call until its outcome, and toasts a failure's message. onResult goes to
 * onRequestFinish and then onSuccess; onError goes to onFailure.
 */
public class RequestCallback<T> implements ResultListener<T>, StartAwareListener {

    private final Context context;

    public RequestCallback() {
        this(null);
    }

    public RequestCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        showLoading();
    }

    public void showLoading() {
        ProgressDialogUtil.show(context);
    }

    public void dismissLoading() {
        ProgressDialogUtil.dismiss(context);
    }

    public void dismissProgress() {
        dismissLoading();
    }

    @Override
    public void onResult(T result) {
        onRequestFinish(result);
    }

    public void onRequestFinish(T result) {
        dismissLoading();
        onSuccess(result);
    }

    public void onSuccess(T result) {
    }

    @Override
    public void onError(ApiError error) {
        onFailure(error);
    }

    public void onFailure(ApiError error) {
        dismissLoading();
        if (context != null && error != null && error.getMessage() != null) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
