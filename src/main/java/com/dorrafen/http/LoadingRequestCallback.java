package com.dorrafen.http;

import android.content.Context;

/**
 * A RequestCallback whose loading the request itself shows right after sending.
 */
public class LoadingRequestCallback<T> extends RequestCallback<T> {

    public LoadingRequestCallback(Context context) {
        super(context);
    }
}
