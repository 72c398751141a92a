// NIM IM SDK, plain stand-in of the IM service: a request's pending answer, given on the main thread once a
// callback is set (a failure code of 0 means success).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {

    private final T mResult;
    private final int mFailCode;

    public InvocationFuture(T result, int failCode) {
        mResult = result;
        mFailCode = failCode;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mFailCode == 0) callback.onSuccess(mResult);
                else callback.onFailed(mFailCode);
            }
        });
    }
}
